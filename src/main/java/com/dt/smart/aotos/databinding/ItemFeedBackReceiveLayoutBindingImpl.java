/*
 * Implements the receive-layout binding: it locates the layout's views once, keeps the current
 * FeedBackConversation, and writes that item's description into itemConversationContent. Changes
 * are tracked in mDirtyFlags, where bit 0x1 marks a new item and bit 0x2 a full invalidation.
 * setItem and invalidateAll set their bit and call requestRebind, and executeBindings later takes
 * and clears the flags under the lock and applies the text if either bit was set. Construction
 * ends with invalidateAll, so the first pass runs even before any item is set.
 */
package com.dt.smart.aotos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public class ItemFeedBackReceiveLayoutBindingImpl extends ItemFeedBackReceiveLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 0 and 1 are absent because the
    // root and the content text are found through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_conversation_createTime, 2);
    sViewsWithIds.put(R.id.reply_layout, 3);
    sViewsWithIds.put(R.id.reply_icon, 4);
    sViewsWithIds.put(R.id.reply_content_layout, 5);
    sViewsWithIds.put(R.id.item_conversation_grid, 6);
    sViewsWithIds.put(R.id.item_conversation_single_image, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemFeedBackReceiveLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills an array of 8 slots, one for each view this
    // binding keeps.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemFeedBackReceiveLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
    // Clearing the tags removes the markers used to find these views, leaving the views' tag slots
    // free.
    this.itemConversationContent.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing is enough, because 0x2 alone already passes the 0x3 mask
        // and forces every binding to run.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed; executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is recognised: setItem is called and true returned; any other id returns
    // false and changes nothing.
    if (1 == variableId) {
      setItem((com.dt.smart.aotos.net.entity.FeedBackConversation) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.dt.smart.aotos.net.entity.FeedBackConversation Item) {
    this.mItem = Item;
    synchronized(this) {
      // After construction the flags hold 0x2, so setItem makes them 0x3; executeBindings then
      // reads 0x3, resets to 0 and sets the text once.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 1 that setVariable accepts, so listeners registered on this binding hear of
    // the new item.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is no field
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setItem arriving during this pass sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.dt.smart.aotos.net.entity.FeedBackConversation Item = mItem;
    java.lang.String itemDesc = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves itemDesc null, so the content view is given null text.
        if (Item != null) {
            itemDesc = Item.getDesc();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemConversationContent, itemDesc);
    }
  }
}
