/*
 * Gives the main navigation screen typed access to its fragment container and bottom navigation
 * bar, and holds the MainNavigationActivityViewModel variable. Each static inflate and bind method
 * picks a parent, an attachment and a component. It then passes the activity_main_navigation
 * layout id to ViewDataBinding or DataBindingUtil, which create the concrete subclass and hand its
 * two views to the protected constructor. After that, only the view model can change.
 */
package it.britevex.customerarea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.britevex.customerarea.R;
import it.britevex.customerarea.ui.MainNavigationActivityViewModel;

/**
 * Typed references to the views with ids in activity_main_navigation, plus the
 * MainNavigationActivityViewModel variable. The tab fragments are placed in frameFragmentholder.
 */
public abstract class ActivityMainNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameFragmentholder;

  @NonNull
  public final BottomNavigationView navigationView;

  @Bindable
  protected MainNavigationActivityViewModel mMainNavigationActivityVM;

  /**
   * Both views arrive already found by id and are stored as they are.
   */
  protected ActivityMainNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFragmentholder, BottomNavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFragmentholder = frameFragmentholder;
    this.navigationView = navigationView;
  }

  /**
   * Abstract so that the subclass decides whether a new view model marks anything for rebinding.
   */
  public abstract void setMainNavigationActivityVM(
      @Nullable MainNavigationActivityViewModel mainNavigationActivityVM);

  @Nullable
  public MainNavigationActivityViewModel getMainNavigationActivityVM() {
    return mMainNavigationActivityVM;
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends its layout params.
    return ViewDataBinding.<ActivityMainNavigationBinding>inflateInternal(inflater, R.layout.activity_main_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params apply.
    return ViewDataBinding.<ActivityMainNavigationBinding>inflateInternal(inflater, R.layout.activity_main_navigation, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_main_navigation.
   */
  public static ActivityMainNavigationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_main_navigation for the cast to hold.
    return (ActivityMainNavigationBinding)bind(component, view, R.layout.activity_main_navigation);
  }
}
