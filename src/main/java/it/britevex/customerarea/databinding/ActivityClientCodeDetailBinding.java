/*
 * Holds typed references to every id-carrying view of the activity_client_code_detail layout, plus
 * one view model variable, and offers static inflate and bind entry points. Each overload without
 * a component argument forwards to its twin that takes one, passing DataBindingUtil's default
 * component. Those twins reach ViewDataBinding's inflateInternal or bind with the same layout
 * resource. The constructor only stores the views it is handed, so which view lands in which field
 * depends on the concrete subclass that maps the view tree. The view model sits in a protected
 * field that the abstract setter is left to fill and the getter reads back.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skydoves.androidveil.VeilLayout;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.clientcode.ClientCodeDetailActivityViewModel;

public abstract class ActivityClientCodeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView anagraphicDataTxt;

  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final TextView capLabelTxt;

  @NonNull
  public final TextView cityLabelTxt;

  /**
   * The subclass's id table gives the three backgrounds slots 5, 36 and 19 for 1, 2 and 3. So the
   * digit in each name follows the id and not the slot order, which puts 3 before 2.
   */
  @NonNull
  public final ConstraintLayout clientCode1Background;

  @NonNull
  public final ConstraintLayout clientCode2Background;

  @NonNull
  public final ConstraintLayout clientCode3Background;

  @NonNull
  public final TextView clientCodeAddress;

  @NonNull
  public final TextView clientCodeContactName;

  @NonNull
  public final TextView clientCodeName;

  @NonNull
  public final CardView customerAddress;

  /**
   * Guideline views only position their siblings inside a ConstraintLayout. Holding them here lets
   * code read or shift those positions at run time.
   */
  @NonNull
  public final Guideline customerAddressGuideline29;

  @NonNull
  public final Guideline customerAddressGuideline30;

  @NonNull
  public final Guideline customerAddressGuideline31;

  @NonNull
  public final Guideline customerAddressGuideline32;

  @NonNull
  public final Guideline customerAddressGuideline33;

  /**
   * One VeilLayout exists for each of the three CardViews (customerAddress, customerData,
   * customerReferent). It wraps that card's content so the content can be covered by a placeholder
   * veil and uncovered later.
   */
  @NonNull
  public final VeilLayout customerAddressVeil;

  @NonNull
  public final CardView customerData;

  @NonNull
  public final Guideline customerDataGuideline22;

  @NonNull
  public final Guideline customerDataGuideline23;

  @NonNull
  public final Guideline customerDataGuideline26;

  @NonNull
  public final Guideline customerDataGuideline29;

  @NonNull
  public final VeilLayout customerDataVeil;

  @NonNull
  public final CardView customerReferent;

  @NonNull
  public final TextView customerReferentAnagraphicLabelTxt;

  @NonNull
  public final TextView customerReferentEmail;

  @NonNull
  public final TextView customerReferentEmailLabelTxt;

  @NonNull
  public final Guideline customerReferentGuideline29;

  @NonNull
  public final Guideline customerReferentGuideline30;

  @NonNull
  public final Guideline customerReferentGuideline31;

  @NonNull
  public final Guideline customerReferentGuideline32;

  @NonNull
  public final Guideline customerReferentGuideline33;

  @NonNull
  public final TextView customerReferentPhoneLabelTxt;

  @NonNull
  public final TextView customerReferentTelephone;

  @NonNull
  public final VeilLayout customerReferentVeil;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView fiscalCode;

  @NonNull
  public final TextView fiscalCodeTxt;

  @NonNull
  public final TextView phoneNumTxt;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final TextView province;

  @NonNull
  public final TextView provinceLabelTxt;

  @NonNull
  public final TextView referentLabelTxt;

  @NonNull
  public final TextView streetTxt;

  @NonNull
  public final TextView supplyCity;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCard;

  @Bindable
  protected ClientCodeDetailActivityViewModel mClientCodeDetailActivityVM;

  /**
   * Receives views the subclass has already located and stores each in its field. Parameters are
   * in alphabetical field order, and many share a type, so passing two TextViews swapped would
   * still compile but bind the wrong view.
   */
  protected ActivityClientCodeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTxt, TextView anagraphicDataTxt, ImageButton backButtonPressed,
      TextView capLabelTxt, TextView cityLabelTxt, ConstraintLayout clientCode1Background,
      ConstraintLayout clientCode2Background, ConstraintLayout clientCode3Background,
      TextView clientCodeAddress, TextView clientCodeContactName, TextView clientCodeName,
      CardView customerAddress, Guideline customerAddressGuideline29,
      Guideline customerAddressGuideline30, Guideline customerAddressGuideline31,
      Guideline customerAddressGuideline32, Guideline customerAddressGuideline33,
      VeilLayout customerAddressVeil, CardView customerData, Guideline customerDataGuideline22,
      Guideline customerDataGuideline23, Guideline customerDataGuideline26,
      Guideline customerDataGuideline29, VeilLayout customerDataVeil, CardView customerReferent,
      TextView customerReferentAnagraphicLabelTxt, TextView customerReferentEmail,
      TextView customerReferentEmailLabelTxt, Guideline customerReferentGuideline29,
      Guideline customerReferentGuideline30, Guideline customerReferentGuideline31,
      Guideline customerReferentGuideline32, Guideline customerReferentGuideline33,
      TextView customerReferentPhoneLabelTxt, TextView customerReferentTelephone,
      VeilLayout customerReferentVeil, Button deleteBtn, TextView fiscalCode, TextView fiscalCodeTxt,
      TextView phoneNumTxt, TextView postalCode, TextView province, TextView provinceLabelTxt,
      TextView referentLabelTxt, TextView streetTxt, TextView supplyCity, TextView telephone,
      TextView title, TextView titleCard) {
    // super must run first. It records the binding component and root view, and _localFieldCount
    // sizes the tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTxt = addressTxt;
    this.anagraphicDataTxt = anagraphicDataTxt;
    this.backButtonPressed = backButtonPressed;
    this.capLabelTxt = capLabelTxt;
    this.cityLabelTxt = cityLabelTxt;
    this.clientCode1Background = clientCode1Background;
    this.clientCode2Background = clientCode2Background;
    this.clientCode3Background = clientCode3Background;
    this.clientCodeAddress = clientCodeAddress;
    this.clientCodeContactName = clientCodeContactName;
    this.clientCodeName = clientCodeName;
    this.customerAddress = customerAddress;
    this.customerAddressGuideline29 = customerAddressGuideline29;
    this.customerAddressGuideline30 = customerAddressGuideline30;
    this.customerAddressGuideline31 = customerAddressGuideline31;
    this.customerAddressGuideline32 = customerAddressGuideline32;
    this.customerAddressGuideline33 = customerAddressGuideline33;
    this.customerAddressVeil = customerAddressVeil;
    this.customerData = customerData;
    this.customerDataGuideline22 = customerDataGuideline22;
    this.customerDataGuideline23 = customerDataGuideline23;
    this.customerDataGuideline26 = customerDataGuideline26;
    this.customerDataGuideline29 = customerDataGuideline29;
    this.customerDataVeil = customerDataVeil;
    this.customerReferent = customerReferent;
    this.customerReferentAnagraphicLabelTxt = customerReferentAnagraphicLabelTxt;
    this.customerReferentEmail = customerReferentEmail;
    this.customerReferentEmailLabelTxt = customerReferentEmailLabelTxt;
    this.customerReferentGuideline29 = customerReferentGuideline29;
    this.customerReferentGuideline30 = customerReferentGuideline30;
    this.customerReferentGuideline31 = customerReferentGuideline31;
    this.customerReferentGuideline32 = customerReferentGuideline32;
    this.customerReferentGuideline33 = customerReferentGuideline33;
    this.customerReferentPhoneLabelTxt = customerReferentPhoneLabelTxt;
    this.customerReferentTelephone = customerReferentTelephone;
    this.customerReferentVeil = customerReferentVeil;
    this.deleteBtn = deleteBtn;
    this.fiscalCode = fiscalCode;
    this.fiscalCodeTxt = fiscalCodeTxt;
    this.phoneNumTxt = phoneNumTxt;
    this.postalCode = postalCode;
    this.province = province;
    this.provinceLabelTxt = provinceLabelTxt;
    this.referentLabelTxt = referentLabelTxt;
    this.streetTxt = streetTxt;
    this.supplyCity = supplyCity;
    this.telephone = telephone;
    this.title = title;
    this.titleCard = titleCard;
  }

  /**
   * Abstract so the subclass decides what happens to the binding when the view model is replaced.
   * Null is accepted.
   */
  public abstract void setClientCodeDetailActivityVM(
      @Nullable ClientCodeDetailActivityViewModel clientCodeDetailActivityVM);

  @Nullable
  public ClientCodeDetailActivityViewModel getClientCodeDetailActivityVM() {
    return mClientCodeDetailActivityVM;
  }

  /**
   * root supplies layout params for the inflated view. If attachToRoot is true, the view is also
   * added to root and root is what the inflater returns as the parent.
   */
  @NonNull
  public static ActivityClientCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument twin below. Both pass
   * R.layout.activity_client_code_detail, so a change of layout resource has to be made in both.
   */
  @NonNull
  @Deprecated
  public static ActivityClientCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientCodeDetailBinding>inflateInternal(inflater, R.layout.activity_client_code_detail, root, attachToRoot, component);
  }

  /**
   * With no parent, layout_* attributes on the layout's root that need a parent are dropped, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityClientCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClientCodeDetailBinding>inflateInternal(inflater, R.layout.activity_client_code_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityClientCodeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientCodeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, hence the cast. The cast assumes view
    // came from activity_client_code_detail.
    return (ActivityClientCodeDetailBinding)bind(component, view, R.layout.activity_client_code_detail);
  }
}
