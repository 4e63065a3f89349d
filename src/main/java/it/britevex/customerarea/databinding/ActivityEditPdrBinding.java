/*
 * Holds references to the nine id-carrying views of the activity_edit_pdr layout and one
 * EditPdrViewModel variable, and offers inflate and bind entry points. Overloads without a
 * component fill in DataBindingUtil's default one, then reach ViewDataBinding's inflateInternal or
 * bind with the same layout resource. The view fields are set once, in parameter order, by a
 * subclass that maps the view tree. The view model is stored by that subclass's setter and read
 * back by getEditPdrVM.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.supply.EditPdrViewModel;

public abstract class ActivityEditPdrBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final EditText editTextOldAlias;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final ProgressBar progressBarPdrEdit;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected EditPdrViewModel mEditPdrVM;

  /**
   * Parameters follow alphabetical field order. guideline40 and guideline42, like textView5 and
   * title, share a type, so a swap would compile but bind the wrong view.
   */
  protected ActivityEditPdrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonPressed, EditText editTextOldAlias, Guideline guideline40,
      Guideline guideline42, ProgressBar progressBarPdrEdit, MaterialButton saveBtn,
      TextView textView5, TextView title, MaterialToolbar toolbar) {
    // Must come first; the zero or other count given by the subclass sizes the tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.editTextOldAlias = editTextOldAlias;
    this.guideline40 = guideline40;
    this.guideline42 = guideline42;
    this.progressBarPdrEdit = progressBarPdrEdit;
    this.saveBtn = saveBtn;
    this.textView5 = textView5;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract; the subclass decides how the new view model is kept. Null is accepted.
   */
  public abstract void setEditPdrVM(@Nullable EditPdrViewModel editPdrVM);

  @Nullable
  public EditPdrViewModel getEditPdrVM() {
    return mEditPdrVM;
  }

  @NonNull
  public static ActivityEditPdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; with attachToRoot true, the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPdrBinding>inflateInternal(inflater, R.layout.activity_edit_pdr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPdrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPdrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach, as in the one-argument form above.
    return ViewDataBinding.<ActivityEditPdrBinding>inflateInternal(inflater, R.layout.activity_edit_pdr, null, false, component);
  }

  public static ActivityEditPdrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPdrBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because ViewDataBinding's bind returns the base type. It assumes view came from
    // activity_edit_pdr.
    return (ActivityEditPdrBinding)bind(component, view, R.layout.activity_edit_pdr);
  }
}
