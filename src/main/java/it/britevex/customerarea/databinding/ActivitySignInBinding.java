/*
 * Holds typed references to the views of the activity_sign_in layout and the sign-in view model
 * variable, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. The view fields are final and filled once through the protected constructor,
 * whose parameter order the subclass must follow. The inflate and bind overloads without a
 * component fall back to DataBindingUtil's default component and delegate to the overloads that
 * name the layout resource.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import it.britevex.customerarea.ui.SignInActivityViewModel;

/**
 * ActivitySignInBindingImpl extends this class and implements the abstract view model setter.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ablogoImg;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final Button buttonEmailSignIn;

  /**
   * editTextPassword is the TextInputLayout wrapper, not the edit field itself; text is read
   * through its inner EditText.
   */
  @NonNull
  public final TextInputLayout editTextPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ProgressBar signInProgressBar;

  @NonNull
  public final TextView welcomeBack;

  /**
   * Null until the subclass setter stores a view model; the getter returns it unchanged.
   */
  @Bindable
  protected SignInActivityViewModel mSignInActivityVM;

  /**
   * Two Guideline parameters sit next to each other, so swapping guideline39 and guideline7 in a
   * caller would compile and bind them to the wrong fields.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ablogoImg, ImageButton backArrow, Button buttonEmailSignIn,
      TextInputLayout editTextPassword, TextView forgotPassword, Guideline guideline39,
      Guideline guideline7, ProgressBar signInProgressBar, TextView welcomeBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablogoImg = ablogoImg;
    this.backArrow = backArrow;
    this.buttonEmailSignIn = buttonEmailSignIn;
    this.editTextPassword = editTextPassword;
    this.forgotPassword = forgotPassword;
    this.guideline39 = guideline39;
    this.guideline7 = guideline7;
    this.signInProgressBar = signInProgressBar;
    this.welcomeBack = welcomeBack;
  }

  /**
   * Left abstract so the subclass decides how a new view model is stored.
   */
  public abstract void setSignInActivityVM(@Nullable SignInActivityViewModel signInActivityVM);

  @Nullable
  public SignInActivityViewModel getSignInActivityVM() {
    return mSignInActivityVM;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and attachToRoot decides whether the inflated views are added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and attachToRoot false.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from activity_sign_in; otherwise the cast fails at runtime.
    return (ActivitySignInBinding)bind(component, view, it.britevex.customerarea.R.layout.activity_sign_in);
  }
}
