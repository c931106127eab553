/*
 * Wraps the photo-edit tile layout and exposes two of its child views: a delete image button and
 * the ShapeableImageView that shows the photo. Static factories either inflate the layout or bind
 * a view already inflated from it. Overloads without a component argument forward with
 * DataBindingUtil's default component, and every path ends in inflateInternal or bind with
 * R.layout.item_photo_edit. The protected constructor assigns the two fields once.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton itemPhotoEditDelete;

  @NonNull
  public final ShapeableImageView itemPhotoEditImage;

  /**
   * The button and the image are passed in field order. Their types differ, so a swap fails to
   * compile instead of wiring the wrong view.
   */
  protected ItemPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton itemPhotoEditDelete, ShapeableImageView itemPhotoEditImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhotoEditDelete = itemPhotoEditDelete;
    this.itemPhotoEditImage = itemPhotoEditImage;
  }

  @NonNull
  public static ItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root is not added to root, which then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay item_photo_edit, because it decides the concrete binding returned
    // for this type.
    return ViewDataBinding.<ItemPhotoEditBinding>inflateInternal(inflater, R.layout.item_photo_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false leaves attaching the root to the caller.
    return ViewDataBinding.<ItemPhotoEditBinding>inflateInternal(inflater, R.layout.item_photo_edit, null, false, component);
  }

  @NonNull
  public static ItemPhotoEditBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_photo_edit; a view from another layout fails
    // here.
    return (ItemPhotoEditBinding)bind(component, view, R.layout.item_photo_edit);
  }
}
