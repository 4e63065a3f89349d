/*
 * Declares the abstract binding for the profile layout. It holds final references to the layout's
 * views, filled once by a subclass constructor, plus a ProfileViewModel field that the subclass
 * setter writes and the getter reads. Callers get an instance through the static inflate or bind
 * methods, which resolve the fragment_profile layout through ViewDataBinding and cast the result
 * to this type. Overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.profileuser.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView appearanceLabel;

  @NonNull
  public final LinearLayout appearanceLinear;

  @NonNull
  public final CardView biometricCard;

  @NonNull
  public final ImageView biometricIcon;

  @NonNull
  public final TextView biometricLabel;

  @NonNull
  public final Switch biometricSwitch;

  @NonNull
  public final CardView cardProfile1;

  @NonNull
  public final CardView cardProfile2;

  @NonNull
  public final ConstraintLayout changeIconCard;

  @NonNull
  public final ImageView changeIconImg;

  @NonNull
  public final TextView darkmodeLabel;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final TextView iconsChangeLabel;

  @NonNull
  public final ConstraintLayout privacyCard;

  @NonNull
  public final ImageView privacyIconImg;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final ImageButton privacynext;

  @NonNull
  public final RecyclerView recyclerProfile1;

  @NonNull
  public final RecyclerView recyclerProfile2;

  @NonNull
  public final TextView securityLabel;

  @NonNull
  public final LinearLayout securityLinear;

  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ImageView themeIconImg;

  @NonNull
  public final ConstraintLayout themeLayoutCard;

  @NonNull
  public final TextView title;

  /**
   * Kept protected so the concrete subclass can assign it. It stays null until a model is set, and
   * the getter below returns it as is.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Receives the views the subclass has already located, in this fixed parameter order.
   * _localFieldCount tells the base class how many observable values the subclass tracks.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appearanceLabel, LinearLayout appearanceLinear, CardView biometricCard,
      ImageView biometricIcon, TextView biometricLabel, Switch biometricSwitch,
      CardView cardProfile1, CardView cardProfile2, ConstraintLayout changeIconCard,
      ImageView changeIconImg, TextView darkmodeLabel, Button exitBtn, Guideline guideline19,
      Guideline guideline20, TextView iconsChangeLabel, ConstraintLayout privacyCard,
      ImageView privacyIconImg, TextView privacyLabel, ImageButton privacynext,
      RecyclerView recyclerProfile1, RecyclerView recyclerProfile2, TextView securityLabel,
      LinearLayout securityLinear, CardView settingsCard, TextView textView24,
      ImageView themeIconImg, ConstraintLayout themeLayoutCard, TextView title) {
    // The base class must be built first. Each view field is final, so it is set exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appearanceLabel = appearanceLabel;
    this.appearanceLinear = appearanceLinear;
    this.biometricCard = biometricCard;
    this.biometricIcon = biometricIcon;
    this.biometricLabel = biometricLabel;
    this.biometricSwitch = biometricSwitch;
    this.cardProfile1 = cardProfile1;
    this.cardProfile2 = cardProfile2;
    this.changeIconCard = changeIconCard;
    this.changeIconImg = changeIconImg;
    this.darkmodeLabel = darkmodeLabel;
    this.exitBtn = exitBtn;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.iconsChangeLabel = iconsChangeLabel;
    this.privacyCard = privacyCard;
    this.privacyIconImg = privacyIconImg;
    this.privacyLabel = privacyLabel;
    this.privacynext = privacynext;
    this.recyclerProfile1 = recyclerProfile1;
    this.recyclerProfile2 = recyclerProfile2;
    this.securityLabel = securityLabel;
    this.securityLinear = securityLinear;
    this.settingsCard = settingsCard;
    this.textView24 = textView24;
    this.themeIconImg = themeIconImg;
    this.themeLayoutCard = themeLayoutCard;
    this.title = title;
  }

  /**
   * Left to the subclass, which assigns mProfileViewModel and decides what to mark for rebinding.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  /**
   * Inflates fragment_profile under root, attaching it only when attachToRoot is true, using the
   * default binding component.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal with the fragment_profile layout id. The cast
   * to this type is done by the generic call.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload below passes null as root and false for attaching, so
   * the caller must place the returned root view itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The deprecated overload
   * casts what the inherited bind returns for the fragment_profile layout id.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
