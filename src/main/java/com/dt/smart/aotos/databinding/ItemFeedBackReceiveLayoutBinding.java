/*
 * Declares the view references and the bound variable for the item_feed_back_receive_layout
 * layout: seven final view fields plus mItem, a FeedBackConversation that the layout's expressions
 * read. The class is abstract because setItem is left to a subclass, which stores the value and
 * schedules a rebind, while getItem only returns what the last setItem stored. Instances come from
 * inflate, which builds the tree from the layout, or from bind, which wraps an existing view. The
 * component-free overloads supply DataBindingUtil's default component before delegating.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.net.entity.FeedBackConversation;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemFeedBackReceiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemConversationContent;

  @NonNull
  public final TextView itemConversationCreateTime;

  @NonNull
  public final RecyclerView itemConversationGrid;

  @NonNull
  public final ImageView itemConversationSingleImage;

  @NonNull
  public final LinearLayout replyContentLayout;

  @NonNull
  public final ShapeableImageView replyIcon;

  @NonNull
  public final ConstraintLayout replyLayout;

  @Bindable
  protected FeedBackConversation mItem;

  /**
   * The seven views arrive already resolved from the inflated layout and are stored as given, so a
   * subclass must pass them in this parameter order.
   */
  protected ItemFeedBackReceiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemConversationContent, TextView itemConversationCreateTime,
      RecyclerView itemConversationGrid, ImageView itemConversationSingleImage,
      LinearLayout replyContentLayout, ShapeableImageView replyIcon,
      ConstraintLayout replyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemConversationContent = itemConversationContent;
    this.itemConversationCreateTime = itemConversationCreateTime;
    this.itemConversationGrid = itemConversationGrid;
    this.itemConversationSingleImage = itemConversationSingleImage;
    this.replyContentLayout = replyContentLayout;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
  }

  /**
   * Left abstract so the subclass decides how a new item marks the binding dirty; null is allowed
   * by the annotation.
   */
  public abstract void setItem(@Nullable FeedBackConversation item);

  @Nullable
  public FeedBackConversation getItem() {
    // Returns the reference held in mItem, or null before any setItem call.
    return mItem;
  }

  @NonNull
  public static ItemFeedBackReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root at once; with false, root only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackReceiveLayoutBinding>inflateInternal(inflater, R.layout.item_feed_back_receive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ItemFeedBackReceiveLayoutBinding>inflateInternal(inflater, R.layout.item_feed_back_receive_layout, null, false, component);
  }

  public static ItemFeedBackReceiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackReceiveLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_feed_back_receive_layout.
    return (ItemFeedBackReceiveLayoutBinding)bind(component, view, R.layout.item_feed_back_receive_layout);
  }
}
