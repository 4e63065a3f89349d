/*
 * Exposes the five id'd views of the OTP screen as public final fields, keeps one bindable
 * OTPActivityViewModel reference, and supplies static factories that inflate activity_otp or
 * attach to an existing root. Overloads without a component hand DataBindingUtil's default
 * component to the deprecated ones, which pass R.layout.activity_otp to ViewDataBinding. The
 * fields are filled once, through the protected constructor, by the concrete subclass.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.clientcode.OTPActivityViewModel;

/**
 * Typed references to the views with ids in activity_otp, plus the OTPActivityViewModel variable.
 * OTPCode shows where the code was sent; the text comes from the activity.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final TextView OTPCode;

  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final TextInputEditText editTextOTP;

  @NonNull
  public final ProgressBar otpProgressBar;

  @Bindable
  protected OTPActivityViewModel mOtpActivityVM;

  /**
   * Parameters run in name order with the capitalized OTPCode first, not in slot order; the
   * subclass passes slot 2 to OTPCode and slot 1 to backButtonPressed, so reordering here means
   * reordering its casts.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView OTPCode, ImageButton backButtonPressed, Button buttonRegister,
      TextInputEditText editTextOTP, ProgressBar otpProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OTPCode = OTPCode;
    this.backButtonPressed = backButtonPressed;
    this.buttonRegister = buttonRegister;
    this.editTextOTP = editTextOTP;
    this.otpProgressBar = otpProgressBar;
  }

  /**
   * ActivityOtpBindingImpl stores the argument, null included, without triggering a rebind.
   */
  public abstract void setOtpActivityVM(@Nullable OTPActivityViewModel otpActivityVM);

  @Nullable
  public OTPActivityViewModel getOtpActivityVM() {
    // Null until setOtpActivityVM has been called.
    return mOtpActivityVM;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated views their layout parameters; attachToRoot decides whether they are
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached and parentless; the caller is responsible for placing the root.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_otp.
   */
  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_otp.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
