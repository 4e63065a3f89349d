/*
 * Holds typed references to the five views with ids in the fragment_self_reading layout, plus the
 * view model variable, and offers static factories that either inflate that layout or wrap a root
 * that is already inflated. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component to its deprecated overload, which then goes through
 * ViewDataBinding to build the concrete subclass. The view fields are final and set once by the
 * constructor, so they stay valid for the binding's whole life. The view model lives in a
 * protected field that the subclass setter writes.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.selfreading.SelfReadingFragmentViewModel;

/**
 * Typed references to the views with ids in fragment_self_reading, plus the
 * SelfReadingFragmentViewModel variable. errorCard is an include, so it is a plain View.
 */
public abstract class FragmentSelfReadingBinding extends ViewDataBinding {
  @NonNull
  public final View errorCard;

  @NonNull
  public final RecyclerView selfReadingRecycler;

  @NonNull
  public final VeilRecyclerFrameView selfReadingRecyclerViewVeil;

  @NonNull
  public final Button showTutorialBtn;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @Bindable
  protected SelfReadingFragmentViewModel mSelfReadingFragmentVM;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already looked up by the subclass, in this parameter order.
   */
  protected FragmentSelfReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorCard, RecyclerView selfReadingRecycler,
      VeilRecyclerFrameView selfReadingRecyclerViewVeil, Button showTutorialBtn,
      SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCard = errorCard;
    this.selfReadingRecycler = selfReadingRecycler;
    this.selfReadingRecyclerViewVeil = selfReadingRecyclerViewVeil;
    this.showTutorialBtn = showTutorialBtn;
    this.swipe = swipe;
  }

  /**
   * The subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setSelfReadingFragmentVM(@Nullable SelfReadingFragmentViewModel selfReadingFragmentVM);

  @Nullable
  public SelfReadingFragmentViewModel getSelfReadingFragmentVM() {
    return mSelfReadingFragmentVM;
  }

  @NonNull
  public static FragmentSelfReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_self_reading; with attachToRoot false, root only
    // supplies layout parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentSelfReadingBinding>inflateInternal(inflater, R.layout.fragment_self_reading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentSelfReadingBinding>inflateInternal(inflater, R.layout.fragment_self_reading, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_self_reading.
   */
  public static FragmentSelfReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, and the cast assumes the view's root was inflated
    // from fragment_self_reading.
    return (FragmentSelfReadingBinding)bind(component, view, R.layout.fragment_self_reading);
  }
}
