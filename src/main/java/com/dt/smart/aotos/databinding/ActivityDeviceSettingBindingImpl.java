/*
 * Finds the views of activity_device_setting and feeds them to the abstract parent. A static table
 * maps each view id to a slot from 1 to 57, and mapBindings walks the inflated tree to fill a
 * 58-slot array in which slot 0 holds the root NestedScrollView. The private constructor then
 * picks slots out of that array in the parent's parameter order. This binding handles no variables
 * or observed fields, so its dirty flag only records whether a bind pass is pending: the
 * constructor raises it through invalidateAll, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityDeviceSettingBindingImpl extends ActivityDeviceSettingBinding {

    /**
     * No included layouts are bound, so mapBindings receives null here and resolves only the ids
     * in the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers are indexes into the array that mapBindings returns, so each must be unique and
     * below the 58 passed to it. For example, R.id.battery_info_indicator maps to 52, so
     * bindings[52] is the view that becomes batteryInfoIndicator.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The table is filled once, when the class loads, and shared by every instance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bike_name_layout, 1);
        sViewsWithIds.put(R.id.bike_name_label, 2);
        sViewsWithIds.put(R.id.bike_name_text, 3);
        sViewsWithIds.put(R.id.bike_name_indicator, 4);
        sViewsWithIds.put(R.id.bike_photo_layout, 5);
        sViewsWithIds.put(R.id.bike_photo_label, 6);
        sViewsWithIds.put(R.id.bike_photo_text, 7);
        sViewsWithIds.put(R.id.bike_photo_indicator, 8);
        sViewsWithIds.put(R.id.speed_limit_layout, 9);
        sViewsWithIds.put(R.id.speed_limit_label, 10);
        sViewsWithIds.put(R.id.speed_limit_text, 11);
        sViewsWithIds.put(R.id.speed_limit_indicator, 12);
        sViewsWithIds.put(R.id.zero_launch_layout, 13);
        sViewsWithIds.put(R.id.zero_launch_label, 14);
        sViewsWithIds.put(R.id.zero_launch_text, 15);
        sViewsWithIds.put(R.id.zero_launch_indicator, 16);
        sViewsWithIds.put(R.id.unit_set_layout, 17);
        sViewsWithIds.put(R.id.unit_set_label, 18);
        sViewsWithIds.put(R.id.unit_set_text, 19);
        sViewsWithIds.put(R.id.unit_set_indicator, 20);
        sViewsWithIds.put(R.id.energy_recovery_layout, 21);
        sViewsWithIds.put(R.id.energy_recovery_label, 22);
        sViewsWithIds.put(R.id.energy_recovery_text, 23);
        sViewsWithIds.put(R.id.energy_recovery_indicator, 24);
        sViewsWithIds.put(R.id.instruction_layout, 25);
        sViewsWithIds.put(R.id.instruction_label, 26);
        sViewsWithIds.put(R.id.instruction_text, 27);
        sViewsWithIds.put(R.id.instruction_indicator, 28);
        sViewsWithIds.put(R.id.check_error_layout, 29);
        sViewsWithIds.put(R.id.check_error_label, 30);
        sViewsWithIds.put(R.id.check_error_text, 31);
        sViewsWithIds.put(R.id.check_error_indicator, 32);
        sViewsWithIds.put(R.id.firmware_upgrade_layout, 33);
        sViewsWithIds.put(R.id.firmware_upgrade_label, 34);
        sViewsWithIds.put(R.id.firmware_upgrade_text, 35);
        sViewsWithIds.put(R.id.firmware_upgrade_indicator, 36);
        sViewsWithIds.put(R.id.factory_reset_layout, 37);
        sViewsWithIds.put(R.id.factory_reset_label, 38);
        sViewsWithIds.put(R.id.factory_reset_text, 39);
        sViewsWithIds.put(R.id.factory_reset_indicator, 40);
        sViewsWithIds.put(R.id.near_unlock_layout, 41);
        sViewsWithIds.put(R.id.near_unlock_label, 42);
        sViewsWithIds.put(R.id.near_unlock_text, 43);
        sViewsWithIds.put(R.id.near_unlock_indicator, 44);
        sViewsWithIds.put(R.id.power_off_auto_lock_layout, 45);
        sViewsWithIds.put(R.id.power_off_auto_lock_label, 46);
        sViewsWithIds.put(R.id.power_off_auto_lock_text, 47);
        sViewsWithIds.put(R.id.power_off_auto_lock_indicator, 48);
        sViewsWithIds.put(R.id.battery_info_layout, 49);
        sViewsWithIds.put(R.id.battery_info_label, 50);
        sViewsWithIds.put(R.id.battery_info_text, 51);
        sViewsWithIds.put(R.id.battery_info_indicator, 52);
        sViewsWithIds.put(R.id.device_register_time_layout, 53);
        sViewsWithIds.put(R.id.device_register_time_label, 54);
        sViewsWithIds.put(R.id.device_register_time_text, 55);
        sViewsWithIds.put(R.id.device_register_time_indicator, 56);
        // 57 is the highest slot, and together with slot 0 for the root this gives the array
        // length of 58 used in the public constructor.
        sViewsWithIds.put(R.id.unbound_scooter, 57);
    }
    /**
     * The root view is kept only here, because the parent class has no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The library calls this once the layout is inflated. mapBindings runs before the private
     * constructor, so the array of found views exists by the time the parent's constructor needs
     * them.
     */
    public ActivityDeviceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The array is taken as a parameter so that mapBindings runs once, inside the this(...) call,
     * and its result can be indexed many times in the super call that must come first.
     */
    private ActivityDeviceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, followed by
        // each slot cast to the type the parent expects. A slot whose view type no longer matches
        // throws ClassCastException here, and an id missing from the layout leaves its slot null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[57]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the layout root, which the parent never receives as a named view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Resets the root's tag to null now that mapBindings has finished walking the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Starts with one bind pass requested, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this instance's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag this binding sets, and any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled and the value is dropped, since this binding
        // stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because 0 was passed as the local field count, so no change ever
        // calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated from data here. Clearing the flag is the whole bind pass, and
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
