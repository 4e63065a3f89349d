/*
 * Builds the fragment_self_reading binding by mapping the layout's views into the base class's
 * fields, and tracks pending work in mDirtyFlags under the instance lock. The constructor runs
 * mapBindings, stores the views, tags the root and invalidates, so a first rebind is always
 * requested. No layout expression reads the view model, so executeBindings only clears the flags
 * and writes to no view. hasPendingBindings is true only between an invalidateAll and the next
 * executeBindings.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class FragmentSelfReadingBindingImpl extends FragmentSelfReadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and the ids take 1..5 in layout order, hence the 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.showTutorialBtn, 1);
        sViewsWithIds.put(R.id.errorCard, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.selfReadingRecycler, 4);
        sViewsWithIds.put(R.id.selfReadingRecyclerViewVeil, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelfReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array, where slot i holds
        // the view that sViewsWithIds maps to i.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelfReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; the casts reorder the
        // slots into the base parameter order, e.g. slot 2 becomes errorCard and slot 1 becomes
        // showTutorialBtn.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later bind or getBinding on the same view return
        // it instead of building another.
        setRootTag(root);
        // Here invalidateAll replaces the all-ones initial flags with 0x2 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero keeps hasPendingBindings true until executeBindings resets it.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.selfReadingFragmentVM == variableId) {
            setSelfReadingFragmentVM((it.britevex.customerarea.ui.selfreading.SelfReadingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only; the layout has no expressions that read it.
     */
    public void setSelfReadingFragmentVM(@Nullable it.britevex.customerarea.ui.selfreading.SelfReadingFragmentViewModel SelfReadingFragmentVM) {
        this.mSelfReadingFragmentVM = SelfReadingFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
