/*
 * Binds the name-entry registration layout, rooted at a ConstraintLayout, to a
 * RegisterNameViewModel variable. A static id-to-slot table drives mapBindings. The private
 * constructor casts the slots into the superclass's view fields, clears the root tag and calls
 * invalidateAll. A synchronized dirty flag is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings, which touches no view.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.register.RegisterNameViewModel;

public class ActivityRegisterNameBindingImpl extends ActivityRegisterNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 9; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.backButtonPressed, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(2131296833, 3);
        sViewsWithIds.put(2131297092, 4);
        sViewsWithIds.put(2131296404, 5);
        sViewsWithIds.put(R.id.whatsYourName, 6);
        sViewsWithIds.put(R.id.guideline9, 7);
        sViewsWithIds.put(R.id.guideline10, 8);
        sViewsWithIds.put(R.id.registerNameProgressBar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegisterNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, guideline10 comes from
        // slot 8 and is passed before guideline9 from slot 7, so the casts must stay paired with
        // their slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 must be a ConstraintLayout or this cast throws.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending, so this single bit is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the register view model id. Other ids leave the binding untouched
        // and return false.
        if (BR.registerViewModel == variableId) {
            setRegisterViewModel((RegisterNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterViewModel(@Nullable RegisterNameViewModel RegisterViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mRegisterViewModel = RegisterViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count is 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
