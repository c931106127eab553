/*
 * A concrete binding for the fragment_device layout. It has mapBindings collect the id-bearing
 * views into an array by fixed slot, then hands them, cast to their declared types, to
 * FragmentDeviceBinding's constructor. A static table maps each view id to its slot, and slot 0 is
 * reserved for the root ConstraintLayout. The layout binds no variables and no observable fields,
 * so the rebind cycle tracks a single dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Each
 * read and write of that flag inside these methods holds the binding's own lock.
 */
package com.dt.smart.aotos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {

    /**
     * Null because fragment_device pulls in no included layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, which tells mapBindings where
     * each id-bearing view goes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 77 with no gaps or repeats, one per view field of the parent class.
        // Together with slot 0 for the root, this gives the array size of 78 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_news, 1);
        sViewsWithIds.put(R.id.newDot, 2);
        sViewsWithIds.put(R.id.ble_status, 3);
        sViewsWithIds.put(R.id.textView20, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.error_layout, 6);
        sViewsWithIds.put(R.id.error_tv, 7);
        sViewsWithIds.put(R.id.banner_layout, 8);
        sViewsWithIds.put(R.id.car_img, 9);
        sViewsWithIds.put(R.id.car_set, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.battery_layout, 12);
        sViewsWithIds.put(R.id.battery_view, 13);
        sViewsWithIds.put(R.id.charge_img, 14);
        sViewsWithIds.put(R.id.battery_label, 15);
        sViewsWithIds.put(R.id.battery_percent, 16);
        sViewsWithIds.put(R.id.battery, 17);
        sViewsWithIds.put(R.id.ride_time_layout, 18);
        sViewsWithIds.put(R.id.ride_time_icon, 19);
        sViewsWithIds.put(R.id.ride_time_label, 20);
        sViewsWithIds.put(R.id.ride_time, 21);
        sViewsWithIds.put(R.id.ride_time_unit, 22);
        sViewsWithIds.put(R.id.real_speed_layout, 23);
        sViewsWithIds.put(R.id.real_speed_icon, 24);
        sViewsWithIds.put(R.id.real_speed_label, 25);
        sViewsWithIds.put(R.id.real_speed, 26);
        sViewsWithIds.put(R.id.real_speed_unit, 27);
        sViewsWithIds.put(R.id.driving_mileage_icon, 28);
        sViewsWithIds.put(R.id.driving_mileage_label, 29);
        sViewsWithIds.put(R.id.driving_mileage, 30);
        sViewsWithIds.put(R.id.driving_mileage_unit, 31);
        sViewsWithIds.put(R.id.ride_mileage_layout, 32);
        sViewsWithIds.put(R.id.ride_mileage_icon, 33);
        sViewsWithIds.put(R.id.ride_mileage_label, 34);
        sViewsWithIds.put(R.id.ride_mileage, 35);
        sViewsWithIds.put(R.id.ride_mileage_unit, 36);
        sViewsWithIds.put(R.id.carLockLayout, 37);
        sViewsWithIds.put(R.id.carLock, 38);
        sViewsWithIds.put(R.id.gradeLayout, 39);
        sViewsWithIds.put(R.id.layoutGrade, 40);
        sViewsWithIds.put(R.id.lowGrade, 41);
        sViewsWithIds.put(R.id.mediumGrade, 42);
        sViewsWithIds.put(R.id.hightGrade, 43);
        sViewsWithIds.put(R.id.textView14, 44);
        sViewsWithIds.put(R.id.lamp_layout, 45);
        sViewsWithIds.put(R.id.headLamp, 46);
        sViewsWithIds.put(R.id.textView13, 47);
        sViewsWithIds.put(R.id.light_link_layout, 48);
        sViewsWithIds.put(R.id.mood_light, 49);
        sViewsWithIds.put(R.id.textView15, 50);
        sViewsWithIds.put(R.id.cruise_layout, 51);
        sViewsWithIds.put(R.id.cruise_mode, 52);
        sViewsWithIds.put(R.id.textView16, 53);
        sViewsWithIds.put(R.id.light_choose_layout, 54);
        sViewsWithIds.put(R.id.light_color, 55);
        sViewsWithIds.put(R.id.light_color_img, 56);
        sViewsWithIds.put(R.id.light_choose_text, 57);
        sViewsWithIds.put(R.id.light_mode_choose_layout, 58);
        sViewsWithIds.put(R.id.light_mode, 59);
        sViewsWithIds.put(R.id.light_mode_choose_text, 60);
        sViewsWithIds.put(R.id.boot_mode, 61);
        sViewsWithIds.put(R.id.textView18, 62);
        sViewsWithIds.put(R.id.direction_control_layout, 63);
        sViewsWithIds.put(R.id.direction_text, 64);
        sViewsWithIds.put(R.id.auto_light_layout, 65);
        sViewsWithIds.put(R.id.auto_light_label, 66);
        sViewsWithIds.put(R.id.auto_light_switch, 67);
        sViewsWithIds.put(R.id.tcs_layout, 68);
        sViewsWithIds.put(R.id.tcs_label, 69);
        sViewsWithIds.put(R.id.tcs_desc, 70);
        sViewsWithIds.put(R.id.tcs_switch, 71);
        sViewsWithIds.put(R.id.find_car_layout, 72);
        sViewsWithIds.put(R.id.find_car_label, 73);
        sViewsWithIds.put(R.id.find_car_desc, 74);
        sViewsWithIds.put(R.id.find_car_action, 75);
        sViewsWithIds.put(R.id.device_layout, 76);
        // Adding a view id means three changes that must agree: a new slot here, a larger size
        // passed to mapBindings, and the cast view passed in its matching constructor position.
        sViewsWithIds.put(R.id.device_name, 77);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 78 slots, slot 0 with the root and slots 1 to
     * 77 as sViewsWithIds directs. The private constructor then unpacks that array.
     */
    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast reads the
        // slot the table gave that id. For example, autoLightLabel comes first but reads
        // bindings[66], because R.id.auto_light_label maps to 66. The 0 is the local field count,
        // since this layout observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (com.dt.smart.aotos.widget.ovalbutton.OvalButton) bindings[67]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (com.dt.smart.aotos.widget.BatteryView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (com.dt.smart.aotos.widget.ovalbutton.OvalButton) bindings[61]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (com.dt.smart.aotos.widget.ovalbutton.OvalButton) bindings[52]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.dt.smart.aotos.widget.ovalbutton.OvalButton) bindings[46]
            , (android.widget.CheckedTextView) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.TextView) bindings[60]
            , (android.widget.CheckedTextView) bindings[41]
            , (android.widget.CheckedTextView) bindings[42]
            , (com.dt.smart.aotos.widget.ovalbutton.OvalButton) bindings[49]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (com.dt.smart.aotos.widget.ovalbutton.OvalButton) bindings[71]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[4]
        );
        // Slot 0 holds the root ConstraintLayout. It has no field in the parent class, so it is
        // kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root view's tag to null once the views have been mapped into the array.
        this.mboundView0.setTag(null);
        // Stores this binding as a tag on root, which lets a later DataBindingUtil lookup on that
        // view return this same instance.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind. With no expressions, that pass
        // only clears the flag again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as hasPendingBindings and executeBindings. A long write is not
        // guaranteed atomic in Java without it, and the lock also makes the new value visible to
        // other threads.
        synchronized(this) {
                // Bit 0 is the only flag this layout uses and stands for the whole binding.
                // Assigning 1 here also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings pass instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still due. After executeBindings has run, this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // fragment_device declares no binding variables, so nothing is kept. The result is true
        // for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists whose change
        // could require a rebind, and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every dirty bit under the lock. There are no expressions to evaluate, so no view
        // is updated, and hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
