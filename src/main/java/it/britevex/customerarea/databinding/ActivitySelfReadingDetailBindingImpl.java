/*
 * Builds the self-reading detail binding from a view hierarchy: mapBindings places each view
 * listed in sViewsWithIds into a fixed slot of an array, and the private constructor casts each
 * slot to the field it feeds. One dirty-flag word tracks pending work. The constructor and
 * invalidateAll set it, hasPendingBindings reports it, and executeBindings clears it without
 * writing to any view. The view model setter only stores the reference and no observable fields
 * are registered, so view model values never reach the views through this class.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivitySelfReadingDetailBindingImpl extends ActivitySelfReadingDetailBinding  {

    /**
     * Null because this layout contributes no included layouts to the lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array mapBindings returns; the constructor
        // reads slots 2 to 17 from this map and slots 0 and 1 separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addressCard, 2);
        sViewsWithIds.put(R.id.last_selfreading_card, 3);
        // This entry gives its id as a literal; slot 4 is cast by the constructor to the
        // ImageButton passed as backButtonPressed.
        sViewsWithIds.put(2131296368, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.torchButton, 6);
        sViewsWithIds.put(R.id.guideline10, 7);
        sViewsWithIds.put(R.id.guideline18, 8);
        sViewsWithIds.put(R.id.sendSelfReadingButton, 9);
        sViewsWithIds.put(R.id.selfReadingInsertFragment, 10);
        sViewsWithIds.put(R.id.progressBar_send_selfreading_btn, 11);
        sViewsWithIds.put(R.id.DateErrorCard, 12);
        sViewsWithIds.put(R.id.dateErrorMessage, 13);
        sViewsWithIds.put(R.id.dateErrorMessageSubtitle, 14);
        sViewsWithIds.put(R.id.SelfreadingDoneCard, 15);
        sViewsWithIds.put(R.id.SelfreadingDoneMessage, 16);
        sViewsWithIds.put(R.id.support_note_txt, 17);
    }
    /**
     * Slots 0 and 1 have no entry in sViewsWithIds; the constructor casts them to these two
     * private layout fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivitySelfReadingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, enough for slots 0 through 17; an id mapped to a slot of 18 or
        // more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySelfReadingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast index must match the super
        // parameter at that position; a wrong slot either throws ClassCastException or binds a
        // view of the same type to the wrong field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on these two views now that the lookup has found them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Called last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all earlier bits with the single bit 0x2; any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id reaches the view-model setter. Any other id changes nothing and returns
        // false.
        if (BR.selfReadingDetailViewModel == variableId) {
            setSelfReadingDetailViewModel((it.britevex.customerarea.ui.selfreading.SelfReadingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelfReadingDetailViewModel(@Nullable it.britevex.customerarea.ui.selfreading.SelfReadingDetailViewModel SelfReadingDetailViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, and
        // executeBindings writes nothing to views, so the screen does not change.
        this.mSelfReadingDetailViewModel = SelfReadingDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no observable is registered, so no change needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
