package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cz.melterel.epp2.R;

public final class ToolbarUserBinding implements ViewBinding {
  /**
   * Typed as Toolbar, so getRoot returns the toolbar directly for the caller to install.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvUsernameToolbar;

  private ToolbarUserBinding(@NonNull Toolbar rootView, @NonNull Guideline guideline3,
      @NonNull TextView toolbarTitle, @NonNull TextView tvUsernameToolbar) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.toolbarTitle = toolbarTitle;
    this.tvUsernameToolbar = tvUsernameToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView runs only when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, title, then username, and stop at the first miss. Example: if
    // toolbar_title is absent, tvUsernameToolbar is never looked up and the message names
    // toolbar_title.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvUsernameToolbar;
      TextView tvUsernameToolbar = rootView.findViewById(id);
      if (tvUsernameToolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a Toolbar, or the cast
      // throws ClassCastException.
      return new ToolbarUserBinding((Toolbar) rootView, guideline3, toolbarTitle,
          tvUsernameToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
