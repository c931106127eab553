/*
 * Holds the single ShapeableImageView of the item_feed_back_photo layout in the final field img.
 * Callers obtain it by inflating that layout through an inflate overload or by binding a view
 * already inflated from it. Overloads without a component argument substitute DataBindingUtil's
 * default component and forward, so both routes carry the same layout id into ViewDataBinding.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemFeedBackPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView img;

  /**
   * img is typed as the Material ShapeableImageView, so its shape settings are reachable without a
   * cast.
   */
  protected ItemFeedBackPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ItemFeedBackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, while inflateInternal itself works only from the
    // layout id, so that id must belong to this binding.
    return ViewDataBinding.<ItemFeedBackPhotoBinding>inflateInternal(inflater, R.layout.item_feed_back_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackPhotoBinding>inflateInternal(inflater, R.layout.item_feed_back_photo, null, false, component);
  }

  public static ItemFeedBackPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_feed_back_photo.
    return (ItemFeedBackPhotoBinding)bind(component, view, R.layout.item_feed_back_photo);
  }
}
