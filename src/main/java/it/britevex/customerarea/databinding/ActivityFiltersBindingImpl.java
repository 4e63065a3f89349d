/*
 * Concrete binding for activity_filters. One mapBindings pass finds the root and the four views
 * with ids, which then go to the abstract class. A dirty-flag word marks pending work. No
 * expression is bound, so executeBindings only clears the flags, and the view model setter only
 * stores the reference. The constructor's closing invalidateAll schedules one rebind, and
 * hasPendingBindings stays true until it runs.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityFiltersBindingImpl extends ActivityFiltersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and the ids take 1..4 in layout order, hence the 5 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterBack, 1);
        sViewsWithIds.put(R.id.resetFilterButton, 2);
        sViewsWithIds.put(R.id.recyclerFilters, 3);
        sViewsWithIds.put(R.id.buttonFilter, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside this argument so that the views exist before the private
        // constructor's super() call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the abstract constructor's order, not the slot order: slot 4
        // (buttonFilter) comes first and slot 1 (filterBack) second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then records this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding as pending; only zero counts as clean.
                mDirtyFlags = 0x2L;
        }
        // Schedules the pending bindings for a later frame.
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
        // Any id other than filtersFragmentVM is refused with false.
        if (BR.filtersFragmentVM == variableId) {
            setFiltersFragmentVM((it.britevex.customerarea.ui.filters.FiltersFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFiltersFragmentVM(@Nullable it.britevex.customerarea.ui.filters.FiltersFragmentViewModel FiltersFragmentVM) {
        // Only stores the reference: no view reads it, so nothing is marked dirty.
        this.mFiltersFragmentVM = FiltersFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched observables, no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags under the lock is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
