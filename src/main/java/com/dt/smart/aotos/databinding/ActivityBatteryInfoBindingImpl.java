/*
 * Binds the battery-info layout. mapBindings collects its root scroll view and 23 id-tagged views
 * into an array, and the private constructor hands them to the superclass. A single dirty bit
 * tracks pending work, and since nothing needs evaluating, a rebind just clears that bit.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

/**
 * Concrete binding for activity_battery_info. The layout has no variables, so a rebind only clears
 * the dirty flag.
 */
public class ActivityBatteryInfoBindingImpl extends ActivityBatteryInfoBinding {

    /**
     * No included layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, and each slot must
     * match an index cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Labels and their values take neighbouring slots; discharge_rate_tip sits between its
        // label (5) and text (7).
        sViewsWithIds.put(R.id.remain_capacity_label, 1);
        sViewsWithIds.put(R.id.remain_capacity_text, 2);
        sViewsWithIds.put(R.id.remain_distance_label, 3);
        sViewsWithIds.put(R.id.remain_distance_text, 4);
        sViewsWithIds.put(R.id.discharge_rate_label, 5);
        sViewsWithIds.put(R.id.discharge_rate_tip, 6);
        sViewsWithIds.put(R.id.discharge_rate_text, 7);
        sViewsWithIds.put(R.id.battery_date_produced_label, 8);
        sViewsWithIds.put(R.id.battery_date_produced_text, 9);
        sViewsWithIds.put(R.id.discharge_capacity_label, 10);
        sViewsWithIds.put(R.id.discharge_capacity_text, 11);
        sViewsWithIds.put(R.id.discharge_energy_label, 12);
        sViewsWithIds.put(R.id.discharge_energy_text, 13);
        sViewsWithIds.put(R.id.cycle_index_label, 14);
        sViewsWithIds.put(R.id.cycle_index_text, 15);
        sViewsWithIds.put(R.id.extreme_charge_time_label, 16);
        sViewsWithIds.put(R.id.extreme_charge_time_text, 17);
        sViewsWithIds.put(R.id.extreme_storage_time_label, 18);
        sViewsWithIds.put(R.id.extreme_storage_time_text, 19);
        sViewsWithIds.put(R.id.over_discharge_count_label, 20);
        sViewsWithIds.put(R.id.over_discharge_count_text, 21);
        sViewsWithIds.put(R.id.battery_temperature_label, 22);
        sViewsWithIds.put(R.id.battery_temperature_text, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityBatteryInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus the 23 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots come out of order: slot 8,
        // battery_date_produced_label, comes first, and slot 6, the tip, is the one ImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // After its tag is cleared, setRootTag attaches this binding to the root and invalidateAll
        // schedules the first pass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, replacing the field's all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases: no observable field is tracked, so no change ever asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock is the whole pass, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
