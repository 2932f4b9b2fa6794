/*
 * Fills the new-attendance binding from a 31-slot array produced by mapBindings. Slot 0 is the
 * root ScrollView, and slots 1 to 30 are the views registered by id below. The private constructor
 * hands those slots to the superclass in its parameter order and then requests a first binding
 * pass. The layout declares no variables or observed fields, so the single dirty bit only marks
 * whether that pass has run.
 */
package cz.melterel.epp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.melterel.epp2.R;

public class FragmentNewAttendanceBindingImpl extends FragmentNewAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so every slot holds a plain view.
        sIncludes = null;
        // Each id maps to one slot in the array returned by mapBindings; the slot numbers must
        // stay unique and below the count passed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_static_frag_new_attendance_arrival, 1);
        sViewsWithIds.put(R.id.guideline7, 2);
        sViewsWithIds.put(R.id.tv_static_frag_new_attendance_departure, 3);
        sViewsWithIds.put(R.id.barrier_1, 4);
        sViewsWithIds.put(R.id.tv_arrival_date, 5);
        sViewsWithIds.put(R.id.btn_choose_arriv_date, 6);
        sViewsWithIds.put(R.id.tv_departure_date, 7);
        sViewsWithIds.put(R.id.btn_choose_departure_date, 8);
        sViewsWithIds.put(R.id.barrier_2, 9);
        sViewsWithIds.put(R.id.tv_arrival_time, 10);
        sViewsWithIds.put(R.id.btn_choose_arriv_time, 11);
        sViewsWithIds.put(R.id.tv_departure_time, 12);
        sViewsWithIds.put(R.id.btn_choose_departure_time, 13);
        sViewsWithIds.put(R.id.barrier_3, 14);
        sViewsWithIds.put(R.id.textView25, 15);
        sViewsWithIds.put(R.id.spinner_choose_worktype, 16);
        sViewsWithIds.put(R.id.tv_static_frag_new_attendance_workplace, 17);
        sViewsWithIds.put(R.id.spinner_choose_workPlace, 18);
        sViewsWithIds.put(R.id.tv_static_frag_new_attendance_arrival_comment, 19);
        sViewsWithIds.put(R.id.et_arrival_comment, 20);
        sViewsWithIds.put(R.id.tv_static_frag_new_attendance_departure_comment, 21);
        sViewsWithIds.put(R.id.et_departure_comment, 22);
        sViewsWithIds.put(R.id.divider14, 23);
        sViewsWithIds.put(R.id.btnSendAttendance, 24);
        sViewsWithIds.put(R.id.btnDisplayTemplateFragment, 25);
        sViewsWithIds.put(R.id.tv_error, 26);
        sViewsWithIds.put(R.id.spinnerFillTemplate, 27);
        sViewsWithIds.put(R.id.textView19, 28);
        sViewsWithIds.put(R.id.pbLoadingNewAttendance, 29);
        // Slot 30 is the highest index, which is why the constructor asks mapBindings for 31
        // slots.
        sViewsWithIds.put(R.id.barrier, 30);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentNewAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is slot 30 plus one; adding a view with id means a new slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentNewAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot to match a superclass parameter. For example, the first
        // parameter, barrier, takes bindings[30] (R.id.barrier), and barrier1 takes bindings[4]
        // (R.id.barrier_1). A wrong index fails with a ClassCastException only when the types
        // differ.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 has no id entry; it is the root ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the lookup tag on the root, leaving the tag free once it is bound.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first binding pass sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is the catch-all bit 0x1; setting it makes hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change report returns false and nothing is
        // marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views; clearing the flags is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
