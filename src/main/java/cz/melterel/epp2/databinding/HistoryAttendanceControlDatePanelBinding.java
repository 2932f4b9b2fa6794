/*
 * Abstract data-binding class for the week navigation panel. It exposes the panel's previous-week
 * button, next-week button and week label as fields. HistoryAttendanceControlDatePanelBindingImpl
 * finds those views in the inflated layout and hands them to the protected constructor. The
 * inflate and bind overloads that take no component pass DataBindingUtil's default component on to
 * their deprecated counterparts. Those counterparts do the work through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, using
 * R.layout.history_attendance_control_date_panel.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

/**
 * Holds the views of history_attendance_control_date_panel. All fields are final and annotated
 * non-null.
 */
public abstract class HistoryAttendanceControlDatePanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNextWeek;

  @NonNull
  public final ImageButton btnPrevWeek;

  @NonNull
  public final TextView tvCurrentWeek;

  /**
   * The two ImageButton parameters share a type, so swapping them still compiles but binds the
   * wrong buttons.
   */
  protected HistoryAttendanceControlDatePanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnNextWeek, ImageButton btnPrevWeek,
      TextView tvCurrentWeek) {
    // The Impl passes a local field count of 0, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextWeek = btnNextWeek;
    this.btnPrevWeek = btnPrevWeek;
    this.tvCurrentWeek = tvCurrentWeek;
  }

  @NonNull
  public static HistoryAttendanceControlDatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAttendanceControlDatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root; if it is false, a non-null root only
    // supplies its layout parameters.
    return ViewDataBinding.<HistoryAttendanceControlDatePanelBinding>inflateInternal(inflater, R.layout.history_attendance_control_date_panel, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryAttendanceControlDatePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAttendanceControlDatePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated unattached and gets no
    // layout parameters from a container.
    return ViewDataBinding.<HistoryAttendanceControlDatePanelBinding>inflateInternal(inflater, R.layout.history_attendance_control_date_panel, null, false, component);
  }

  public static HistoryAttendanceControlDatePanelBinding bind(@NonNull View view) {
    // Goes through the deprecated overload with the default component, as the inflate overloads
    // do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryAttendanceControlDatePanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a history_attendance_control_date_panel layout. The
    // result is cast to this type.
    return (HistoryAttendanceControlDatePanelBinding)bind(component, view, R.layout.history_attendance_control_date_panel);
  }
}
