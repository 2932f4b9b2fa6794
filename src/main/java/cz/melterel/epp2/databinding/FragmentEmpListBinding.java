/*
 * Declares typed handles for the employee-list layout, which holds a search EditText and a
 * RecyclerView. The concrete subclass fills these handles through the protected constructor. The
 * inflate and bind factories all route through ViewDataBinding with R.layout.fragment_emp_list, so
 * the returned object is whichever binding the library maps to that layout.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.epp2.R;

public abstract class FragmentEmpListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchEmployee;

  @NonNull
  public final RecyclerView rvEmpList;

  /**
   * Stores each view once in a final field. The local field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentEmpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchEmployee, RecyclerView rvEmpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchEmployee = etSearchEmployee;
    this.rvEmpList = rvEmpList;
  }

  @NonNull
  public static FragmentEmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmpListBinding>inflateInternal(inflater, R.layout.fragment_emp_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentEmpListBinding>inflateInternal(inflater, R.layout.fragment_emp_list, null, false, component);
  }

  public static FragmentEmpListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmpListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the cast assumes the view came from
    // this layout.
    return (FragmentEmpListBinding)bind(component, view, R.layout.fragment_emp_list);
  }
}
