/*
 * Concrete binding for the layout that ActivityUserBinding describes. It maps each view with an id
 * to a fixed slot, casts the slots to their widget types, and passes them to the superclass
 * constructor. The root view is a NestedScrollView kept in mboundView0. The layout has no
 * variables, so the dirty-flag cycle is all that runs. The constructor's invalidateAll marks bit 0
 * and requests a rebind. executeBindings only resets the flags, and hasPendingBindings is true
 * until it does.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ActivityUserBindingImpl extends ActivityUserBinding {

  /**
   * Null because there are no included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 through 18 go to the listed ids; slot 0 is the root, which has no entry here.
    sViewsWithIds.put(R.id.icon_layout, 1);
    sViewsWithIds.put(R.id.avatar, 2);
    sViewsWithIds.put(R.id.nick_name_layout, 3);
    sViewsWithIds.put(R.id.nickName, 4);
    sViewsWithIds.put(R.id.date_layout, 5);
    sViewsWithIds.put(R.id.date, 6);
    sViewsWithIds.put(R.id.weight_layout, 7);
    sViewsWithIds.put(R.id.weight, 8);
    sViewsWithIds.put(R.id.weight_unit, 9);
    sViewsWithIds.put(R.id.height_layout, 10);
    sViewsWithIds.put(R.id.height, 11);
    sViewsWithIds.put(R.id.height_unit, 12);
    sViewsWithIds.put(R.id.country_layout, 13);
    sViewsWithIds.put(R.id.country, 14);
    sViewsWithIds.put(R.id.city_layout, 15);
    sViewsWithIds.put(R.id.city, 16);
    sViewsWithIds.put(R.id.quit_login, 17);
    sViewsWithIds.put(R.id.account_cancellation, 18);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public ActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots are the root at slot 0 plus the 18 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order. For example,
    // bindings[18], from R.id.account_cancellation, is the first view passed, and bindings[2], the
    // ShapeableImageView from R.id.avatar, is the second. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[18]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.Button) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag, then stores this binding on root so that it can be looked up from the
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit this binding uses.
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
    // Nothing observable is registered, so no change requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions, clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
