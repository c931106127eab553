/*
 * Concrete binding for the activity_register layout. It puts each view that has an id into a fixed
 * array slot and hands those views to ActivityRegisterBinding. It also runs the library's
 * dirty-flag cycle, although the layout has no variables or expressions. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flag, because there is nothing to write into the views. hasPendingBindings reports
 * true between those two steps.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  /**
   * Null because the layout has no included layouts to bind recursively.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, so
    // the ids use slots 1 through 25.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tool_bar, 1);
    sViewsWithIds.put(R.id.tool_bar_title, 2);
    sViewsWithIds.put(R.id.register_way_group, 3);
    sViewsWithIds.put(R.id.register_email, 4);
    sViewsWithIds.put(R.id.register_phone, 5);
    sViewsWithIds.put(R.id.register_layout, 6);
    sViewsWithIds.put(R.id.register_email_layout, 7);
    sViewsWithIds.put(R.id.email, 8);
    sViewsWithIds.put(R.id.register_phone_layout, 9);
    sViewsWithIds.put(R.id.phone, 10);
    sViewsWithIds.put(R.id.img_code_layout, 11);
    sViewsWithIds.put(R.id.img_code_et, 12);
    sViewsWithIds.put(R.id.img_code, 13);
    sViewsWithIds.put(R.id.exchange, 14);
    sViewsWithIds.put(R.id.code_layout, 15);
    sViewsWithIds.put(R.id.code, 16);
    sViewsWithIds.put(R.id.send_code, 17);
    sViewsWithIds.put(R.id.pwd, 18);
    sViewsWithIds.put(R.id.pwd_hidden, 19);
    sViewsWithIds.put(R.id.confirm_pwd, 20);
    sViewsWithIds.put(R.id.confirm_pwd_hidden, 21);
    sViewsWithIds.put(R.id.register, 22);
    sViewsWithIds.put(R.id.protocol_layout, 23);
    sViewsWithIds.put(R.id.protocol_agree_cb, 24);
    sViewsWithIds.put(R.id.protocol, 25);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots are the root at slot 0 plus the 25 mapped ids. mapBindings walks the view tree and
    // fills the array by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, R.id.code maps
    // to 16, so bindings[16] is the first view argument, and codeLayout from slot 15 comes next.
    // The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.EditText) bindings[20]
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.EditText) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.EditText) bindings[10]
        , (android.widget.TextView) bindings[25]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.EditText) bindings[18]
        , (android.widget.CheckBox) bindings[19]
        , (android.widget.Button) bindings[22]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.Button) bindings[17]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then stores this binding on root so that it can later be looked up
    // from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value counts as pending.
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
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
