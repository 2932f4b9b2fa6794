/*
 * Declares final, typed handles for every id-bearing view of the new-attendance layout. These
 * include arrival and departure date and time text views with their image buttons, three spinners,
 * two comment fields, send and template buttons, an error text and a progress bar. They also
 * include ConstraintLayout helpers: four barriers, a guideline and a divider. The protected
 * constructor only copies its arguments into those fields. The static inflate and bind factories
 * resolve the concrete binding for R.layout.fragment_new_attendance through ViewDataBinding, using
 * the default DataBindingComponent unless a component is passed.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

public abstract class FragmentNewAttendanceBinding extends ViewDataBinding {
  /**
   * The four Barrier fields and guideline7 are ConstraintLayout helpers; they are exposed like
   * other views but have no input of their own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ImageButton btnChooseArrivDate;

  @NonNull
  public final ImageButton btnChooseArrivTime;

  @NonNull
  public final ImageButton btnChooseDepartureDate;

  @NonNull
  public final ImageButton btnChooseDepartureTime;

  @NonNull
  public final Button btnDisplayTemplateFragment;

  @NonNull
  public final Button btnSendAttendance;

  /**
   * Held as a plain View, so callers get no widget-specific API for the divider.
   */
  @NonNull
  public final View divider14;

  /**
   * Both comment fields are EditText, so their text is read directly from these handles.
   */
  @NonNull
  public final EditText etArrivalComment;

  @NonNull
  public final EditText etDepartureComment;

  @NonNull
  public final Guideline guideline7;

  /**
   * Typed as ProgressBar; callers toggle it through standard View visibility methods.
   */
  @NonNull
  public final ProgressBar pbLoadingNewAttendance;

  /**
   * Three Spinner handles; the adapters and selection listeners are attached by callers, not here.
   */
  @NonNull
  public final Spinner spinnerChooseWorkPlace;

  @NonNull
  public final Spinner spinnerChooseWorktype;

  @NonNull
  public final Spinner spinnerFillTemplate;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvArrivalDate;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvDepartureTime;

  /**
   * A TextView reserved for error text; this class never writes to it.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStaticFragNewAttendanceArrival;

  @NonNull
  public final TextView tvStaticFragNewAttendanceArrivalComment;

  @NonNull
  public final TextView tvStaticFragNewAttendanceDeparture;

  @NonNull
  public final TextView tvStaticFragNewAttendanceDepartureComment;

  @NonNull
  public final TextView tvStaticFragNewAttendanceWorkplace;

  /**
   * Parameters are ordered by field name, matching the superclass call in the implementation,
   * which picks a slot for each. Many adjacent parameters share a type, so swapping two still
   * compiles but wires the wrong view to a field.
   */
  protected FragmentNewAttendanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier1, Barrier barrier2, Barrier barrier3,
      ImageButton btnChooseArrivDate, ImageButton btnChooseArrivTime,
      ImageButton btnChooseDepartureDate, ImageButton btnChooseDepartureTime,
      Button btnDisplayTemplateFragment, Button btnSendAttendance, View divider14,
      EditText etArrivalComment, EditText etDepartureComment, Guideline guideline7,
      ProgressBar pbLoadingNewAttendance, Spinner spinnerChooseWorkPlace,
      Spinner spinnerChooseWorktype, Spinner spinnerFillTemplate, TextView textView19,
      TextView textView25, TextView tvArrivalDate, TextView tvArrivalTime, TextView tvDepartureDate,
      TextView tvDepartureTime, TextView tvError, TextView tvStaticFragNewAttendanceArrival,
      TextView tvStaticFragNewAttendanceArrivalComment,
      TextView tvStaticFragNewAttendanceDeparture,
      TextView tvStaticFragNewAttendanceDepartureComment,
      TextView tvStaticFragNewAttendanceWorkplace) {
    // Passes the local field count on unchanged; the implementation supplies 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.btnChooseArrivDate = btnChooseArrivDate;
    this.btnChooseArrivTime = btnChooseArrivTime;
    this.btnChooseDepartureDate = btnChooseDepartureDate;
    this.btnChooseDepartureTime = btnChooseDepartureTime;
    this.btnDisplayTemplateFragment = btnDisplayTemplateFragment;
    this.btnSendAttendance = btnSendAttendance;
    this.divider14 = divider14;
    this.etArrivalComment = etArrivalComment;
    this.etDepartureComment = etDepartureComment;
    this.guideline7 = guideline7;
    this.pbLoadingNewAttendance = pbLoadingNewAttendance;
    this.spinnerChooseWorkPlace = spinnerChooseWorkPlace;
    this.spinnerChooseWorktype = spinnerChooseWorktype;
    this.spinnerFillTemplate = spinnerFillTemplate;
    this.textView19 = textView19;
    this.textView25 = textView25;
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureDate = tvDepartureDate;
    this.tvDepartureTime = tvDepartureTime;
    this.tvError = tvError;
    this.tvStaticFragNewAttendanceArrival = tvStaticFragNewAttendanceArrival;
    this.tvStaticFragNewAttendanceArrivalComment = tvStaticFragNewAttendanceArrivalComment;
    this.tvStaticFragNewAttendanceDeparture = tvStaticFragNewAttendanceDeparture;
    this.tvStaticFragNewAttendanceDepartureComment = tvStaticFragNewAttendanceDepartureComment;
    this.tvStaticFragNewAttendanceWorkplace = tvStaticFragNewAttendanceWorkplace;
  }

  @NonNull
  public static FragmentNewAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true for attachToRoot adds the inflated tree to root before returning.
    return ViewDataBinding.<FragmentNewAttendanceBinding>inflateInternal(inflater, R.layout.fragment_new_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters applied, so the caller adds the root
    // view where it belongs.
    return ViewDataBinding.<FragmentNewAttendanceBinding>inflateInternal(inflater, R.layout.fragment_new_attendance, null, false, component);
  }

  public static FragmentNewAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the cast holds only if the view was inflated from
    // fragment_new_attendance.
    return (FragmentNewAttendanceBinding)bind(component, view, R.layout.fragment_new_attendance);
  }
}
