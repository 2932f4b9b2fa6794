/*
 * Gives typed access to the views of the activity_login layout. A caller gets an instance from an
 * inflate overload, which inflates the layout by resource id and binds it, or from bind, which
 * wraps a view tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. The
 * concrete subclass fills every view field once, in the constructor.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

/**
 * Holds the views of activity_login, one final, non-null field per view that has an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The fields are listed in alphabetical order, not layout order, and callers read them directly
   * instead of calling findViewById.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkBoxSavedLogin;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final EditText usernameEditText;

  /**
   * The parameters follow the field order. Both EditTexts share a type, so swapping them still
   * compiles but binds the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox checkBoxSavedLogin, EditText passwordEditText,
      ProgressBar progressBar, TextView tvError, EditText usernameEditText) {
    // The Impl subclass passes zero for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.checkBoxSavedLogin = checkBoxSavedLogin;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.tvError = tvError;
    this.usernameEditText = usernameEditText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the data binding library builds for the inflated tree.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * This overload has no parent, so the root view gets no layout parameters until a container
   * adopts it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Use this when the view tree already exists and only the typed fields are needed.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_login layout. The result is cast to
    // this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
