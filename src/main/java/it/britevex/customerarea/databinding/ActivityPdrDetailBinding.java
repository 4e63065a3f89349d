/*
 * Exposes the ten id'd views of activity_pdr_detail, including a bar chart and three card Views,
 * as public final fields and holds one bindable PdrDetailActivityViewModel reference. Static
 * inflate overloads build the layout and bind overloads wrap an already inflated root; those
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which hand the layout id to ViewDataBinding. The concrete subclass fills every field through the
 * protected constructor.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.supply.PdrDetailActivityViewModel;

/**
 * Typed references to the views with ids in activity_pdr_detail, plus the PdrDetailActivityViewModel
 * variable. The three cards are includes, so they are plain Views.
 */
public abstract class ActivityPdrDetailBinding extends ViewDataBinding {
  /**
   * Typed only as View, so views inside the card are reached through findViewById on it.
   */
  @NonNull
  public final View addressCard;

  @NonNull
  public final TextView annualConsumption2;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView noConsumptionsdataPdrMsg;

  @NonNull
  public final View offerCard;

  @NonNull
  public final View pdrCard;

  /**
   * Nothing in this binding supplies chart data; the layout has no expressions.
   */
  @NonNull
  public final BarChart pdrChart;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unitOfMeasure;

  /**
   * Null until the subclass's setter stores a value.
   */
  @Bindable
  protected PdrDetailActivityViewModel mPdrDetailActivityVM;

  /**
   * The order must match the subclass's positional casts; the Views and TextViews share types, so a
   * swap compiles but miswires the fields.
   */
  protected ActivityPdrDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressCard, TextView annualConsumption2, ImageButton backArrow, ImageButton editButton,
      TextView noConsumptionsdataPdrMsg, View offerCard, View pdrCard, BarChart pdrChart,
      TextView title, TextView unitOfMeasure) {
    // _localFieldCount passes through to ViewDataBinding; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCard = addressCard;
    this.annualConsumption2 = annualConsumption2;
    this.backArrow = backArrow;
    this.editButton = editButton;
    this.noConsumptionsdataPdrMsg = noConsumptionsdataPdrMsg;
    this.offerCard = offerCard;
    this.pdrCard = pdrCard;
    this.pdrChart = pdrChart;
    this.title = title;
    this.unitOfMeasure = unitOfMeasure;
  }

  /**
   * Implemented by storing the argument, null included, in mPdrDetailActivityVM.
   */
  public abstract void setPdrDetailActivityVM(@Nullable PdrDetailActivityViewModel pdrDetailActivityVM);

  @Nullable
  public PdrDetailActivityViewModel getPdrDetailActivityVM() {
    return mPdrDetailActivityVM;
  }

  @NonNull
  public static ActivityPdrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdrDetailBinding>inflateInternal(inflater, R.layout.activity_pdr_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither parent nor attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ActivityPdrDetailBinding>inflateInternal(inflater, R.layout.activity_pdr_detail, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_pdr_detail.
   */
  public static ActivityPdrDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdrDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from activity_pdr_detail.
    return (ActivityPdrDetailBinding)bind(component, view, R.layout.activity_pdr_detail);
  }
}
