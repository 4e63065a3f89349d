/*
 * Gives the client-code screen typed access to its five views with ids and holds the
 * ClientCodeViewModel variable. The static inflate and bind methods only choose a layout, a parent
 * and a component. They pass these to ViewDataBinding or DataBindingUtil, which create the
 * concrete subclass and hand the views it found to the protected constructor. The view fields are
 * final and set once. Only the view model can change later, through the abstract setter.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.clientcode.ClientCodeViewModel;

/**
 * Typed references to the views with ids in activity_client_code, plus the ClientCodeViewModel
 * variable. The code field keeps the text the user types; the help button opens the tutorial.
 */
public abstract class ActivityClientCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ProgressBar clientCodeActivityProgressBar;

  @NonNull
  public final TextInputEditText editTextCodeClient;

  @NonNull
  public final ImageButton help;

  @Bindable
  protected ClientCodeViewModel mClientCodeViewModel;

  /**
   * _localFieldCount is the number of observables the binding watches. The views arrive already
   * found by id.
   */
  protected ActivityClientCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonPressed, Button buttonContinue,
      ProgressBar clientCodeActivityProgressBar, TextInputEditText editTextCodeClient,
      ImageButton help) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.buttonContinue = buttonContinue;
    this.clientCodeActivityProgressBar = clientCodeActivityProgressBar;
    this.editTextCodeClient = editTextCodeClient;
    this.help = help;
  }

  /**
   * Abstract so that the subclass decides what, if anything, a new view model marks for rebinding.
   */
  public abstract void setClientCodeViewModel(@Nullable ClientCodeViewModel clientCodeViewModel);

  @Nullable
  public ClientCodeViewModel getClientCodeViewModel() {
    return mClientCodeViewModel;
  }

  @NonNull
  public static ActivityClientCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not yet its child.
    return ViewDataBinding.<ActivityClientCodeBinding>inflateInternal(inflater, R.layout.activity_client_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClientCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityClientCodeBinding>inflateInternal(inflater, R.layout.activity_client_code, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_client_code.
   */
  public static ActivityClientCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_client_code; the layout id tells the
    // mapper which binding class to build.
    return (ActivityClientCodeBinding)bind(component, view, R.layout.activity_client_code);
  }
}
