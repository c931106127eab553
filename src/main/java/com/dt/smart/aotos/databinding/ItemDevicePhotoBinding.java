/*
 * Gives typed access to the two ImageViews of the item_device_photo layout, img and isSelecteImg,
 * fixed at construction. The inflate overloads create the view tree from that layout, optionally
 * under a parent, while bind attaches to a view that already exists. In both cases the variants
 * without a component obtain DataBindingUtil's default component first and hand off to the variant
 * that takes it.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ItemDevicePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView isSelecteImg;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
   * local fields from it.
   */
  protected ItemDevicePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView isSelecteImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.isSelecteImg = isSelecteImg;
  }

  @NonNull
  public static ItemDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePhotoBinding>inflateInternal(inflater, R.layout.item_device_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the three-argument form, this one never attaches to a parent, so the caller must add
    // the binding's root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevicePhotoBinding>inflateInternal(inflater, R.layout.item_device_photo, null, false, component);
  }

  public static ItemDevicePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevicePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_device_photo.
    return (ItemDevicePhotoBinding)bind(component, view, R.layout.item_device_photo);
  }
}
