package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cz.melterel.epp2.R;

public final class ItemUnfilledDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUnfilledDate;

  private ItemUnfilledDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvUnfilledDate) {
    this.rootView = rootView;
    this.tvUnfilledDate = tvUnfilledDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnfilledDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnfilledDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_unfilled_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnfilledDayBinding bind(@NonNull View rootView) {
    int id;
    // One lookup only: if tv_unfilled_date is absent, id still holds it when the break reaches the
    // exception below.
    missingId: {
      id = R.id.tv_unfilled_date;
      TextView tvUnfilledDate = rootView.findViewById(id);
      if (tvUnfilledDate == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemUnfilledDayBinding((ConstraintLayout) rootView, tvUnfilledDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
