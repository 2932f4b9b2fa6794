package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cz.melterel.epp2.R;

public final class ItemTemplateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDeleteTemplate;

  @NonNull
  public final ImageButton btnRenameTemplate;

  @NonNull
  public final View divider17;

  @NonNull
  public final TextView tvTemplateName;

  private ItemTemplateNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDeleteTemplate, @NonNull ImageButton btnRenameTemplate,
      @NonNull View divider17, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.btnDeleteTemplate = btnDeleteTemplate;
    this.btnRenameTemplate = btnRenameTemplate;
    this.divider17 = divider17;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below. A true value with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_template_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress for the error message. Example: if btnRenameTemplate is
    // absent, the divider and name lookups are skipped and the exception names btnRenameTemplate.
    missingId: {
      id = R.id.btnDeleteTemplate;
      ImageButton btnDeleteTemplate = rootView.findViewById(id);
      if (btnDeleteTemplate == null) {
        break missingId;
      }

      id = R.id.btnRenameTemplate;
      ImageButton btnRenameTemplate = rootView.findViewById(id);
      if (btnRenameTemplate == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = rootView.findViewById(id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemTemplateNameBinding((ConstraintLayout) rootView, btnDeleteTemplate,
          btnRenameTemplate, divider17, tvTemplateName);
    }
    // The message carries the full resource name of the first missing id, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
