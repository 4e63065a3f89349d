/*
 * Concrete binding for activity_main_navigation. mapBindings finds the root and its two views with
 * ids in one pass, and they go to the abstract class. A dirty-flag word records pending work.
 * Nothing in the layout is bound to an expression, so executeBindings only clears the flags, and
 * the view model setter just stores the reference. The constructor schedules one rebind through
 * invalidateAll, and hasPendingBindings is true until it runs.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityMainNavigationBindingImpl extends ActivityMainNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and the ids take 1..2 in layout order, hence the 3 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_fragmentholder, 1);
        sViewsWithIds.put(R.id.navigationView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called here so that its array exists before the private constructor's
        // super() call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the argument order matches the slot order: slot 1 is frameFragmentholder and slot 2
        // is navigationView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending until executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Defers the rebind to a later frame.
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
        // Only the mainNavigationActivityVM id is accepted; any other id returns false.
        if (BR.mainNavigationActivityVM == variableId) {
            setMainNavigationActivityVM((it.britevex.customerarea.ui.MainNavigationActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainNavigationActivityVM(@Nullable it.britevex.customerarea.ui.MainNavigationActivityViewModel MainNavigationActivityVM) {
        // Stores the reference without requesting a rebind, since no view reads it.
        this.mMainNavigationActivityVM = MainNavigationActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
