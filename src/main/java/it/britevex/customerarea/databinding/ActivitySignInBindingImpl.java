/*
 * Builds the sign-in binding: mapBindings places each view listed in sViewsWithIds into a slot of
 * a ten-element array, and the private constructor casts each slot to its field in
 * ActivitySignInBinding. A dirty-flag word, set by the constructor and invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, is the only state changed by binding passes.
 * No view is written during those passes, and setting the view model only stores it.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivitySignInBindingImpl extends ActivitySignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This entry gives its id as a literal; slot 1 is cast by the constructor to the
        // ImageButton passed as backArrow.
        sViewsWithIds.put(2131296369, 1);
        sViewsWithIds.put(R.id.ablogo_img, 2);
        sViewsWithIds.put(R.id.editTextPassword, 3);
        sViewsWithIds.put(R.id.buttonEmailSignIn, 4);
        sViewsWithIds.put(R.id.forgotPassword, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
        sViewsWithIds.put(R.id.welcomeBack, 7);
        sViewsWithIds.put(R.id.guideline39, 8);
        sViewsWithIds.put(R.id.signIn_progressBar, 9);
    }
    /**
     * Slot 0 has no entry in sViewsWithIds; the constructor casts it to this root
     * ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slot 0 and slots 1 through 9 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must line up with the super parameters: for example slot 8 feeds guideline39 and
        // slot 6 feeds guideline7, so swapping them compiles but binds the wrong guideline.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once the lookup has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, setting the dirty flag and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value such as 0x2 keeps hasPendingBindings true until
                // executeBindings resets it.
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
        // Only this variable id is accepted; every other id returns false.
        if (BR.signInActivityVM == variableId) {
            setSignInActivityVM((it.britevex.customerarea.ui.SignInActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSignInActivityVM(@Nullable it.britevex.customerarea.ui.SignInActivityViewModel SignInActivityVM) {
        // Stores the reference only; no rebind is requested and no view reads it here.
        this.mSignInActivityVM = SignInActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no views are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
