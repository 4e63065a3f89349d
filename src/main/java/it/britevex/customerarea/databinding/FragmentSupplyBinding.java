/*
 * Exposes the views with ids in fragment_supply, among them a progress bar, a swipe-to-refresh
 * container, a recycler and its veil, along with the SupplyViewModel variable. The static
 * factories inflate that layout or wrap an inflated root. The component-less overloads pass
 * DataBindingUtil's default component on to the deprecated ones, which hand the layout id to
 * ViewDataBinding. The fields are final and filled once at construction, while the view model
 * field is written only by the subclass setter.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.supply.SupplyViewModel;

/**
 * Typed references to the views with ids in fragment_supply, plus the SupplyViewModel variable.
 * errorCard is an include of error_card, so it is a plain View.
 */
public abstract class FragmentSupplyBinding extends ViewDataBinding {
  @NonNull
  public final View errorCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView supplyRecycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final VeilRecyclerFrameView veilRecyclerView;

  @Bindable
  protected SupplyViewModel mSupplyViewModel;

  /**
   * The views come in already found by the subclass; _localFieldCount is how many observable
   * fields it watches.
   */
  protected FragmentSupplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorCard, ProgressBar progressBar, RecyclerView supplyRecycler,
      SwipeRefreshLayout swipe, VeilRecyclerFrameView veilRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCard = errorCard;
    this.progressBar = progressBar;
    this.supplyRecycler = supplyRecycler;
    this.swipe = swipe;
    this.veilRecyclerView = veilRecyclerView;
  }

  /**
   * Whether this setter also triggers a rebind is left to the subclass.
   */
  public abstract void setSupplyViewModel(@Nullable SupplyViewModel supplyViewModel);

  @Nullable
  public SupplyViewModel getSupplyViewModel() {
    return mSupplyViewModel;
  }

  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentSupplyBinding>inflateInternal(inflater, R.layout.fragment_supply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container and no attachment.
    return ViewDataBinding.<FragmentSupplyBinding>inflateInternal(inflater, R.layout.fragment_supply, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_supply.
   */
  public static FragmentSupplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_supply, since the lookup is
    // keyed on that layout id.
    return (FragmentSupplyBinding)bind(component, view, R.layout.fragment_supply);
  }
}
