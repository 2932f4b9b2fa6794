/*
 * Binds the history attendance fragment layout, which embeds one date control panel and seven
 * day-item layouts, each with its own child binding. The static tables tell mapBindings where the
 * includes and the id-bearing views sit in a 20-slot array. The constructor hands those slots to
 * the superclass and clears the tags of the two container views. A single long, mDirtyFlags,
 * guarded by synchronized(this), records which child reported a change: onFieldChange sets its
 * bits, invalidateAll sets the whole-binding bit, and executeBindings clears it before rebinding
 * every child.
 */
package cz.melterel.epp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.melterel.epp2.R;

public class HistoryAttendanceFragmentBindingImpl extends HistoryAttendanceFragmentBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 20 must match the size passed to mapBindings in the constructor and
        // cover the highest slot used below, 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Includes placed under view slot 0, the root ConstraintLayout: the control panel layout
        // goes into slot 2. The name, slot and layout arrays are matched by position.
        sIncludes.setIncludes(0, 
            new String[] {"history_attendance_control_date_panel"},
            new int[] {2},
            new int[] { R.layout.history_attendance_control_date_panel});
        // Includes placed under view slot 1, the LinearLayout: seven copies of the same day-item
        // layout fill slots 3 to 9. The three arrays must stay the same length and aligned index
        // by index.
        sIncludes.setIncludes(1, 
            new String[] {"history_attendance_day_item", "history_attendance_day_item", "history_attendance_day_item", "history_attendance_day_item", "history_attendance_day_item", "history_attendance_day_item", "history_attendance_day_item"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] { R.layout.history_attendance_day_item,
                R.layout.history_attendance_day_item,
                R.layout.history_attendance_day_item,
                R.layout.history_attendance_day_item,
                R.layout.history_attendance_day_item,
                R.layout.history_attendance_day_item,
                R.layout.history_attendance_day_item});
        // Views found by their resource id rather than by tag; each id maps to a fixed slot from
        // 10 to 19, so the constructor can read them from the array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_employee_name_history_frag, 10);
        sViewsWithIds.put(R.id.divider16, 11);
        sViewsWithIds.put(R.id.divider15, 12);
        sViewsWithIds.put(R.id.pbHistoryLoading, 13);
        sViewsWithIds.put(R.id.divider8, 14);
        sViewsWithIds.put(R.id.divider9, 15);
        sViewsWithIds.put(R.id.divider10, 16);
        sViewsWithIds.put(R.id.divider11, 17);
        sViewsWithIds.put(R.id.divider12, 18);
        sViewsWithIds.put(R.id.divider13, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The containers in slots 0 and 1 have no id of their own; they are held here only so their
     * tags can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks the inflated tree once and fills a 20-element array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array by slot.
     */
    public HistoryAttendanceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HistoryAttendanceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed child bindings, matching local field ids 0 to 7 in
        // onFieldChange. The arguments follow the superclass constructor's parameter order, not
        // slot order, so the day slots are passed as 7, 3, 8, 9, 6, 4, 5.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (cz.melterel.epp2.databinding.HistoryAttendanceControlDatePanelBinding) bindings[2]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[7]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[3]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[8]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[9]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[6]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[4]
            , (cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // Slots 0 and 1 were located by mapBindings through their tags; the tags are cleared once
        // the views are held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so the included layouts are
        // bound even if no child ever reports a change.
        invalidateAll();
    }

    /**
     * Forces a full rebind: each child is invalidated so its own bindings run again, and
     * requestRebind schedules executeBindings on this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 8 (0x100) belongs to no child and marks the whole
                // binding, so any child bits already set are dropped. This loses nothing, because
                // executeBindings rebinds every child whatever bits are set.
                mDirtyFlags = 0x100L;
        }
        historyControlPanel.invalidateAll();
        itemDayMonday.invalidateAll();
        itemDayTuesday.invalidateAll();
        itemDayWednesday.invalidateAll();
        itemDayThursday.invalidateAll();
        itemDayFriday.invalidateAll();
        itemDaySaturday.invalidateAll();
        itemDaySunday.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or any child still has pending
     * bindings. Checking stops at the first true: the panel first, then Monday through Sunday.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is done under the lock; the child checks run after it is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (historyControlPanel.hasPendingBindings()) {
            return true;
        }
        if (itemDayMonday.hasPendingBindings()) {
            return true;
        }
        if (itemDayTuesday.hasPendingBindings()) {
            return true;
        }
        if (itemDayWednesday.hasPendingBindings()) {
            return true;
        }
        if (itemDayThursday.hasPendingBindings()) {
            return true;
        }
        if (itemDayFriday.hasPendingBindings()) {
            return true;
        }
        if (itemDaySaturday.hasPendingBindings()) {
            return true;
        }
        if (itemDaySunday.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id; this class declares no variable fields
     * to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Each child receives the owner after the superclass does, so every included layout uses the
     * same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        historyControlPanel.setLifecycleOwner(lifecycleOwner);
        itemDayMonday.setLifecycleOwner(lifecycleOwner);
        itemDayTuesday.setLifecycleOwner(lifecycleOwner);
        itemDayWednesday.setLifecycleOwner(lifecycleOwner);
        itemDayThursday.setLifecycleOwner(lifecycleOwner);
        itemDayFriday.setLifecycleOwner(lifecycleOwner);
        itemDaySaturday.setLifecycleOwner(lifecycleOwner);
        itemDaySunday.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a child binding by its local field id, 0 to 7; any other id returns
     * false and leaves the flags unchanged. The id order (Saturday, Friday, Thursday, Sunday,
     * Monday, Tuesday, Wednesday, panel) is neither the weekday order nor the constructor's
     * argument order.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDaySaturday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 1 :
                return onChangeItemDayFriday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 2 :
                return onChangeItemDayThursday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 3 :
                return onChangeItemDaySunday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 4 :
                return onChangeItemDayMonday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 5 :
                return onChangeItemDayTuesday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 6 :
                return onChangeItemDayWednesday((cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding) object, fieldId);
            case 7 :
                return onChangeHistoryControlPanel((cz.melterel.epp2.databinding.HistoryAttendanceControlDatePanelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for fieldId 0, the catch-all id for a change to the whole child object. Any
     * other field id returns false and leaves the flags untouched; true means the change was
     * recorded.
     */
    private boolean onChangeItemDaySaturday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDaySaturday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 1. Example: a whole-object change in the Friday item turns flags 0x0 into
     * 0x2, so hasPendingBindings then returns true.
     */
    private boolean onChangeItemDayFriday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDayFriday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDayThursday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDayThursday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDaySunday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDaySunday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDayMonday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDayMonday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDayTuesday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDayTuesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDayWednesday(cz.melterel.epp2.databinding.HistoryAttendanceDayItemBinding ItemDayWednesday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The panel uses bit 7 (0x80). With all seven day bits also set, the flags read 0xFF, which
     * stays below the whole-binding bit 0x100.
     */
    private boolean onChangeHistoryControlPanel(cz.melterel.epp2.databinding.HistoryAttendanceControlDatePanelBinding HistoryControlPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before rebinding, so a change reported while the children run sets a fresh
     * bit instead of being wiped afterwards. The children are then always bound in the same fixed
     * order, regardless of which bits were set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(historyControlPanel);
        executeBindingsOn(itemDayMonday);
        executeBindingsOn(itemDayTuesday);
        executeBindingsOn(itemDayWednesday);
        executeBindingsOn(itemDayThursday);
        executeBindingsOn(itemDayFriday);
        executeBindingsOn(itemDaySaturday);
        executeBindingsOn(itemDaySunday);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDaySaturday
        flag 1 (0x2L): itemDayFriday
        flag 2 (0x4L): itemDayThursday
        flag 3 (0x8L): itemDaySunday
        flag 4 (0x10L): itemDayMonday
        flag 5 (0x20L): itemDayTuesday
        flag 6 (0x40L): itemDayWednesday
        flag 7 (0x80L): historyControlPanel
        flag 8 (0x100L): null
    flag mapping end*/
}
