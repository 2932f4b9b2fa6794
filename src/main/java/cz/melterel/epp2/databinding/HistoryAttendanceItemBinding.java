package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cz.melterel.epp2.R;

public final class HistoryAttendanceItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is a ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnModify;

  @NonNull
  public final View divider17;

  @NonNull
  public final Guideline guideline8;

  /**
   * textView17, textView19 and textView23 are ImageView fields, matching the types the lookups in
   * bind assign to them.
   */
  @NonNull
  public final ImageView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ImageView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final ImageView textView23;

  @NonNull
  public final TextView tvArrivalTimeItem;

  @NonNull
  public final TextView tvCommentLine;

  @NonNull
  public final TextView tvDepartureTimeItem;

  @NonNull
  public final TextView tvWorkPlace;

  @NonNull
  public final TextView tvWorkType;

  private HistoryAttendanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull Button btnModify, @NonNull View divider17,
      @NonNull Guideline guideline8, @NonNull ImageView textView17, @NonNull TextView textView18,
      @NonNull ImageView textView19, @NonNull TextView textView20, @NonNull ImageView textView23,
      @NonNull TextView tvArrivalTimeItem, @NonNull TextView tvCommentLine,
      @NonNull TextView tvDepartureTimeItem, @NonNull TextView tvWorkPlace,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnModify = btnModify;
    this.divider17 = divider17;
    this.guideline8 = guideline8;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.tvArrivalTimeItem = tvArrivalTimeItem;
    this.tvCommentLine = tvCommentLine;
    this.tvDepartureTimeItem = tvDepartureTimeItem;
    this.tvWorkPlace = tvWorkPlace;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's root layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static HistoryAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true, the root is added
   * afterwards, so parent must then be non-null or addView throws a NullPointerException. Passing
   * a parent still lets the inflater build fitting layout parameters.
   */
  @NonNull
  public static HistoryAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_attendance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAttendanceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. id always
    // holds the id of the lookup in progress, so after a break it names the missing view. Example:
    // if tv_comment_line is absent, the last three lookups are never tried and the message names
    // tv_comment_line.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnModify;
      Button btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = rootView.findViewById(id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.textView17;
      ImageView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      ImageView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView23;
      ImageView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time_item;
      TextView tvArrivalTimeItem = rootView.findViewById(id);
      if (tvArrivalTimeItem == null) {
        break missingId;
      }

      id = R.id.tv_comment_line;
      TextView tvCommentLine = rootView.findViewById(id);
      if (tvCommentLine == null) {
        break missingId;
      }

      id = R.id.tv_departure_time_item;
      TextView tvDepartureTimeItem = rootView.findViewById(id);
      if (tvDepartureTimeItem == null) {
        break missingId;
      }

      id = R.id.tv_work_place;
      TextView tvWorkPlace = rootView.findViewById(id);
      if (tvWorkPlace == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = rootView.findViewById(id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new HistoryAttendanceItemBinding((ConstraintLayout) rootView, btnDelete, btnModify,
          divider17, guideline8, textView17, textView18, textView19, textView20, textView23,
          tvArrivalTimeItem, tvCommentLine, tvDepartureTimeItem, tvWorkPlace, tvWorkType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
