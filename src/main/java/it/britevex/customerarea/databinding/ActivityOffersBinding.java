/*
 * Holds typed, final references to the five id'd views of the offers screen and a single bindable
 * view-model slot, and provides static factories that either inflate activity_offers or wrap a
 * root that is already inflated. The overloads without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads, and those pass
 * R.layout.activity_offers to ViewDataBinding's inflateInternal or bind. The view instances reach
 * the fields only through the protected constructor, which the concrete subclass calls after
 * looking them up.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.offers.OffersActivityViewModel;

/**
 * Typed references to the views with ids in activity_offers, plus the OffersActivityViewModel
 * variable. The tabs are added in code; the offer fragment is placed in frameLayout.
 */
public abstract class ActivityOffersBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView offerRecyclerPlaceHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final VeilRecyclerFrameView veilOfferRecyclerPlaceHolder;

  @Bindable
  protected OffersActivityViewModel mOffersActivityVM;

  /**
   * Stores the views the subclass already found by id; _localFieldCount goes unchanged to
   * ViewDataBinding, and ActivityOffersBindingImpl passes 0 because it observes nothing.
   */
  protected ActivityOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backArrow, FrameLayout frameLayout, RecyclerView offerRecyclerPlaceHolder,
      TabLayout tabLayout, VeilRecyclerFrameView veilOfferRecyclerPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.frameLayout = frameLayout;
    this.offerRecyclerPlaceHolder = offerRecyclerPlaceHolder;
    this.tabLayout = tabLayout;
    this.veilOfferRecyclerPlaceHolder = veilOfferRecyclerPlaceHolder;
  }

  /**
   * ActivityOffersBindingImpl implements this by storing the argument, null included, in
   * mOffersActivityVM.
   */
  public abstract void setOffersActivityVM(@Nullable OffersActivityViewModel offersActivityVM);

  @Nullable
  public OffersActivityViewModel getOffersActivityVM() {
    // Null until a view model has been set.
    return mOffersActivityVM;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself, for example
    // through setContentView.
    return ViewDataBinding.<ActivityOffersBinding>inflateInternal(inflater, R.layout.activity_offers, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_offers.
   */
  public static ActivityOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_offers.
    return (ActivityOffersBinding)bind(component, view, R.layout.activity_offers);
  }
}
