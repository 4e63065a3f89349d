/*
 * Declares the abstract binding for the sale documents layout. It holds nine final view references
 * set once by a subclass constructor and a SaleDocumentsViewModel field written by the subclass
 * setter. Static inflate and bind methods resolve fragment_sale_documents through ViewDataBinding,
 * and the overloads without a component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsViewModel;

public abstract class FragmentSaleDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addFiltersBtn;

  @NonNull
  public final ImageButton addFiltersSelectedBtn;

  /**
   * errorCard and filterErrorCard are typed as plain View, so callers get only View methods on
   * them without a cast.
   */
  @NonNull
  public final View errorCard;

  @NonNull
  public final View filterErrorCard;

  @NonNull
  public final RecyclerView saleDocumentsRecycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final VeilRecyclerFrameView veilRecyclerView;

  /**
   * Stays null until the subclass setter assigns it. getSaleDocumentsViewModel returns it
   * unchanged.
   */
  @Bindable
  protected SaleDocumentsViewModel mSaleDocumentsViewModel;

  /**
   * The subclass passes each located view in this parameter order. _localFieldCount is forwarded
   * to ViewDataBinding as the number of observed values.
   */
  protected FragmentSaleDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addFiltersBtn, ImageButton addFiltersSelectedBtn, View errorCard,
      View filterErrorCard, RecyclerView saleDocumentsRecycler, SwipeRefreshLayout swipe,
      TextView title, MaterialToolbar toolbar, VeilRecyclerFrameView veilRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFiltersBtn = addFiltersBtn;
    this.addFiltersSelectedBtn = addFiltersSelectedBtn;
    this.errorCard = errorCard;
    this.filterErrorCard = filterErrorCard;
    this.saleDocumentsRecycler = saleDocumentsRecycler;
    this.swipe = swipe;
    this.title = title;
    this.toolbar = toolbar;
    this.veilRecyclerView = veilRecyclerView;
  }

  /**
   * Abstract, so the concrete binding decides whether setting the model also marks dirty bits and
   * requests a rebind.
   */
  public abstract void setSaleDocumentsViewModel(
      @Nullable SaleDocumentsViewModel saleDocumentsViewModel);

  @Nullable
  public SaleDocumentsViewModel getSaleDocumentsViewModel() {
    return mSaleDocumentsViewModel;
  }

  /**
   * Inflates fragment_sale_documents into root, attaching it only when attachToRoot is true, using
   * the default binding component.
   */
  @NonNull
  public static FragmentSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component straight to inflateInternal with the fragment_sale_documents layout id.
   * The generic call does the cast.
   */
  @NonNull
  @Deprecated
  public static FragmentSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaleDocumentsBinding>inflateInternal(inflater, R.layout.fragment_sale_documents, root, attachToRoot, component);
  }

  /**
   * Passes no parent: the overload below inflates with root null and attachToRoot false, so the
   * caller must place the returned view.
   */
  @NonNull
  public static FragmentSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaleDocumentsBinding>inflateInternal(inflater, R.layout.fragment_sale_documents, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating one. The deprecated overload casts what the
   * inherited bind returns for this layout id.
   */
  public static FragmentSaleDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaleDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaleDocumentsBinding)bind(component, view, R.layout.fragment_sale_documents);
  }
}
