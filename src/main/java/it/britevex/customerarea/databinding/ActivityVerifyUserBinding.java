/*
 * Exposes the verification screen's views as public final fields, each fixed once by the
 * constructor, and holds the VerifyUserViewModel that subclasses set. Every static factory ends in
 * ViewDataBinding with R.layout.activity_verify_user. The inflate overloads create the views, and
 * bind wraps an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The concrete class
 * returned is picked by the library from the layout id, so callers see only this abstract type.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.clientcode.VerifyUserViewModel;

/**
 * Typed references to the views with ids in activity_verify_user, plus the VerifyUserViewModel
 * variable. The radio buttons for the verification methods are added in code.
 */
public abstract class ActivityVerifyUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final ImageButton help2;

  @NonNull
  public final RadioGroup verifyListRadioGroup;

  @NonNull
  public final ProgressBar verifyUserProgressBar;

  @Bindable
  protected VerifyUserViewModel mVerifiyUserActivityVM;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. Each view argument
   * is stored once and never reassigned.
   */
  protected ActivityVerifyUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonPressed, Button buttonSend, ImageButton help2,
      RadioGroup verifyListRadioGroup, ProgressBar verifyUserProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.buttonSend = buttonSend;
    this.help2 = help2;
    this.verifyListRadioGroup = verifyListRadioGroup;
    this.verifyUserProgressBar = verifyUserProgressBar;
  }

  public abstract void setVerifiyUserActivityVM(
      @Nullable VerifyUserViewModel verifiyUserActivityVM);

  @Nullable
  public VerifyUserViewModel getVerifiyUserActivityVM() {
    return mVerifiyUserActivityVM;
  }

  @NonNull
  public static ActivityVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true. root may be null, and
    // then the view stays detached.
    return ViewDataBinding.<ActivityVerifyUserBinding>inflateInternal(inflater, R.layout.activity_verify_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<ActivityVerifyUserBinding>inflateInternal(inflater, R.layout.activity_verify_user, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_verify_user.
   */
  public static ActivityVerifyUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyUserBinding)bind(component, view, R.layout.activity_verify_user);
  }
}
