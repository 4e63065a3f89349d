/*
 * Holds typed references to the views of the activity_user_data layout and the user data view
 * model variable, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. The protected constructor assigns each final view field once, in its parameter
 * order, and the abstract setter leaves storage of the view model to a subclass. The factories
 * without a component use DataBindingUtil's default component and delegate to the overloads that
 * name the layout resource.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import it.britevex.customerarea.ui.profileuser.UserDataViewModel;

public abstract class ActivityUserDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  /**
   * Five TextInputEditText fields share one type, so their constructor parameter order alone
   * decides which field gets which input.
   */
  @NonNull
  public final TextInputEditText displayEdit;

  @NonNull
  public final TextInputEditText mailEdit;

  @NonNull
  public final Button modifyDataBtn;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextInputEditText surnameEdit;

  @NonNull
  public final TextView surnameTextView;

  @NonNull
  public final TextInputEditText telephoneEdit;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView title;

  /**
   * Only the toolbar and the edit fields use Material component types; the rest are platform
   * widgets.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Null until a subclass setter stores a view model; getUserDataViewModel returns it unchanged.
   */
  @Bindable
  protected UserDataViewModel mUserDataViewModel;

  /**
   * Parameters of the same type sit side by side, such as the TextViews textView28, textView30,
   * textView60 and title, so a caller that reorders them still compiles but binds the wrong views.
   */
  protected ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonPressed, TextInputEditText displayEdit, TextInputEditText mailEdit,
      Button modifyDataBtn, TextInputEditText nameEdit, TextView nameTextView,
      TextInputEditText surnameEdit, TextView surnameTextView, TextInputEditText telephoneEdit,
      TextView textView28, TextView textView30, TextView textView60, TextView title,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.displayEdit = displayEdit;
    this.mailEdit = mailEdit;
    this.modifyDataBtn = modifyDataBtn;
    this.nameEdit = nameEdit;
    this.nameTextView = nameTextView;
    this.surnameEdit = surnameEdit;
    this.surnameTextView = surnameTextView;
    this.telephoneEdit = telephoneEdit;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView60 = textView60;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so the subclass decides how a new view model is stored.
   */
  public abstract void setUserDataViewModel(@Nullable UserDataViewModel userDataViewModel);

  @Nullable
  public UserDataViewModel getUserDataViewModel() {
    return mUserDataViewModel;
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and attachToRoot decides whether the inflated views are added to
    // it, as with LayoutInflater.
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_user_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityUserDataBinding>inflateInternal(inflater, it.britevex.customerarea.R.layout.activity_user_data, null, false, component);
  }

  public static ActivityUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from activity_user_data; otherwise the cast fails at runtime.
    return (ActivityUserDataBinding)bind(component, view, it.britevex.customerarea.R.layout.activity_user_data);
  }
}
