/*
 * Gives typed access to the fourteen id'd views of the registration screen, among them four
 * buttons, a text input, five labels, two Guidelines, an image and a progress bar, and holds one
 * bindable RegisterActivityViewModel. The static inflate overloads build the activity_register
 * layout and the bind overloads wrap an inflated root; those without a component forward to the
 * deprecated variants using DataBindingUtil's default component, which then call ViewDataBinding
 * with the layout id. A subclass supplies the views through the protected constructor and
 * implements the abstract setter.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.register.RegisterActivityViewModel;

/**
 * Abstract: instances come from the inflate and bind factories, typed as this class.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button appleButton;

  @NonNull
  public final Button buttonContinueWithEmail;

  @NonNull
  public final TextView descriptionMail;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button googleButton;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers; they are exposed only because
   * they carry ids.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView oppure;

  @NonNull
  public final TextView privacyLabel;

  @NonNull
  public final TextView privacyTxt;

  @NonNull
  public final ProgressBar registerProgressBar;

  @NonNull
  public final TextView whichMail;

  @Bindable
  protected RegisterActivityViewModel mRegisterActivityVM;

  /**
   * Parameters follow alphabetical field order, and several share a type, five TextViews and four
   * Buttons, so a misordered call still compiles but wires the wrong views.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appleButton, Button buttonContinueWithEmail, TextView descriptionMail,
      TextInputEditText editTextDescription, Button facebookButton, Button googleButton,
      Guideline guideline36, Guideline guideline8, ImageView imageView3, TextView oppure,
      TextView privacyLabel, TextView privacyTxt, ProgressBar registerProgressBar,
      TextView whichMail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleButton = appleButton;
    this.buttonContinueWithEmail = buttonContinueWithEmail;
    this.descriptionMail = descriptionMail;
    this.editTextDescription = editTextDescription;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.guideline36 = guideline36;
    this.guideline8 = guideline8;
    this.imageView3 = imageView3;
    this.oppure = oppure;
    this.privacyLabel = privacyLabel;
    this.privacyTxt = privacyTxt;
    this.registerProgressBar = registerProgressBar;
    this.whichMail = whichMail;
  }

  /**
   * Lets the subclass decide how the view model is stored; the getter reads mRegisterActivityVM.
   */
  public abstract void setRegisterActivityVM(@Nullable RegisterActivityViewModel registerActivityVM);

  @Nullable
  public RegisterActivityViewModel getRegisterActivityVM() {
    // Null until a view model is set.
    return mRegisterActivityVM;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without parent or attaching; the caller places the root itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_register, for instance by setContentView.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
