/*
 * Gives the filters screen typed access to its four views with ids and holds the
 * FiltersFragmentViewModel variable. The inflate and bind overloads differ only in parent,
 * attachment and component. Each passes the activity_filters layout id to ViewDataBinding or
 * DataBindingUtil, which create the concrete subclass and pass its views to the protected
 * constructor. The views are final after construction. The view model is the only state that can
 * be replaced, through the abstract setter.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.filters.FiltersFragmentViewModel;

/**
 * Typed references to the views with ids in activity_filters, plus the FiltersFragmentViewModel
 * variable. Inflated by FiltersFragment; the recycler gets its layout manager in code.
 */
public abstract class ActivityFiltersBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final ImageButton filterBack;

  @NonNull
  public final RecyclerView recyclerFilters;

  @NonNull
  public final Button resetFilterButton;

  @Bindable
  protected FiltersFragmentViewModel mFiltersFragmentVM;

  /**
   * The views come in already found by id, in the field order of this class.
   */
  protected ActivityFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFilter, ImageButton filterBack, RecyclerView recyclerFilters,
      Button resetFilterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.filterBack = filterBack;
    this.recyclerFilters = recyclerFilters;
    this.resetFilterButton = resetFilterButton;
  }

  /**
   * Abstract so that the subclass owns the choice of what a new view model invalidates.
   */
  public abstract void setFiltersFragmentVM(@Nullable FiltersFragmentViewModel filtersFragmentVM);

  @Nullable
  public FiltersFragmentViewModel getFiltersFragmentVM() {
    return mFiltersFragmentVM;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout params and the view is not added to
    // it.
    return ViewDataBinding.<ActivityFiltersBinding>inflateInternal(inflater, R.layout.activity_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityFiltersBinding>inflateInternal(inflater, R.layout.activity_filters, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_filters.
   */
  public static ActivityFiltersBinding bind(@NonNull View view) {
    // Binds an already-inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_filters, since the layout id picks the
    // binding class.
    return (ActivityFiltersBinding)bind(component, view, R.layout.activity_filters);
  }
}
