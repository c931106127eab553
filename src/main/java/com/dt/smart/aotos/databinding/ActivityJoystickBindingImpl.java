/*
 * Binds the joystick screen's layout to typed view fields. A static table maps eight view ids to
 * slots 1 to 8 of the array that mapBindings fills, slot 0 holds the root ConstraintLayout, and
 * the private constructor casts each slot into the superclass fields. The layout has no variables,
 * so the dirty flags only record that a binding pass is pending. The constructor ends with
 * invalidateAll, which requests a rebind, and executeBindings then clears the flags without
 * touching any view.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.widget.JoystickView;

public class ActivityJoystickBindingImpl extends ActivityJoystickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the array that mapBindings fills; the 9 passed at the
        // public constructor is that array's size, covering slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.params_layout, 1);
        sViewsWithIds.put(R.id.gear_label, 2);
        sViewsWithIds.put(R.id.speed_label, 3);
        sViewsWithIds.put(R.id.speed_unit_label, 4);
        sViewsWithIds.put(R.id.joy_stick_layout, 5);
        sViewsWithIds.put(R.id.forward_label, 6);
        sViewsWithIds.put(R.id.joy_stick_view, 7);
        sViewsWithIds.put(R.id.back_label, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityJoystickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityJoystickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (JoystickView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root view; its tag is cleared, and setRootTag then tags the root with this
        // binding so that a later bind on the same view finds it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything being stale; hasPendingBindings reports true until
                // executeBindings zeroes it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
