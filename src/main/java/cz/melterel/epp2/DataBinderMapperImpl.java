/*
 * Resolves data binding objects for the app's eleven binding layouts and translates between layout
 * tags, layout resource ids and binding ids. getDataBinder turns a layout resource id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the inflated root view carries the
 * expected "layout/<name>_0" tag, and constructs the matching binding class. getLayoutId goes the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads InnerBrLookup. All three tables are static, filled once in static
 * initializers and only read afterwards, and collectDependencies adds the base adapters library
 * mapper.
 */
package cz.melterel.epp2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.databinding.ActivityLoginBindingImpl;
import cz.melterel.epp2.databinding.ActivityMainPanelBindingImpl;
import cz.melterel.epp2.databinding.CardLastRecordBindingImpl;
import cz.melterel.epp2.databinding.FragmentCurrentAttendanceBindingImpl;
import cz.melterel.epp2.databinding.FragmentEmpListBindingImpl;
import cz.melterel.epp2.databinding.FragmentNewAttendanceBindingImpl;
import cz.melterel.epp2.databinding.FragmentTemplateBindingImpl;
import cz.melterel.epp2.databinding.FragmentUnfilledDaysBindingImpl;
import cz.melterel.epp2.databinding.HistoryAttendanceControlDatePanelBindingImpl;
import cz.melterel.epp2.databinding.HistoryAttendanceDayItemBindingImpl;
import cz.melterel.epp2.databinding.HistoryAttendanceFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 11 with no 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAINPANEL = 2;

  private static final int LAYOUT_CARDLASTRECORD = 3;

  private static final int LAYOUT_FRAGMENTCURRENTATTENDANCE = 4;

  private static final int LAYOUT_FRAGMENTEMPLIST = 5;

  private static final int LAYOUT_FRAGMENTNEWATTENDANCE = 6;

  private static final int LAYOUT_FRAGMENTTEMPLATE = 7;

  private static final int LAYOUT_FRAGMENTUNFILLEDDAYS = 8;

  private static final int LAYOUT_HISTORYATTENDANCECONTROLDATEPANEL = 9;

  private static final int LAYOUT_HISTORYATTENDANCEDAYITEM = 10;

  private static final int LAYOUT_HISTORYATTENDANCEFRAGMENT = 11;

  /**
   * Initial capacity 11 matches the eleven entries put below; keys are layout resource ids, values
   * are the local codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout added to the binding set needs an entry here, a case in the switch below and a tag
    // in InnerLayoutIdLookup, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.activity_main_panel, LAYOUT_ACTIVITYMAINPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.card_last_record, LAYOUT_CARDLASTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.fragment_current_attendance, LAYOUT_FRAGMENTCURRENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.fragment_emp_list, LAYOUT_FRAGMENTEMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.fragment_new_attendance, LAYOUT_FRAGMENTNEWATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.fragment_unfilled_days, LAYOUT_FRAGMENTUNFILLEDDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.history_attendance_control_date_panel, LAYOUT_HISTORYATTENDANCECONTROLDATEPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.history_attendance_day_item, LAYOUT_HISTORYATTENDANCEDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.melterel.epp2.R.layout.history_attendance_fragment, LAYOUT_HISTORYATTENDANCEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.card_last_record maps to 3 and selects the card_last_record case,
    // while any id not put above yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root view has no tag fails
      // with a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Calling equals on the literal lets a non-String tag fail the comparison without a
          // cast; only the _0 suffix is accepted, so a tag such as layout/activity_login_1 reaches
          // the throw below.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPANEL: {
          if ("layout/activity_main_panel_0".equals(tag)) {
            return new ActivityMainPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLASTRECORD: {
          if ("layout/card_last_record_0".equals(tag)) {
            return new CardLastRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_last_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTATTENDANCE: {
          if ("layout/fragment_current_attendance_0".equals(tag)) {
            return new FragmentCurrentAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLIST: {
          if ("layout/fragment_emp_list_0".equals(tag)) {
            return new FragmentEmpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emp_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWATTENDANCE: {
          if ("layout/fragment_new_attendance_0".equals(tag)) {
            return new FragmentNewAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPLATE: {
          if ("layout/fragment_template_0".equals(tag)) {
            return new FragmentTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNFILLEDDAYS: {
          if ("layout/fragment_unfilled_days_0".equals(tag)) {
            return new FragmentUnfilledDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unfilled_days is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYATTENDANCECONTROLDATEPANEL: {
          if ("layout/history_attendance_control_date_panel_0".equals(tag)) {
            return new HistoryAttendanceControlDatePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_attendance_control_date_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYATTENDANCEDAYITEM: {
          if ("layout/history_attendance_day_item_0".equals(tag)) {
            return new HistoryAttendanceDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_attendance_day_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYATTENDANCEFRAGMENT: {
          if ("layout/history_attendance_fragment_0".equals(tag)) {
            return new HistoryAttendanceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_attendance_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; no layout here has a multi-view case, so a known id
      // with a tagged first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same result as a tag with no entry in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag such as layout/missing_0
    // returns 0 rather than throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys without an entry, so only 0 resolves, to "_all", and
    // every other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency: the base adapters mapper from the data binding
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-id names; as a nested static class it is initialized on first access, when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId; it holds resource ids, not the local codes of
   * INTERNAL_LAYOUT_ID_LOOKUP, and is initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Keys must equal the tag literals that getDataBinder compares against, or getLayoutId and
      // getDataBinder disagree about a layout.
      sKeys.put("layout/activity_login_0", cz.melterel.epp2.R.layout.activity_login);
      sKeys.put("layout/activity_main_panel_0", cz.melterel.epp2.R.layout.activity_main_panel);
      sKeys.put("layout/card_last_record_0", cz.melterel.epp2.R.layout.card_last_record);
      sKeys.put("layout/fragment_current_attendance_0", cz.melterel.epp2.R.layout.fragment_current_attendance);
      sKeys.put("layout/fragment_emp_list_0", cz.melterel.epp2.R.layout.fragment_emp_list);
      sKeys.put("layout/fragment_new_attendance_0", cz.melterel.epp2.R.layout.fragment_new_attendance);
      sKeys.put("layout/fragment_template_0", cz.melterel.epp2.R.layout.fragment_template);
      sKeys.put("layout/fragment_unfilled_days_0", cz.melterel.epp2.R.layout.fragment_unfilled_days);
      sKeys.put("layout/history_attendance_control_date_panel_0", cz.melterel.epp2.R.layout.history_attendance_control_date_panel);
      sKeys.put("layout/history_attendance_day_item_0", cz.melterel.epp2.R.layout.history_attendance_day_item);
      sKeys.put("layout/history_attendance_fragment_0", cz.melterel.epp2.R.layout.history_attendance_fragment);
    }
  }
}
