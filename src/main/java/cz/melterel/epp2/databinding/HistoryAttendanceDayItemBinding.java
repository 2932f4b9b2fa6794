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
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.epp2.R;

/**
 * Holds the views of history_attendance_day_item. All fields are final and annotated non-null.
 * The root itself has no field; it is reached through getRoot().
 */
public abstract class HistoryAttendanceDayItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDayNameItemHeader;

  @NonNull
  public final TextView tvItemHeaderDate;

  /**
   * The two TextView parameters share a type, so swapping them still compiles but binds the wrong
   * views.
   */
  protected HistoryAttendanceDayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButton, RecyclerView recyclerView,
      TextView tvDayNameItemHeader, TextView tvItemHeaderDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.recyclerView = recyclerView;
    this.tvDayNameItemHeader = tvDayNameItemHeader;
    this.tvItemHeaderDate = tvItemHeaderDate;
  }

  @NonNull
  public static HistoryAttendanceDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAttendanceDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root lets the inflated view take layout params from that parent. attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<HistoryAttendanceDayItemBinding>inflateInternal(inflater, R.layout.history_attendance_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryAttendanceDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryAttendanceDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<HistoryAttendanceDayItemBinding>inflateInternal(inflater, R.layout.history_attendance_day_item, null, false, component);
  }

  public static HistoryAttendanceDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryAttendanceDayItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a history_attendance_day_item layout. The result is
    // cast to this type.
    return (HistoryAttendanceDayItemBinding)bind(component, view, R.layout.history_attendance_day_item);
  }
}
