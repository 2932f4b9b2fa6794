/*
 * Declares typed handles for the template layout: two buttons, a name EditText, a RecyclerView,
 * four text views, a divider and a guideline. A subclass supplies these views through the
 * protected constructor, which only stores them. The static inflate and bind factories route
 * through ViewDataBinding with R.layout.fragment_template, using the default DataBindingComponent
 * unless one is passed.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.epp2.R;

public abstract class FragmentTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmNewTemplate;

  @NonNull
  public final Button btnOverwrite;

  /**
   * Typed as a plain View and guideline11 as a ConstraintLayout Guideline; both shape the layout
   * rather than take input.
   */
  @NonNull
  public final View divider16;

  @NonNull
  public final EditText etNewTemplateName;

  @NonNull
  public final Guideline guideline11;

  /**
   * The list widget only; callers attach its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  /**
   * Parameters follow field-name order. Several neighbours share a type, such as the two Buttons
   * and the four TextViews, so a swapped argument still compiles but binds the wrong view.
   */
  protected FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmNewTemplate, Button btnOverwrite, View divider16,
      EditText etNewTemplateName, Guideline guideline11, RecyclerView rvTemplate,
      TextView textView21, TextView textView22, TextView textView24, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmNewTemplate = btnConfirmNewTemplate;
    this.btnOverwrite = btnOverwrite;
    this.divider16 = divider16;
    this.etNewTemplateName = etNewTemplateName;
    this.guideline11 = guideline11;
    this.rvTemplate = rvTemplate;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView24 = textView24;
    this.textView26 = textView26;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component; attachToRoot controls whether
    // the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters from a container are not
    // applied.
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, null, false, component);
  }

  public static FragmentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree rather than inflating; the cast assumes the view was inflated from
    // fragment_template.
    return (FragmentTemplateBinding)bind(component, view, R.layout.fragment_template);
  }
}
