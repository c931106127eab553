/*
 * Binds one feedback conversation entry to a row layout: the item's description goes into the
 * content text view and its feedback type into the title text view. The constructor collects the
 * inflated views into a nine-slot array by index, passes them to the parent binding, and marks
 * everything dirty so the first rebind runs. Setting the item through setItem or setVariable
 * raises a dirty bit and schedules a rebind. executeBindings later reads and clears the bits under
 * a lock and writes text only when the item bit or the refresh-all bit is set.
 */
package com.dt.smart.aotos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dt.smart.aotos.R;

public class ItemFeedBackSendLayoutBindingImpl extends ItemFeedBackSendLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs to slots in the bindings array. Slots 0, 1 and 2 are not listed
        // here; they hold the root and the two text views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_conversation_createTime, 3);
        sViewsWithIds.put(R.id.feed_back_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.item_conversation_grid, 6);
        sViewsWithIds.put(R.id.item_conversation_single_image, 7);
        sViewsWithIds.put(R.id.item_conversation_avatar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFeedBackSendLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus eight child views, indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackSendLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the slot its ID was
        // given above (for example slot 5 is content_layout and slot 8 the avatar), so reordering
        // either side fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the two text views and the root; setRootTag then attaches this
        // binding to the root view.
        this.itemConversationContent.setTag(null);
        this.itemConversationTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs before any item is set, so the first executeBindings writes null to both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit; with the item bit 0x1 it forms the 0x3 mask tested
                // in executeBindings. Assigning rather than OR-ing drops a pending 0x1, which does
                // no harm because 0x2 alone passes the mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setItem or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setItem((com.dt.smart.aotos.net.entity.FeedBackConversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is raised, so executeBindings, which reads mItem later,
     * sees the new value. A null item is allowed and blanks both texts on the next pass.
     */
    public void setItem(@Nullable com.dt.smart.aotos.net.entity.FeedBackConversation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock. A setItem that arrives during the pass
            // then sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDesc = null;
        com.dt.smart.aotos.net.entity.FeedBackConversation item = mItem;
        java.lang.String itemFeedBackType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null. For example, setItem(null) sets 0x1,
                // the mask passes, and both text views receive null.
                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.feedBackType
                    itemFeedBackType = item.getFeedBackType();
                }
        }
        // Uses the same mask as the read step above, so the texts are written only in passes where
        // they were also read.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemConversationContent, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemConversationTitle, itemFeedBackType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
