/*
 * Exposes the nine id'd views of activity_pod_detail, among them a bar chart and three card Views,
 * as public final fields and keeps one bindable PodDetailActivityViewModel reference. Static
 * inflate overloads build the layout and bind overloads wrap an existing root; the ones without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which give
 * R.layout.activity_pod_detail to ViewDataBinding. Every field is set once, in the protected
 * constructor, by the concrete subclass.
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
import it.britevex.customerarea.ui.supply.PodDetailActivityViewModel;

/**
 * Typed references to the views with ids in activity_pod_detail, plus the PodDetailActivityViewModel
 * variable. The three cards are includes, so they are plain Views.
 */
public abstract class ActivityPodDetailBinding extends ViewDataBinding {
  /**
   * Plain View, so its inner views must be found with findViewById on it.
   */
  @NonNull
  public final View addressCard;

  @NonNull
  public final TextView annualConsumption;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView noConsumptionsdataPodMsg;

  @NonNull
  public final View offerCard;

  @NonNull
  public final View podCard;

  /**
   * The binding feeds the chart nothing; the layout has no expressions.
   */
  @NonNull
  public final BarChart podChart;

  @NonNull
  public final TextView title;

  /**
   * Null until setPodDetailActivityVM stores a value.
   */
  @Bindable
  protected PodDetailActivityViewModel mPodDetailActivityVM;

  /**
   * The order must match the subclass's positional casts; the Views and TextViews share types, so a
   * swap compiles but miswires the fields.
   */
  protected ActivityPodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressCard, TextView annualConsumption, ImageButton backArrow, ImageButton editButton,
      TextView noConsumptionsdataPodMsg, View offerCard, View podCard, BarChart podChart,
      TextView title) {
    // _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCard = addressCard;
    this.annualConsumption = annualConsumption;
    this.backArrow = backArrow;
    this.editButton = editButton;
    this.noConsumptionsdataPodMsg = noConsumptionsdataPodMsg;
    this.offerCard = offerCard;
    this.podCard = podCard;
    this.podChart = podChart;
    this.title = title;
  }

  /**
   * Implemented by storing the argument, null included, in mPodDetailActivityVM.
   */
  public abstract void setPodDetailActivityVM(@Nullable PodDetailActivityViewModel podDetailActivityVM);

  @Nullable
  public PodDetailActivityViewModel getPodDetailActivityVM() {
    return mPodDetailActivityVM;
  }

  @NonNull
  public static ActivityPodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPodDetailBinding>inflateInternal(inflater, R.layout.activity_pod_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; placing the root is left to the caller.
    return ViewDataBinding.<ActivityPodDetailBinding>inflateInternal(inflater, R.layout.activity_pod_detail, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_pod_detail.
   */
  public static ActivityPodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from activity_pod_detail.
    return (ActivityPodDetailBinding)bind(component, view, R.layout.activity_pod_detail);
  }
}
