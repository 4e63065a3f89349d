/*
 * Holds typed references to the views of the activity_self_reading_detail layout and the view
 * model variable bound to it, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each public view field is final and set once in the
 * constructor, so callers use the views directly instead of looking them up by id. The inflate and
 * bind overloads without a component argument pass DataBindingUtil's default component on to the
 * overloads that take one. Only those overloads name the layout resource, which they hand to
 * ViewDataBinding.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import it.britevex.customerarea.ui.selfreading.SelfReadingDetailViewModel;

/**
 * ActivitySelfReadingDetailBindingImpl extends this class, supplies every constructor argument
 * from its view lookup and implements the abstract setter.
 */
public abstract class ActivitySelfReadingDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView DateErrorCard;

  @NonNull
  public final CardView SelfreadingDoneCard;

  @NonNull
  public final TextView SelfreadingDoneMessage;

  /**
   * addressCard and lastSelfreadingCard are typed as plain View, so code needing anything more
   * specific must cast them.
   */
  @NonNull
  public final View addressCard;

  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final TextView dateErrorMessage;

  @NonNull
  public final TextView dateErrorMessageSubtitle;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final View lastSelfreadingCard;

  @NonNull
  public final ProgressBar progressBarSendSelfreadingBtn;

  @NonNull
  public final FragmentContainerView selfReadingInsertFragment;

  @NonNull
  public final Button sendSelfReadingButton;

  @NonNull
  public final TextView supportNoteTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton torchButton;

  /**
   * Written only by the subclass setter and read by the getter below; it holds null until a view
   * model is set.
   */
  @Bindable
  protected SelfReadingDetailViewModel mSelfReadingDetailViewModel;

  /**
   * The subclass passes views in exactly this parameter order, so reordering parameters here
   * silently swaps fields of the same type, such as the two guidelines or the text views.
   */
  protected ActivitySelfReadingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView DateErrorCard, CardView SelfreadingDoneCard,
      TextView SelfreadingDoneMessage, View addressCard, ImageButton backButtonPressed,
      TextView dateErrorMessage, TextView dateErrorMessageSubtitle, Guideline guideline10,
      Guideline guideline18, View lastSelfreadingCard, ProgressBar progressBarSendSelfreadingBtn,
      FragmentContainerView selfReadingInsertFragment, Button sendSelfReadingButton,
      TextView supportNoteTxt, TextView title, ImageButton torchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DateErrorCard = DateErrorCard;
    this.SelfreadingDoneCard = SelfreadingDoneCard;
    this.SelfreadingDoneMessage = SelfreadingDoneMessage;
    this.addressCard = addressCard;
    this.backButtonPressed = backButtonPressed;
    this.dateErrorMessage = dateErrorMessage;
    this.dateErrorMessageSubtitle = dateErrorMessageSubtitle;
    this.guideline10 = guideline10;
    this.guideline18 = guideline18;
    this.lastSelfreadingCard = lastSelfreadingCard;
    this.progressBarSendSelfreadingBtn = progressBarSendSelfreadingBtn;
    this.selfReadingInsertFragment = selfReadingInsertFragment;
    this.sendSelfReadingButton = sendSelfReadingButton;
    this.supportNoteTxt = supportNoteTxt;
    this.title = title;
    this.torchButton = torchButton;
  }

  /**
   * Left abstract so the subclass decides how a new view model is stored.
   */
  public abstract void setSelfReadingDetailViewModel(
      @Nullable SelfReadingDetailViewModel selfReadingDetailViewModel);

  /**
   * Returns whatever the setter last stored, or null if it was never called or was called with
   * null.
   */
  @Nullable
  public SelfReadingDetailViewModel getSelfReadingDetailViewModel() {
    return mSelfReadingDetailViewModel;
  }

  @NonNull
  public static ActivitySelfReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelfReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelfReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and attachToRoot decides whether the inflated hierarchy is added
    // to it, as with LayoutInflater; component may be null.
    return ViewDataBinding.<ActivitySelfReadingDetailBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_self_reading_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelfReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySelfReadingDetailBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_self_reading_detail, null, false, component);
  }

  /**
   * Use on a view already inflated from activity_self_reading_detail; the cast below assumes that
   * layout.
   */
  public static ActivitySelfReadingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelfReadingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails at runtime if the binding found for the view belongs to a different layout.
    return (ActivitySelfReadingDetailBinding)bind(component, view, it.britevex.customerarea.R.layout.activity_self_reading_detail);
  }
}
