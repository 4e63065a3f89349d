/*
 * Abstract binding type for the name-entry registration layout. It exposes each id-bearing view as
 * a public final field and holds the bindable RegisterNameViewModel that a subclass sets. Every
 * static inflate and bind overload resolves to R.layout.activity_register_name. The short forms
 * fill in DataBindingUtil's default component and delegate to the deprecated forms, which call
 * ViewDataBinding's internal inflate or bind and cast the result to this type. The protected
 * constructor receives views that the subclass has already located.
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

import com.google.android.material.textfield.TextInputEditText;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.register.RegisterNameViewModel;

public abstract class ActivityRegisterNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final ProgressBar registerNameProgressBar;

  @NonNull
  public final TextInputEditText surnameEdit;

  @NonNull
  public final TextView whatsYourName;

  @Bindable
  protected RegisterNameViewModel mRegisterViewModel;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass. The remaining
   * parameters are the views, listed here alphabetically by field name.
   */
  protected ActivityRegisterNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonPressed, Button buttonContinue, Guideline guideline10,
      Guideline guideline9, ImageView imageView3, TextInputEditText nameEdit,
      ProgressBar registerNameProgressBar, TextInputEditText surnameEdit, TextView whatsYourName) {
    // The superclass constructor runs first, so the view fields below are still unset while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.buttonContinue = buttonContinue;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.imageView3 = imageView3;
    this.nameEdit = nameEdit;
    this.registerNameProgressBar = registerNameProgressBar;
    this.surnameEdit = surnameEdit;
    this.whatsYourName = whatsYourName;
  }

  /**
   * The subclass implements this by storing the model that getRegisterViewModel returns.
   */
  public abstract void setRegisterViewModel(@Nullable RegisterNameViewModel registerViewModel);

  @Nullable
  public RegisterNameViewModel getRegisterViewModel() {
    return mRegisterViewModel;
  }

  @NonNull
  public static ActivityRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parented inflate paths end here. component may be null.
    return (ActivityRegisterNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is attached to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false detaches the result and gives it no parent layout parameters.
    return (ActivityRegisterNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_name, null, false, component);
  }

  public static ActivityRegisterNameBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if a non-null binding of another type comes back.
    return (ActivityRegisterNameBinding)bind(component, view, R.layout.activity_register_name);
  }
}
