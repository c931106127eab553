/*
 * Declares the view references and bound variable for the item_feed_back_send_layout layout: eight
 * final view fields, among them an avatar, a title, content and creation-time texts, a grid and a
 * single image, plus mItem holding a FeedBackConversation. setItem is abstract, so a subclass
 * decides how a new item marks the binding for rebinding, while getItem returns the stored field.
 * Instances are built by inflate from that layout or by bind around an existing view. Overloads
 * lacking a component argument take DataBindingUtil's default component and delegate.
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

public abstract class ItemFeedBackSendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout feedBackLayout;

  @NonNull
  public final ShapeableImageView itemConversationAvatar;

  @NonNull
  public final TextView itemConversationContent;

  @NonNull
  public final TextView itemConversationCreateTime;

  @NonNull
  public final RecyclerView itemConversationGrid;

  @NonNull
  public final ImageView itemConversationSingleImage;

  @NonNull
  public final TextView itemConversationTitle;

  @Bindable
  protected FeedBackConversation mItem;

  /**
   * The eight views are stored exactly as passed, so a subclass must supply them in this parameter
   * order.
   */
  protected ItemFeedBackSendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, ConstraintLayout feedBackLayout,
      ShapeableImageView itemConversationAvatar, TextView itemConversationContent,
      TextView itemConversationCreateTime, RecyclerView itemConversationGrid,
      ImageView itemConversationSingleImage, TextView itemConversationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.feedBackLayout = feedBackLayout;
    this.itemConversationAvatar = itemConversationAvatar;
    this.itemConversationContent = itemConversationContent;
    this.itemConversationCreateTime = itemConversationCreateTime;
    this.itemConversationGrid = itemConversationGrid;
    this.itemConversationSingleImage = itemConversationSingleImage;
    this.itemConversationTitle = itemConversationTitle;
  }

  /**
   * Null is allowed by the annotation; how the views then look depends on the subclass's bindings.
   */
  public abstract void setItem(@Nullable FeedBackConversation item);

  @Nullable
  public FeedBackConversation getItem() {
    // Returns the last value given to setItem, or null if none was given.
    return mItem;
  }

  @NonNull
  public static ItemFeedBackSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root immediately; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackSendLayoutBinding>inflateInternal(inflater, R.layout.item_feed_back_send_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root carries no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ItemFeedBackSendLayoutBinding>inflateInternal(inflater, R.layout.item_feed_back_send_layout, null, false, component);
  }

  public static ItemFeedBackSendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackSendLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_feed_back_send_layout.
    return (ItemFeedBackSendLayoutBinding)bind(component, view, R.layout.item_feed_back_send_layout);
  }
}
