/*
 * Binds the user data screen. mapBindings finds its 14 id-bearing views once, and the private
 * constructor hands them as typed references to ActivityUserDataBinding. A UserDataViewModel can
 * be attached through setVariable or its setter, but no expression reads it. Because of that,
 * executeBindings only clears the dirty flags. onFieldChange reports no change because zero
 * observable fields are registered.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityUserDataBindingImpl extends ActivityUserDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout, so the
     * 14 ids fill slots 1..14 and mapBindings is told 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backButtonPressed, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.nameTextView, 4);
        sViewsWithIds.put(R.id.nameEdit, 5);
        sViewsWithIds.put(R.id.surnameTextView, 6);
        sViewsWithIds.put(R.id.surnameEdit, 7);
        sViewsWithIds.put(R.id.textView28, 8);
        sViewsWithIds.put(R.id.displayEdit, 9);
        sViewsWithIds.put(R.id.textView30, 10);
        sViewsWithIds.put(R.id.telephoneEdit, 11);
        sViewsWithIds.put(R.id.textView60, 12);
        sViewsWithIds.put(R.id.mailEdit, 13);
        sViewsWithIds.put(R.id.modifyDataBtn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slots in id order and passes them in the superclass's parameter order, so
     * bindings[2] (backButtonPressed) comes first and bindings[1] (toolbar) last. The 0 reserves
     * no observable slots.
     */
    private ActivityUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the rebind it requests sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Returns true only for BR.userDataViewModel. A non-null object of another type throws
        // ClassCastException at the cast, while null is stored as is.
        if (BR.userDataViewModel == variableId) {
            setUserDataViewModel((it.britevex.customerarea.ui.profileuser.UserDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserDataViewModel(@Nullable it.britevex.customerarea.ui.profileuser.UserDataViewModel UserDataViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mUserDataViewModel = UserDataViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
