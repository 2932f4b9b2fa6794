/*
 * Exposes the eight TextViews that have ids in the card_last_record layout as public final fields.
 * An instance comes from an inflate overload, which inflates the layout and binds it, or from
 * bind, which wraps a view tree built elsewhere. FragmentCurrentAttendanceBinding holds one as
 * cardAttendanceParameters for the card included in its own layout. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that take one.
 */
package cz.melterel.epp2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

/**
 * Holds the views of card_last_record, one final, non-null TextView per view that has an id.
 */
public abstract class CardLastRecordBinding extends ViewDataBinding {
  /**
   * textView16 is named after its layout id. The Impl fills it from slot 1, the first id in the
   * layout.
   */
  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvActivityType;

  @NonNull
  public final TextView tvArrivTime;

  @NonNull
  public final TextView tvCommentArrival;

  @NonNull
  public final TextView tvCommentDeparture;

  @NonNull
  public final TextView tvLeaveTime;

  @NonNull
  public final TextView tvSpendTime;

  @NonNull
  public final TextView tvWorkPlaceLocation;

  /**
   * The parameters follow the field order. All are TextViews, so two swapped arguments still
   * compile but bind the wrong views.
   */
  protected CardLastRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView16, TextView tvActivityType, TextView tvArrivTime,
      TextView tvCommentArrival, TextView tvCommentDeparture, TextView tvLeaveTime,
      TextView tvSpendTime, TextView tvWorkPlaceLocation) {
    // The Impl subclass passes zero for _localFieldCount, so the superclass observes no fields for
    // this card.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView16 = textView16;
    this.tvActivityType = tvActivityType;
    this.tvArrivTime = tvArrivTime;
    this.tvCommentArrival = tvCommentArrival;
    this.tvCommentDeparture = tvCommentDeparture;
    this.tvLeaveTime = tvLeaveTime;
    this.tvSpendTime = tvSpendTime;
    this.tvWorkPlaceLocation = tvWorkPlaceLocation;
  }

  /**
   * With attachToRoot true the card is added to root; with false, root only supplies layout
   * parameters for the card's root.
   */
  @NonNull
  public static CardLastRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLastRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the data binding library builds for the inflated tree.
    return ViewDataBinding.<CardLastRecordBinding>inflateInternal(inflater, R.layout.card_last_record, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent, so the card root has no layout parameters until a
   * container adopts it.
   */
  @NonNull
  public static CardLastRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardLastRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<CardLastRecordBinding>inflateInternal(inflater, R.layout.card_last_record, null, false, component);
  }

  /**
   * Use this when the card view already exists and only the typed fields are needed.
   */
  public static CardLastRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardLastRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a card_last_record layout. The result is cast to
    // this type.
    return (CardLastRecordBinding)bind(component, view, R.layout.card_last_record);
  }
}
