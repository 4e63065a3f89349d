/*
 * Binds the sale documents screen and keeps its two error cards' visibility in step with the
 * SaleDocumentsViewModel. When the showErrorCard or showFilterErrorCard LiveData fires,
 * onFieldChange sets a bit for it. Setting a new view model and invalidateAll each set their own
 * bit as well. Every path sets bits under the lock and leads to a rebind. executeBindings then
 * takes and clears all bits at once and re-reads only the LiveData whose group is dirty. It
 * re-points that observer slot and sets the matching card to VISIBLE or GONE.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class FragmentSaleDocumentsBindingImpl extends FragmentSaleDocumentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout and the nine ids take slots 1..9, which is why mapBindings
     * is given 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.addFiltersBtn, 3);
        sViewsWithIds.put(R.id.addFiltersSelectedBtn, 4);
        sViewsWithIds.put(R.id.errorCard, 5);
        sViewsWithIds.put(R.id.filterErrorCard, 6);
        sViewsWithIds.put(R.id.swipe, 7);
        sViewsWithIds.put(R.id.sale_documents_recycler, 8);
        sViewsWithIds.put(R.id.veilRecyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSaleDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the superclass's parameter order. errorCard and filterErrorCard arrive as
     * plain View, which is enough because only setVisibility is called on them.
     */
    private FragmentSaleDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 holds showErrorCard and slot 1 holds showFilterErrorCard.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x8 alone. Since 0x8 falls in both 0xd
                // and 0xe, the first rebind computes both cards.
                mDirtyFlags = 0x8L;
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
        if (BR.saleDocumentsViewModel == variableId) {
            setSaleDocumentsViewModel((it.britevex.customerarea.ui.salesdocuments.SaleDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleDocumentsViewModel(@Nullable it.britevex.customerarea.ui.salesdocuments.SaleDocumentsViewModel SaleDocumentsViewModel) {
        // 0x4 lies in both 0xd and 0xe, so the next rebind re-reads both LiveData from the new
        // view model. With null, both cards become GONE and both slots are emptied.
        this.mSaleDocumentsViewModel = SaleDocumentsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs listeners on this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.saleDocumentsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for showErrorCard, 1 for
        // showFilterErrorCard. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSaleDocumentsViewModelShowErrorCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSaleDocumentsViewModelShowFilterErrorCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaleDocumentsViewModelShowErrorCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SaleDocumentsViewModelShowErrorCard, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true lets the base class request a rebind, while
        // false leaves flags and views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaleDocumentsViewModelShowFilterErrorCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SaleDocumentsViewModelShowFilterErrorCard, int fieldId) {
        // Same rule for the filter card, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> saleDocumentsViewModelShowErrorCard = null;
        java.lang.Boolean saleDocumentsViewModelShowErrorCardGetValue = null;
        // The visibility values start at 0 but are written only under the same mask that computes
        // them, so this default never reaches a view.
        int saleDocumentsViewModelShowErrorCardViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> saleDocumentsViewModelShowFilterErrorCard = null;
        java.lang.Boolean saleDocumentsViewModelShowFilterErrorCardGetValue = null;
        int saleDocumentsViewModelShowFilterErrorCardViewVISIBLEViewGONE = 0;
        it.britevex.customerarea.ui.salesdocuments.SaleDocumentsViewModel saleDocumentsViewModel = mSaleDocumentsViewModel;

        // 0xf covers all four bits; with none set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: showErrorCard changed, view model replaced, or full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (saleDocumentsViewModel != null) {
                        // read saleDocumentsViewModel.showErrorCard
                        saleDocumentsViewModelShowErrorCard = saleDocumentsViewModel.getShowErrorCard();
                    }
                    // Re-points slot 0 at the current LiveData, so a replaced view model's old
                    // LiveData no longer reaches onFieldChange. With null, the slot is left
                    // without a source.
                    updateLiveDataRegistration(0, saleDocumentsViewModelShowErrorCard);


                    // safeUnbox turns a missing Boolean into false, so a null view model, a null
                    // LiveData or a LiveData with no value yet all yield GONE.
                    if (saleDocumentsViewModelShowErrorCard != null) {
                        // read saleDocumentsViewModel.showErrorCard.getValue()
                        saleDocumentsViewModelShowErrorCardGetValue = saleDocumentsViewModelShowErrorCard.getValue();
                    }
                    // read saleDocumentsViewModel.showErrorCard.getValue() ? View.VISIBLE : View.GONE
                    saleDocumentsViewModelShowErrorCardViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(saleDocumentsViewModelShowErrorCardGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe = 0x2 | 0x4 | 0x8: showFilterErrorCard changed, view model replaced, or full
            // invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (saleDocumentsViewModel != null) {
                        // read saleDocumentsViewModel.showFilterErrorCard
                        saleDocumentsViewModelShowFilterErrorCard = saleDocumentsViewModel.getShowFilterErrorCard();
                    }
                    // Slot 1 is re-pointed the same way for the filter card.
                    updateLiveDataRegistration(1, saleDocumentsViewModelShowFilterErrorCard);


                    if (saleDocumentsViewModelShowFilterErrorCard != null) {
                        // read saleDocumentsViewModel.showFilterErrorCard.getValue()
                        saleDocumentsViewModelShowFilterErrorCardGetValue = saleDocumentsViewModelShowFilterErrorCard.getValue();
                    }
                    // read saleDocumentsViewModel.showFilterErrorCard.getValue() ? View.VISIBLE : View.GONE
                    saleDocumentsViewModelShowFilterErrorCardViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(saleDocumentsViewModelShowFilterErrorCardGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: only showFilterErrorCard fires, so dirtyFlags is 0x2. 0x2 & 0xd is 0, so
        // errorCard keeps its visibility. 0x2 & 0xe is nonzero, so filterErrorCard is recomputed
        // and set.
        if ((dirtyFlags & 0xdL) != 0) {

            this.errorCard.setVisibility(saleDocumentsViewModelShowErrorCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.filterErrorCard.setVisibility(saleDocumentsViewModelShowFilterErrorCardViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saleDocumentsViewModel.showErrorCard
        flag 1 (0x2L): saleDocumentsViewModel.showFilterErrorCard
        flag 2 (0x4L): saleDocumentsViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
