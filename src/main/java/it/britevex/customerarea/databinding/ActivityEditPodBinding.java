/*
 * Gives the POD edit screen typed access to its nine views with ids and holds the EditPodViewModel
 * variable. Among those views are the alias field, the save button and the progress bar. The two
 * Guideline fields are layout anchors that show nothing; they are present only because the layout
 * gives them ids. The static inflate and bind methods pass the activity_edit_pod layout id to
 * ViewDataBinding or DataBindingUtil. Those create the concrete subclass, which hands its views to
 * the protected constructor. Only the view model can change after construction.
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
import it.britevex.customerarea.ui.supply.EditPodViewModel;

/**
 * Typed references to the views with ids in activity_edit_pod, plus the EditPodViewModel variable.
 * Same views as activity_edit_pdr, with the POD progress bar.
 */
public abstract class ActivityEditPodBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButtonPressed;

  @NonNull
  public final EditText editTextOldAlias;

  /**
   * A guideline only positions other views; changing it in code moves the views constrained to it.
   */
  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final ProgressBar progressBarPodEdit;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected EditPodViewModel mEditPodVM;

  /**
   * Every view parameter is already resolved by id and stored unchanged; _localFieldCount tells
   * the base class how many observables to track.
   */
  protected ActivityEditPodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonPressed, EditText editTextOldAlias, Guideline guideline40,
      Guideline guideline42, ProgressBar progressBarPodEdit, MaterialButton saveBtn,
      TextView textView5, TextView title, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonPressed = backButtonPressed;
    this.editTextOldAlias = editTextOldAlias;
    this.guideline40 = guideline40;
    this.guideline42 = guideline42;
    this.progressBarPodEdit = progressBarPodEdit;
    this.saveBtn = saveBtn;
    this.textView5 = textView5;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Left abstract so that the subclass decides whether a new view model triggers a rebind.
   */
  public abstract void setEditPodVM(@Nullable EditPodViewModel editPodVM);

  @Nullable
  public EditPodViewModel getEditPodVM() {
    return mEditPodVM;
  }

  @NonNull
  public static ActivityEditPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil.getDefaultComponent, which stays null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<ActivityEditPodBinding>inflateInternal(inflater, R.layout.activity_edit_pod, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params.
    return ViewDataBinding.<ActivityEditPodBinding>inflateInternal(inflater, R.layout.activity_edit_pod, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_edit_pod.
   */
  public static ActivityEditPodBinding bind(@NonNull View view) {
    // Binds a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from activity_edit_pod; the layout id picks the
    // binding class.
    return (ActivityEditPodBinding)bind(component, view, R.layout.activity_edit_pod);
  }
}
