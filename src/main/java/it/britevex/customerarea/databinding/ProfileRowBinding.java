/*
 * Exposes the one view with an id in profile_row, the next arrow, and the OptionsMenu item whose
 * icon and label the subclass writes into the row. The static factories inflate profile_row or
 * wrap an inflated root, and the overloads without a component pass DataBindingUtil's default
 * component on.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.britevex.customerarea.R;
import it.britevex.customerarea.data.model.OptionsMenu;

/**
 * One row of the profile lists. The icon and the label have no id: the subclass writes them from
 * the item variable. Only the arrow, next, is exposed.
 */
public abstract class ProfileRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView next;

  @Bindable
  protected OptionsMenu mItem;

  /**
   * The next arrow is passed in by the subclass from slot 3 of its binding array; _localFieldCount
   * counts the observable fields it watches.
   */
  protected ProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
  }

  /**
   * Schedules a rebind; executePendingBindings applies it at once.
   */
  public abstract void setItem(@Nullable OptionsMenu item);

  @Nullable
  public OptionsMenu getItem() {
    // Returns the last item set, or null before any setItem; the row can still show an earlier
    // item until the pending rebind runs.
    return mItem;
  }

  @NonNull
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return ViewDataBinding.<ProfileRowBinding>inflateInternal(inflater, R.layout.profile_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileRowBinding>inflateInternal(inflater, R.layout.profile_row, null, false, component);
  }

  /**
   * Expects the root view of an inflated profile_row.
   */
  public static ProfileRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from profile_row.
    return (ProfileRowBinding)bind(component, view, R.layout.profile_row);
  }
}
