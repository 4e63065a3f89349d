/*
 * Abstract binding type for the password-creation registration layout. It exposes its id-bearing
 * views as public final fields and holds a bindable RegisterPasswordViewModel set by a subclass.
 * All static inflate and bind overloads target R.layout.activity_register_password. The
 * non-deprecated forms add DataBindingUtil's default component and forward to the deprecated ones,
 * which call ViewDataBinding's internal inflate or bind and cast the result. The protected
 * constructor only copies views the subclass has already found.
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

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.register.RegisterPasswordViewModel;

public abstract class ActivityRegisterPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final Button buttonContinue;

  /**
   * This field is the TextInputLayout wrapper rather than the text field itself, so the entered
   * text is reached through the layout's getEditText().
   */
  @NonNull
  public final TextInputLayout editTextPassword;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView hello;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView letsCreatePassword;

  @NonNull
  public final ProgressBar registerPasswordProgressBar;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected RegisterPasswordViewModel mRegisterPasswordViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views come next
   * in alphabetical field-name order, which the subclass must follow when passing its slots.
   */
  protected ActivityRegisterPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButtonPressed, Button buttonContinue,
      TextInputLayout editTextPassword, Guideline guideline10, Guideline guideline9, TextView hello,
      ImageView imageView3, TextView letsCreatePassword, ProgressBar registerPasswordProgressBar,
      TextView textView3) {
    // Runs before any view field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.buttonContinue = buttonContinue;
    this.editTextPassword = editTextPassword;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.hello = hello;
    this.imageView3 = imageView3;
    this.letsCreatePassword = letsCreatePassword;
    this.registerPasswordProgressBar = registerPasswordProgressBar;
    this.textView3 = textView3;
  }

  /**
   * The subclass implements this by storing the model returned by the getter below.
   */
  public abstract void setRegisterPasswordViewModel(
      @Nullable RegisterPasswordViewModel registerPasswordViewModel);

  @Nullable
  public RegisterPasswordViewModel getRegisterPasswordViewModel() {
    return mRegisterPasswordViewModel;
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parented inflate overloads end here with the password layout id. component may be null.
    return (ActivityRegisterPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the result detached, with no parent layout parameters.
    return (ActivityRegisterPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_password, null, false, component);
  }

  public static ActivityRegisterPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException for a non-null binding of another type.
    return (ActivityRegisterPasswordBinding)bind(component, view, R.layout.activity_register_password);
  }
}
