/*
 * Binds the profile layout's views and feeds two option lists from a ProfileViewModel into its two
 * RecyclerViews. Setting the model, a change reported for either observed LiveData, or a full
 * invalidation each set a bit in mDirtyFlags. executeBindings then takes and clears those bits
 * under the lock and rebinds only the lists they touch. Each pass also re-registers observation on
 * the model's current LiveData objects, so replacing the model moves observation to the new lists.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 0 to 2 are absent. Slot 0 is the root, and slots 1 and 2 hold the two
        // RecyclerViews, which are not looked up by id. The listed ids fill slots 3 to 28, so
        // mapBindings below is sized 29.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cardProfile1, 4);
        sViewsWithIds.put(R.id.guideline19, 5);
        sViewsWithIds.put(R.id.guideline20, 6);
        sViewsWithIds.put(R.id.appearance_label, 7);
        sViewsWithIds.put(R.id.settingsCard, 8);
        sViewsWithIds.put(R.id.appearance_linear, 9);
        sViewsWithIds.put(R.id.theme_layoutCard, 10);
        sViewsWithIds.put(R.id.theme_icon_img, 11);
        sViewsWithIds.put(R.id.darkmode_label, 12);
        sViewsWithIds.put(R.id.changeIconCard, 13);
        sViewsWithIds.put(R.id.change_icon_img, 14);
        sViewsWithIds.put(R.id.icons_change_label, 15);
        sViewsWithIds.put(R.id.security_label, 16);
        sViewsWithIds.put(R.id.biometricCard, 17);
        sViewsWithIds.put(R.id.security_linear, 18);
        sViewsWithIds.put(R.id.biometric_label, 19);
        sViewsWithIds.put(R.id.biometric_switch, 20);
        sViewsWithIds.put(R.id.biometric_icon, 21);
        sViewsWithIds.put(R.id.privacy_card, 22);
        sViewsWithIds.put(R.id.privacy_icon_img, 23);
        sViewsWithIds.put(R.id.privacy_label, 24);
        sViewsWithIds.put(R.id.privacynext, 25);
        sViewsWithIds.put(R.id.textView24, 26);
        sViewsWithIds.put(R.id.cardProfile2, 27);
        sViewsWithIds.put(R.id.exitBtn, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two LiveData registrations in executeBindings,
        // ids 0 and 1. Each bindings slot is cast to the type the base constructor expects at that
        // parameter position.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Switch) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageButton) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on both bound RecyclerViews now that their slots are
        // filled.
        this.mboundView0.setTag(null);
        this.recyclerProfile1.setTag(null);
        this.recyclerProfile2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It lies in both masks, 0x8 & 0xd = 0x8 and 0x8
                // & 0xe = 0x8, so the next pass rebinds both lists.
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
        if (BR.profileViewModel == variableId) {
            setProfileViewModel((it.britevex.customerarea.ui.profileuser.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable it.britevex.customerarea.ui.profileuser.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Bit 0x4 is also in both masks, so a new model, or null, rebinds both RecyclerViews
            // and re-registers both observers. For example, flags 0x4 give 0x4 & 0xd = 0x4 and 0x4
            // & 0xe = 0x4.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the profileViewModel property changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.profileViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 for items and 1
        // for aboutUsItems. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelItems((androidx.lifecycle.LiveData<java.util.List<it.britevex.customerarea.data.model.OptionsMenu>>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelAboutUsItems((androidx.lifecycle.LiveData<java.util.List<it.britevex.customerarea.data.model.OptionsMenu>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModelItems(androidx.lifecycle.LiveData<java.util.List<it.britevex.customerarea.data.model.OptionsMenu>> ProfileViewModelItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. That bit is only in mask 0xd, so only
        // recyclerProfile1 is rebound: flags 0x1 give 0x1 & 0xd = 0x1 but 0x1 & 0xe = 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelAboutUsItems(androidx.lifecycle.LiveData<java.util.List<it.britevex.customerarea.data.model.OptionsMenu>> ProfileViewModelAboutUsItems, int fieldId) {
        // The second list follows the same rule. Bit 0x2 lies only in mask 0xe (0x2 & 0xd = 0), so
        // only recyclerProfile2 is rebound.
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
        // Copying and zeroing the field in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<it.britevex.customerarea.data.model.OptionsMenu>> profileViewModelItems = null;
        java.util.List<it.britevex.customerarea.data.model.OptionsMenu> profileViewModelItemsGetValue1 = null;
        java.util.List<it.britevex.customerarea.data.model.OptionsMenu> profileViewModelAboutUsItemsGetValue = null;
        it.britevex.customerarea.ui.profileuser.ProfileViewModel profileViewModel = mProfileViewModel;
        androidx.lifecycle.LiveData<java.util.List<it.britevex.customerarea.data.model.OptionsMenu>> profileViewModelAboutUsItems1 = null;

        // 0xf covers all four flag bits. 0xd selects items, the model and full invalidation, and
        // 0xe selects aboutUsItems, the model and full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.items
                        profileViewModelItems = profileViewModel.getItems();
                    }
                    // Runs whenever this branch does, even with null, so registration 0 follows
                    // the LiveData read in the current pass rather than one from an earlier model.
                    updateLiveDataRegistration(0, profileViewModelItems);


                    // A null model or null LiveData leaves the list null, and that null is what
                    // the adapter call below receives.
                    if (profileViewModelItems != null) {
                        // read profileViewModel.items.getValue()
                        profileViewModelItemsGetValue1 = profileViewModelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.aboutUsItems
                        profileViewModelAboutUsItems1 = profileViewModel.getAboutUsItems();
                    }
                    // Registration id 1 tracks aboutUsItems the same way, and its changes arrive
                    // through case 1 of onFieldChange.
                    updateLiveDataRegistration(1, profileViewModelAboutUsItems1);


                    if (profileViewModelAboutUsItems1 != null) {
                        // read profileViewModel.aboutUsItems.getValue()
                        profileViewModelAboutUsItemsGetValue = profileViewModelAboutUsItems1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so when only bit 0x2 is set this call is
            // skipped and recyclerProfile1 is not touched.
            it.britevex.customerarea.utility.BindingUtilsKt.bindProfileListRecyclerView(this.recyclerProfile1, profileViewModelItemsGetValue1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The second list goes through the same binding adapter and is skipped when only bit
            // 0x1 is set.
            it.britevex.customerarea.utility.BindingUtilsKt.bindProfileListRecyclerView(this.recyclerProfile2, profileViewModelAboutUsItemsGetValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.items
        flag 1 (0x2L): profileViewModel.aboutUsItems
        flag 2 (0x4L): profileViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
