/*
 * Holds typed references to the views of the activity_start layout and the start screen view model
 * variable, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. The constructor assigns each final view field once. The factories without a
 * component use DataBindingUtil's default component and delegate to the overloads that name the
 * layout resource.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import it.britevex.customerarea.ui.StartActivityViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {
  /**
   * buttonOffers and buttonRegister share a type, so only constructor parameter order keeps them
   * apart.
   */
  @NonNull
  public final Button buttonOffers;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline45;

  /**
   * Despite its name, imageView is a LottieAnimationView, so animation methods are available on it
   * directly.
   */
  @NonNull
  public final LottieAnimationView imageView;

  /**
   * Null until the subclass setter stores a view model; getStartVM returns it unchanged.
   */
  @Bindable
  protected StartActivityViewModel mStartVM;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOffers, Button buttonRegister, Guideline guideline43, Guideline guideline45,
      LottieAnimationView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOffers = buttonOffers;
    this.buttonRegister = buttonRegister;
    this.guideline43 = guideline43;
    this.guideline45 = guideline45;
    this.imageView = imageView;
  }

  /**
   * Left abstract so the subclass decides how the view model is stored.
   */
  public abstract void setStartVM(@Nullable StartActivityViewModel startVM);

  @Nullable
  public StartActivityViewModel getStartVM() {
    return mStartVM;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and attachToRoot decides whether the inflated views are added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails at runtime if the view was not inflated from activity_start.
    return (ActivityStartBinding)bind(component, view, it.britevex.customerarea.R.layout.activity_start);
  }
}
