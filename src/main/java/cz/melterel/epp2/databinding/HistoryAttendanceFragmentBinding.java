/*
 * Abstract data-binding class for the weekly attendance history screen. Its protected constructor
 * stores each view in a final field, and each included layout as that layout's own binding. The
 * week panel is held as a HistoryAttendanceControlDatePanelBinding and each of the seven days as a
 * HistoryAttendanceDayItemBinding. The inflate overloads that take no component forward
 * DataBindingUtil's default component to the deprecated overloads, which inflate
 * R.layout.history_attendance_fragment through ViewDataBinding.inflateInternal. bind wraps an
 * existing root the same way, through ViewDataBinding.bind.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

/**
 * Holds the views of history_attendance_fragment: eight dividers, the included week control panel,
 * the seven included day items, the loading bar and the employee name. All fields are final and
 * annotated non-null.
 */
public abstract class HistoryAttendanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * The included week panel is held as its own binding, so its views are reached through it, e.g.
   * historyControlPanel.btnNextWeek.
   */
  @NonNull
  public final HistoryAttendanceControlDatePanelBinding historyControlPanel;

  @NonNull
  public final HistoryAttendanceDayItemBinding itemDayFriday;

  /**
   * A day's header texts, button and list are reached through its binding, e.g.
   * itemDayMonday.recyclerView.
   */
  @NonNull
  public final HistoryAttendanceDayItemBinding itemDayMonday;

  @NonNull
  public final HistoryAttendanceDayItemBinding itemDaySaturday;

  @NonNull
  public final HistoryAttendanceDayItemBinding itemDaySunday;

  @NonNull
  public final HistoryAttendanceDayItemBinding itemDayThursday;

  @NonNull
  public final HistoryAttendanceDayItemBinding itemDayTuesday;

  @NonNull
  public final HistoryAttendanceDayItemBinding itemDayWednesday;

  /**
   * This field and the text view below are plain views and, unlike the included bindings, are not
   * registered as contained.
   */
  @NonNull
  public final ProgressBar pbHistoryLoading;

  /**
   * This field comes from R.id.tv_employee_name_history_frag.
   */
  @NonNull
  public final TextView tvEmployeeNameHistoryFrag;

  /**
   * Parameters follow the field order, which is alphabetical: divider10 comes before divider8.
   * The seven day items share a type, so swapping two of them still compiles but binds the wrong
   * days. Each included binding is registered as contained, so it knows this binding as its
   * container.
   */
  protected HistoryAttendanceFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider10, View divider11, View divider12, View divider13,
      View divider15, View divider16, View divider8, View divider9,
      HistoryAttendanceControlDatePanelBinding historyControlPanel,
      HistoryAttendanceDayItemBinding itemDayFriday, HistoryAttendanceDayItemBinding itemDayMonday,
      HistoryAttendanceDayItemBinding itemDaySaturday,
      HistoryAttendanceDayItemBinding itemDaySunday,
      HistoryAttendanceDayItemBinding itemDayThursday,
      HistoryAttendanceDayItemBinding itemDayTuesday,
      HistoryAttendanceDayItemBinding itemDayWednesday, ProgressBar pbHistoryLoading,
      TextView tvEmployeeNameHistoryFrag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.historyControlPanel = historyControlPanel;
    // setContainedBinding makes this binding the panel binding's container, so a rebind the panel
    // requests is handed up to this binding instead of being scheduled on its own.
    setContainedBinding(this.historyControlPanel);
    this.itemDayFriday = itemDayFriday;
    // The seven day bindings are registered the same way, each right after its field is assigned,
    // so every included binding of the screen has this binding as its container.
    setContainedBinding(this.itemDayFriday);
    this.itemDayMonday = itemDayMonday;
    setContainedBinding(this.itemDayMonday);
    this.itemDaySaturday = itemDaySaturday;
    setContainedBinding(this.itemDaySaturday);
    this.itemDaySunday = itemDaySunday;
    setContainedBinding(this.itemDaySunday);
    this.itemDayThursday = itemDayThursday;
    setContainedBinding(this.itemDayThursday);
    this.itemDayTuesday = itemDayTuesday;
    setContainedBinding(this.itemDayTuesday);
    this.itemDayWednesday = itemDayWednesday;
    setContainedBinding(this.itemDayWednesday);
    this.pbHistoryLoading = pbHistoryLoading;
    this.tvEmployeeNameHistoryFrag = tvEmployeeNameHistoryFrag;
  }

  @NonNull
  public static HistoryAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated screen is added to root; if it is false, a non-null
    // root is used only for layout parameters.
    return ViewDataBinding.<HistoryAttendanceFragmentBinding>inflateInternal(inflater, R.layout.history_attendance_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the screen is returned unattached.
    return ViewDataBinding.<HistoryAttendanceFragmentBinding>inflateInternal(inflater, R.layout.history_attendance_fragment, null, false, component);
  }

  public static HistoryAttendanceFragmentBinding bind(@NonNull View view) {
    // Forwards the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryAttendanceFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a history_attendance_fragment layout. The result is
    // cast to this type.
    return (HistoryAttendanceFragmentBinding)bind(component, view, R.layout.history_attendance_fragment);
  }
}
