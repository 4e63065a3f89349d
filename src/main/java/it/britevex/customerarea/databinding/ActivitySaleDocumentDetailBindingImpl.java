/*
 * Binds the sale document detail layout to a SaleDocumentDetailViewModel variable. The root is a
 * LinearLayout that wraps a ConstraintLayout. mapBindings fills a 12-slot array from the static id
 * table, and the private constructor casts slots into the superclass's view fields. It also keeps
 * the two unnamed containers in private fields, clears their tags and invalidates. A synchronized
 * dirty flag is set by invalidateAll, reported by hasPendingBindings and reset by executeBindings,
 * which writes no view.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentDetailViewModel;

public class ActivitySaleDocumentDetailBindingImpl extends ActivitySaleDocumentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The table starts at slot 2 because slot 0 holds the root and slot 1 the inner
        // ConstraintLayout, neither of which appears in this table.
        sViewsWithIds.put(R.id.addressCard, 2);
        sViewsWithIds.put(R.id.detail_bill_card, 3);
        sViewsWithIds.put(R.id.backButtonPressed, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.cardView2, 6);
        sViewsWithIds.put(R.id.cardView2Veil, 7);
        sViewsWithIds.put(R.id.handImage, 8);
        sViewsWithIds.put(R.id.payedTextview, 9);
        sViewsWithIds.put(R.id.billPdfButton, 10);
        sViewsWithIds.put(R.id.billPdfExtendedButton, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySaleDocumentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot (11) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySaleDocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, billPdfButton comes from slot
        // 10 and title from slot 5, passed last. A slot that holds a different widget type makes
        // its cast throw.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[10]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.skydoves.androidveil.VeilLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the LinearLayout root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the inner ConstraintLayout; its tag is cleared just like the root's.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Runs after the initializer set all flag bits, narrowing them to 0x2 and scheduling the
        // first pass.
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
            // Non-zero means a pass was requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the sale document detail view model id. Other ids return false and leave
        // state unchanged. A non-null object of the wrong type throws at the cast.
        if (BR.saleDocumentDetailViewModel == variableId) {
            setSaleDocumentDetailViewModel((SaleDocumentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaleDocumentDetailViewModel(@Nullable SaleDocumentDetailViewModel SaleDocumentDetailViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mSaleDocumentDetailViewModel = SaleDocumentDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observed change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the pending state; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
