package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.R;

/**
 * Typed references to the views with ids in fragment_meter. The layout declares no variable. Its
 * two variants (layout and layout-night) hold the same ids, so both subclasses fill every field.
 */
public abstract class FragmentMeterBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final EditText leftEdittext;

  @NonNull
  public final TextView mCubeText;

  protected FragmentMeterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton helpButton, EditText leftEdittext, TextView mCubeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
    this.leftEdittext = leftEdittext;
    this.mCubeText = mCubeText;
  }

  /**
   * The inflated variant follows the configuration; its root tag picks the subclass.
   */
  @NonNull
  public static FragmentMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeterBinding>inflateInternal(inflater, R.layout.fragment_meter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeterBinding>inflateInternal(inflater, R.layout.fragment_meter, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_meter, either variant.
   */
  public static FragmentMeterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeterBinding)bind(component, view, R.layout.fragment_meter);
  }
}
