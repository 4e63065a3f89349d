/*
 * Binds the registration layout whose root is a ScrollView to a RegisterActivityViewModel
 * variable. A static id-to-slot table lets mapBindings fill an array from the inflated tree, and
 * the private constructor casts those slots into the superclass's view fields. A dirty-flag field
 * guarded by synchronized(this) ties the binding methods together: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without writing
 * to any view.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.register.RegisterActivityViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry pairs a view id with its slot in the bindings array. Slot 0 is reserved for
        // the root, so the slots here run from 1 to 14.
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.whichMail, 2);
        sViewsWithIds.put(R.id.descriptionMail, 3);
        sViewsWithIds.put(R.id.editTextDescription, 4);
        sViewsWithIds.put(2131296405, 5);
        sViewsWithIds.put(R.id.oppure, 6);
        sViewsWithIds.put(2131296649, 7);
        sViewsWithIds.put(2131296608, 8);
        sViewsWithIds.put(2131296356, 9);
        sViewsWithIds.put(R.id.privacy_label, 10);
        sViewsWithIds.put(2131296931, 11);
        sViewsWithIds.put(R.id.guideline36, 12);
        sViewsWithIds.put(R.id.guideline8, 13);
        sViewsWithIds.put(2131296974, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one more than the highest slot (14), so every mapped view has a
        // place. sIncludes is null, so no included binding layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The views follow the superclass
        // constructor's parameter order, not slot order: slot 9 is passed first and slot 5 second.
        // Any layout change must keep each cast in step with its slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root. This cast fails if the layout's top element is not a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point. This call
        // narrows it to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also access
        // under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind was requested and executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the register view model id is accepted; any other id returns false and changes
        // nothing. A non-null value of another type throws ClassCastException at the cast.
        if (BR.registerActivityVM == variableId) {
            setRegisterActivityVM((RegisterActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterActivityVM(@Nullable RegisterActivityViewModel RegisterActivityVM) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mRegisterActivityVM = RegisterActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
