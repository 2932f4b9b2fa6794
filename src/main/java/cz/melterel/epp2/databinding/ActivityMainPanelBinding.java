package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

/**
 * Binding for activity_main_panel. Its only child is a fragment tag (the nav host); data binding
 * skips fragment tags, so the class has no view fields.
 */
public abstract class ActivityMainPanelBinding extends ViewDataBinding {
  protected ActivityMainPanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root lets the inflated view take layout params from that parent. attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<ActivityMainPanelBinding>inflateInternal(inflater, R.layout.activity_main_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<ActivityMainPanelBinding>inflateInternal(inflater, R.layout.activity_main_panel, null, false, component);
  }

  public static ActivityMainPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_main_panel layout. The result is cast to
    // this type.
    return (ActivityMainPanelBinding)bind(component, view, R.layout.activity_main_panel);
  }
}
