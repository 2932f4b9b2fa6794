/*
 * Gives typed access to the views of the current-attendance fragment, including a nested
 * last-record card, and tracks pending rebinds in a bitmask. The private constructor receives an
 * 11-slot array from mapBindings. It passes those slots to the superclass in parameter order, then
 * calls invalidateAll to schedule the first binding pass. Invalidation, pending-binding checks,
 * lifecycle ownership and executeBindings all forward to the nested card binding, so the outer and
 * inner layouts are refreshed together. No layout variables exist, so setVariable stores nothing.
 */
package cz.melterel.epp2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.melterel.epp2.R;

public class FragmentCurrentAttendanceBindingImpl extends FragmentCurrentAttendanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count given to mapBindings. Slot 1 (the LinearLayout) hosts
        // an include of card_last_record, whose binding object is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"card_last_record"},
            new int[] {2},
            new int[] {R.layout.card_last_record});
        // Slots 3 to 10 are found by view id. Slots 0 and 1 have no id entry, and the constructor
        // reads them as the root ScrollView and the inner LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 3);
        sViewsWithIds.put(R.id.btnSendDeparture, 4);
        sViewsWithIds.put(R.id.btnTodayAttendance, 5);
        sViewsWithIds.put(R.id.divider7, 6);
        sViewsWithIds.put(R.id.btnOverview, 7);
        sViewsWithIds.put(R.id.btnMissedDays, 8);
        sViewsWithIds.put(R.id.btnShowEmpList, 9);
        sViewsWithIds.put(R.id.tv_error_current_fragment, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCurrentAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must equal the highest slot index used (10) plus one, so adding a mapped view means
        // raising this count and the IncludedLayouts size together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCurrentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the local field count; the only observed field is the nested card
        // binding, which is local field id 0 in onFieldChange. Arguments follow the superclass
        // parameter order, not slot order, so the first button comes from bindings[8].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[5]
            , (cz.melterel.epp2.databinding.CardLastRecordBinding) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the lookup tag on the root ScrollView, leaving its tag free once it is bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches cardAttendanceParameters
        // and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 0 is dropped and only the catch-all bit 1
                // (0x2) stays set. That is still nonzero, so a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Marks the nested card dirty as well, so one full invalidation rebinds both layouts.
        cardAttendanceParameters.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the nested card has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardAttendanceParameters.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested card the same lifecycle owner, so any live data it observes follows
        // this fragment's lifecycle.
        cardAttendanceParameters.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts any variable id and stores nothing, returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested card binding; changes from any other id are ignored and
        // reported as false.
        switch (localFieldId) {
            case 0 :
                return onChangeCardAttendanceParameters((cz.melterel.epp2.databinding.CardLastRecordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardAttendanceParameters(cz.melterel.epp2.databinding.CardLastRecordBinding CardAttendanceParameters, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the card sets bit 0x1 and reports the change as handled; other
            // field ids return false and leave the flags untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested work runs, so a change that arrives during
            // execution sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the nested card's pending bindings now, inside this pass.
        executeBindingsOn(cardAttendanceParameters);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardAttendanceParameters
        flag 1 (0x2L): null
    flag mapping end*/
}
