package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

/**
 * Holds the views of fragment_current_attendance. cardAttendanceParameters is the binding of the
 * included card_last_record layout, not a view.
 */
public abstract class FragmentCurrentAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMissedDays;

  @NonNull
  public final Button btnOverview;

  @NonNull
  public final Button btnSendDeparture;

  @NonNull
  public final Button btnShowEmpList;

  @NonNull
  public final Button btnTodayAttendance;

  @NonNull
  public final CardLastRecordBinding cardAttendanceParameters;

  @NonNull
  public final View divider7;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvErrorCurrentFragment;

  /**
   * The parameters follow the field order. The five Buttons share a type, so two swapped arguments
   * still compile but bind the wrong views.
   */
  protected FragmentCurrentAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMissedDays, Button btnOverview, Button btnSendDeparture,
      Button btnShowEmpList, Button btnTodayAttendance,
      CardLastRecordBinding cardAttendanceParameters, View divider7, ProgressBar pbLoading,
      TextView tvErrorCurrentFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMissedDays = btnMissedDays;
    this.btnOverview = btnOverview;
    this.btnSendDeparture = btnSendDeparture;
    this.btnShowEmpList = btnShowEmpList;
    this.btnTodayAttendance = btnTodayAttendance;
    this.cardAttendanceParameters = cardAttendanceParameters;
    // Marks the included binding as contained in this one, so its rebinds go through this
    // binding.
    setContainedBinding(this.cardAttendanceParameters);
    this.divider7 = divider7;
    this.pbLoading = pbLoading;
    this.tvErrorCurrentFragment = tvErrorCurrentFragment;
  }

  @NonNull
  public static FragmentCurrentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root lets the inflated view take layout params from that parent. attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<FragmentCurrentAttendanceBinding>inflateInternal(inflater, R.layout.fragment_current_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<FragmentCurrentAttendanceBinding>inflateInternal(inflater, R.layout.fragment_current_attendance, null, false, component);
  }

  public static FragmentCurrentAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrentAttendanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a fragment_current_attendance layout. The result is
    // cast to this type.
    return (FragmentCurrentAttendanceBinding)bind(component, view, R.layout.fragment_current_attendance);
  }
}
