/*
 * Gives typed access to the header TextView and the RecyclerView of the fragment_unfilled_days
 * layout. The inflate overloads inflate the layout by resource id and bind it, while the bind
 * overloads wrap a view tree that already exists. The overloads without a component fetch
 * DataBindingUtil's default and forward to the deprecated ones. FragmentUnfilledDaysBindingImpl
 * fills both fields once, in its constructor.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.epp2.R;

/**
 * Holds the views of fragment_unfilled_days. Both fields are final and annotated non-null.
 */
public abstract class FragmentUnfilledDaysBinding extends ViewDataBinding {
  /**
   * The fields are listed alphabetically, so the RecyclerView comes first even though the header
   * comes first in the layout.
   */
  @NonNull
  public final RecyclerView rvUnfilledItems;

  /**
   * This field comes from R.id.tv_header_unfilled_days.
   */
  @NonNull
  public final TextView tvHeaderUnfilledDays;

  /**
   * The two view parameters have different types, so swapping them fails to compile.
   */
  protected FragmentUnfilledDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvUnfilledItems, TextView tvHeaderUnfilledDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUnfilledItems = rvUnfilledItems;
    this.tvHeaderUnfilledDays = tvHeaderUnfilledDays;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentUnfilledDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnfilledDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnfilledDaysBinding>inflateInternal(inflater, R.layout.fragment_unfilled_days, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the root view gets no layout parameters until a container
   * adopts it.
   */
  @NonNull
  public static FragmentUnfilledDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnfilledDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentUnfilledDaysBinding>inflateInternal(inflater, R.layout.fragment_unfilled_days, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example one inflated without this class.
   */
  public static FragmentUnfilledDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnfilledDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_unfilled_days layout. The result is cast
    // to this type.
    return (FragmentUnfilledDaysBinding)bind(component, view, R.layout.fragment_unfilled_days);
  }
}
