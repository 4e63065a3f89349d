/*
 * Concrete binding for activity_verify_user. The public constructor asks mapBindings for a
 * six-slot array (root plus five ids), and the private one casts each slot into the superclass's
 * view fields. A VerifyUserViewModel set through setVariable or the setter is only stored. No view
 * reads it, so executeBindings just clears the dirty flags, and onFieldChange never reports a
 * change.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityVerifyUserBindingImpl extends ActivityVerifyUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root FrameLayout and the ids take 1..5 in layout order, hence the 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButtonPressed, 1);
        sViewsWithIds.put(R.id.help2, 2);
        sViewsWithIds.put(R.id.verifyListRadioGroup, 3);
        sViewsWithIds.put(R.id.buttonSend, 4);
        sViewsWithIds.put(R.id.verifyUserProgressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVerifyUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not by slot number: bindings[1]
        // back button, bindings[4] send button, bindings[2] help2, bindings[3] radio group,
        // bindings[5] progress bar.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other id, so a caller can tell the variable is not part of this
        // layout. An object of the wrong type fails at the cast.
        if (BR.verifiyUserActivityVM == variableId) {
            setVerifiyUserActivityVM((it.britevex.customerarea.ui.clientcode.VerifyUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVerifiyUserActivityVM(@Nullable it.britevex.customerarea.ui.clientcode.VerifyUserViewModel VerifiyUserActivityVM) {
        // No dirty bit or rebind follows, since no expression depends on this value.
        this.mVerifiyUserActivityVM = VerifiyUserActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
