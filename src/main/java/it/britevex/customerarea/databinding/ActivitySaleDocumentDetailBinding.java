/*
 * Abstract binding type for the sale document detail layout. It exposes cards, buttons, a veil
 * layout, an image and text views as public final fields, and holds a bindable
 * SaleDocumentDetailViewModel that a subclass sets. The static inflate and bind overloads all
 * target R.layout.activity_sale_document_detail. The non-deprecated forms supply DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding's internal
 * inflate or bind and cast the result. The protected constructor copies views a subclass has
 * already located.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.skydoves.androidveil.VeilLayout;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentDetailViewModel;

public abstract class ActivitySaleDocumentDetailBinding extends ViewDataBinding {
  /**
   * addressCard and detailBillCard are typed as plain View, so code needing a more specific type
   * must cast them.
   */
  @NonNull
  public final View addressCard;

  @NonNull
  public final ImageButton backButtonPressed;

  /**
   * Both PDF buttons are CircularProgressButton instances from the loadingbutton library.
   */
  @NonNull
  public final CircularProgressButton billPdfButton;

  @NonNull
  public final CircularProgressButton billPdfExtendedButton;

  @NonNull
  public final CardView cardView2;

  /**
   * The VeilLayout paired with cardView2, from the androidveil library.
   */
  @NonNull
  public final VeilLayout cardView2Veil;

  @NonNull
  public final View detailBillCard;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final TextView payedTextview;

  @NonNull
  public final TextView title;

  @Bindable
  protected SaleDocumentDetailViewModel mSaleDocumentDetailViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The ten views follow
   * in alphabetical field order, and each is stored unchanged.
   */
  protected ActivitySaleDocumentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addressCard, ImageButton backButtonPressed,
      CircularProgressButton billPdfButton, CircularProgressButton billPdfExtendedButton,
      CardView cardView2, VeilLayout cardView2Veil, View detailBillCard, ImageView handImage,
      TextView payedTextview, TextView title) {
    // The superclass constructor runs before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCard = addressCard;
    this.backButtonPressed = backButtonPressed;
    this.billPdfButton = billPdfButton;
    this.billPdfExtendedButton = billPdfExtendedButton;
    this.cardView2 = cardView2;
    this.cardView2Veil = cardView2Veil;
    this.detailBillCard = detailBillCard;
    this.handImage = handImage;
    this.payedTextview = payedTextview;
    this.title = title;
  }

  /**
   * The subclass implements this by storing the model the getter returns.
   */
  public abstract void setSaleDocumentDetailViewModel(
      @Nullable SaleDocumentDetailViewModel saleDocumentDetailViewModel);

  @Nullable
  public SaleDocumentDetailViewModel getSaleDocumentDetailViewModel() {
    return mSaleDocumentDetailViewModel;
  }

  @NonNull
  public static ActivitySaleDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaleDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parented inflate overloads end here. component may be null.
    return (ActivitySaleDocumentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sale_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySaleDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree with no parent layout parameters.
    return (ActivitySaleDocumentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sale_document_detail, null, false, component);
  }

  public static ActivitySaleDocumentDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleDocumentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException for a non-null binding of a different type.
    return (ActivitySaleDocumentDetailBinding)bind(component, view, R.layout.activity_sale_document_detail);
  }
}
