/*
 * Concrete binding for activity_pdr_detail: mapBindings collects the root ScrollView and ten id'd
 * views into an eleven-slot array, and the private constructor casts the slots into the base
 * class's fields in its parameter order. The layout binds no expressions, so its state is a single
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. setVariable accepts only the pdrDetailActivityVM id.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityPdrDetailBindingImpl extends ActivityPdrDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root ScrollView and the ids take 1..10 in layout order, hence the 11 passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indices; e.g. R.id.unitOfMeasure is 8, which the private constructor
        // passes last, into the unitOfMeasure field.
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.editButton, 3);
        sViewsWithIds.put(R.id.addressCard, 4);
        sViewsWithIds.put(R.id.pdrCard, 5);
        sViewsWithIds.put(R.id.offerCard, 6);
        sViewsWithIds.put(R.id.annualConsumption2, 7);
        sViewsWithIds.put(R.id.unitOfMeasure, 8);
        sViewsWithIds.put(R.id.pdrChart, 9);
        sViewsWithIds.put(R.id.no_consumptionsdata_pdr_msg, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPdrDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, not slot order: addressCard comes from slot 4.
     */
    private ActivityPdrDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A worked pairing: bindings[7] becomes annualConsumption2 and bindings[10] the no-data
        // message; casting a slot to a type its view lacks throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on root so the view
        // can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending right after construction, though no variable is set yet.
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
            // No child bindings exist, so this binding's flag is the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Other ids return false; a wrong-typed value for the matching id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.pdrDetailActivityVM == variableId) {
            setPdrDetailActivityVM((it.britevex.customerarea.ui.supply.PdrDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only; the layout has no expressions that read it.
     */
    public void setPdrDetailActivityVM(@Nullable it.britevex.customerarea.ui.supply.PdrDetailActivityViewModel PdrDetailActivityVM) {
        this.mPdrDetailActivityVM = PdrDetailActivityVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields to observe, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
