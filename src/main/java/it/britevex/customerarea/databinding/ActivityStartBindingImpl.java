/*
 * Builds the start screen binding: mapBindings puts each view listed in sViewsWithIds into a
 * six-slot array, and the private constructor casts the slots to the fields of
 * ActivityStartBinding. A dirty-flag word is set by the constructor and invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings. Binding passes change nothing else, and
 * setting the view model only stores it.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityStartBindingImpl extends ActivityStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        // These two entries give their ids as literals; the constructor sends slot 2 to
        // buttonRegister and slot 3 to buttonOffers.
        sViewsWithIds.put(2131296410, 2);
        sViewsWithIds.put(2131296408, 3);
        sViewsWithIds.put(R.id.guideline43, 4);
        sViewsWithIds.put(R.id.guideline45, 5);
    }
    /**
     * Slot 0 has no entry in sViewsWithIds and becomes this root ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: slot 0 plus slots 1 through 5 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because buttonOffers is the first view parameter; exchanging the two
        // button slots compiles but swaps which button each field refers to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, marking the binding dirty and requesting a rebind.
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
        // Only this id is routed to setStartVM; any other id is reported as not set.
        if (BR.startVM == variableId) {
            setStartVM((it.britevex.customerarea.ui.StartActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStartVM(@Nullable it.britevex.customerarea.ui.StartActivityViewModel StartVM) {
        // Stores the reference only; no rebind is requested.
        this.mStartVM = StartVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the zero local field count means nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
