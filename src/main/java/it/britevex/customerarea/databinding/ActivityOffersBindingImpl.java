/*
 * Concrete binding for activity_offers: the public constructor has mapBindings walk the inflated
 * tree into a six-slot array, and the private constructor casts each slot to the field type the
 * base class expects. Because the layout reads no variables, the dirty-flag methods only track
 * whether a rebind is pending: invalidateAll sets a flag and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports it. setVariable routes the one variable by its BR id.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityOffersBindingImpl extends ActivityOffersBinding {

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
        // Each value is the array index mapBindings fills; the private constructor reads the same
        // indices, e.g. R.id.frameLayout goes to slot 5 and then into frameLayout.
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.offerRecyclerPlaceHolder, 3);
        sViewsWithIds.put(R.id.veilOfferRecyclerPlaceHolder, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's ordinary tag is cleared, then setRootTag records this binding on the root so
        // the same view maps back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any other id returns false; a value of the wrong type for the matching id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.offersActivityVM == variableId) {
            setOffersActivityVM((it.britevex.customerarea.ui.offers.OffersActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffersActivityVM(@Nullable it.britevex.customerarea.ui.offers.OffersActivityViewModel OffersActivityVM) {
        // Only stores the reference: nothing in the layout reads it, so no flag is set and no
        // rebind is requested.
        this.mOffersActivityVM = OffersActivityVM;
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
