/*
 * Abstract binding for fragment_offers. It keeps the offer list RecyclerView as a public final
 * field and an OfferViewModel that only subclasses can set. The inflate overloads and bind all
 * resolve to ViewDataBinding with R.layout.fragment_offers. The overloads without a component
 * argument pass the default component, and the class returned is chosen by the library from that
 * layout id.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.offers.OfferViewModel;

public abstract class FragmentOffersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView offerRecycler;

  /**
   * Null until a subclass's setOfferViewModel stores one. getOfferViewModel returns it unchanged.
   */
  @Bindable
  protected OfferViewModel mOfferViewModel;

  protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView offerRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerRecycler = offerRecycler;
  }

  public abstract void setOfferViewModel(@Nullable OfferViewModel offerViewModel);

  @Nullable
  public OfferViewModel getOfferViewModel() {
    return mOfferViewModel;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. With a null root it stays
    // detached.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  public static FragmentOffersBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_offers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
