/*
 * Fills ActivityClientCodeDetailBinding from an inflated view tree and tracks whether a rebind is
 * pending. A static table maps each of 49 view ids to a slot index. The public constructor asks
 * mapBindings for a 50-slot array, with slot 0 being the root LinearLayout, and the private
 * constructor casts each slot into the matching base-constructor parameter. mDirtyFlags is guarded
 * by the object's own lock: invalidateAll raises it, executeBindings clears it, and
 * hasPendingBindings reports it. The view model setter only stores its argument, and
 * executeBindings writes nothing to any view, so the views show only what the layout itself
 * supplies.
 */
package it.britevex.customerarea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.britevex.customerarea.BR;
import it.britevex.customerarea.R;

public class ActivityClientCodeDetailBindingImpl extends ActivityClientCodeDetailBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, filled once when the class loads. A view whose id is absent here gets no
     * slot and therefore no field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 49 with no gaps. Together with the root at slot 0 that makes the 50
        // passed to mapBindings, so adding an id means raising that count too.
        sViewsWithIds.put(R.id.backButtonPressed, 1);
        sViewsWithIds.put(R.id.titleCard, 2);
        sViewsWithIds.put(R.id.customerData, 3);
        sViewsWithIds.put(R.id.customerData_veil, 4);
        sViewsWithIds.put(R.id.clientCode1Background, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.customerData_guideline22, 7);
        sViewsWithIds.put(R.id.customerData_guideline23, 8);
        sViewsWithIds.put(R.id.anagraphic_data_txt, 9);
        sViewsWithIds.put(R.id.phone_num_txt, 10);
        sViewsWithIds.put(R.id.customerData_guideline26, 11);
        sViewsWithIds.put(R.id.clientCodeName, 12);
        sViewsWithIds.put(R.id.telephone, 13);
        sViewsWithIds.put(R.id.customerData_guideline29, 14);
        sViewsWithIds.put(R.id.fiscal_code_txt, 15);
        sViewsWithIds.put(R.id.fiscalCode, 16);
        sViewsWithIds.put(R.id.customerAddress, 17);
        sViewsWithIds.put(R.id.customerAddress_veil, 18);
        sViewsWithIds.put(R.id.clientCode3Background, 19);
        sViewsWithIds.put(R.id.address_txt, 20);
        sViewsWithIds.put(R.id.customerAddress_guideline30, 21);
        sViewsWithIds.put(R.id.customerAddress_guideline31, 22);
        sViewsWithIds.put(R.id.customerAddress_guideline33, 23);
        sViewsWithIds.put(R.id.street_txt, 24);
        sViewsWithIds.put(R.id.city_label_txt, 25);
        sViewsWithIds.put(R.id.customerAddress_guideline32, 26);
        sViewsWithIds.put(R.id.clientCodeAddress, 27);
        sViewsWithIds.put(R.id.supplyCity, 28);
        sViewsWithIds.put(R.id.province, 29);
        sViewsWithIds.put(R.id.customerAddress_guideline29, 30);
        sViewsWithIds.put(R.id.province_label_txt, 31);
        sViewsWithIds.put(R.id.cap_label_txt, 32);
        sViewsWithIds.put(R.id.postalCode, 33);
        sViewsWithIds.put(R.id.customerReferent, 34);
        sViewsWithIds.put(R.id.customerReferent_veil, 35);
        sViewsWithIds.put(R.id.clientCode2Background, 36);
        sViewsWithIds.put(R.id.referent_label_txt, 37);
        sViewsWithIds.put(R.id.customerReferent_guideline30, 38);
        sViewsWithIds.put(R.id.customerReferent_guideline31, 39);
        sViewsWithIds.put(R.id.customerReferent_guideline33, 40);
        sViewsWithIds.put(R.id.customerReferent_anagraphic_label_txt, 41);
        sViewsWithIds.put(R.id.customerReferent_phone_label_txt, 42);
        sViewsWithIds.put(R.id.customerReferent_guideline32, 43);
        sViewsWithIds.put(R.id.clientCodeContactName, 44);
        sViewsWithIds.put(R.id.customerReferentTelephone, 45);
        sViewsWithIds.put(R.id.customerReferentEmail, 46);
        sViewsWithIds.put(R.id.customerReferent_guideline29, 47);
        sViewsWithIds.put(R.id.customerReferent_email_label_txt, 48);
        sViewsWithIds.put(R.id.delete_btn, 49);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything starts dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Example: R.id.address_txt is put at 20, so mapBindings stores that view in bindings[20], and
     * the private constructor passes bindings[20] as addressTxt.
     */
    public ActivityClientCodeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the base constructor expects, so a layout view of another type
     * under one of these ids throws ClassCastException here. The 0 given to super means no
     * observable fields are tracked.
     */
    private ActivityClientCodeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (com.skydoves.androidveil.VeilLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.skydoves.androidveil.VeilLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (com.skydoves.androidveil.VeilLayout) bindings[35]
            , (android.widget.Button) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is finished, so the root's plain tag is cleared. setRootTag then records this
        // binding on the root so a later lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag and the rebind request apply to a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every earlier bit, so after this call only this one
                // flag is set, whatever was pending before.
                mDirtyFlags = 0x2L;
        }
        // Called once the lock is released. hasPendingBindings now returns true until
        // executeBindings clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. With no included bindings there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.ClientCodeDetailActivityVM; any other id leaves state untouched
        // and returns false. The cast lets null through but throws ClassCastException for an
        // object of another type.
        boolean variableSet = true;
        if (BR.ClientCodeDetailActivityVM == variableId) {
            setClientCodeDetailActivityVM((it.britevex.customerarea.ui.clientcode.ClientCodeDetailActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. mDirtyFlags is left alone and no rebind is requested, so this
     * call does not make hasPendingBindings return true.
     */
    public void setClientCodeDetailActivityVM(@Nullable it.britevex.customerarea.ui.clientcode.ClientCodeDetailActivityViewModel ClientCodeDetailActivityVM) {
        this.mClientCodeDetailActivityVM = ClientCodeDetailActivityVM;
    }

    /**
     * Reports every change as unhandled, so no observed field ever marks the binding dirty. This
     * matches the zero field count given to super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job, so after a rebind runs, hasPendingBindings
            // returns false and no view has been changed.
            mDirtyFlags = 0;
        }
    }
}
