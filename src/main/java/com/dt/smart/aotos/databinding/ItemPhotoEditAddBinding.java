/*
 * Wraps the add-photo tile layout, whose only exposed child view is a ShapeableImageView. Static
 * factories inflate that layout or bind a view already inflated from it. Overloads without a
 * component argument forward with DataBindingUtil's default component, and every path ends in
 * inflateInternal or bind with R.layout.item_photo_edit_add.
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

public abstract class ItemPhotoEditAddBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemPhotoEditAdd;

  /**
   * The single image view must be non-null. _localFieldCount tells the parent how many observable
   * fields the subclass tracks.
   */
  protected ItemPhotoEditAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemPhotoEditAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPhotoEditAdd = itemPhotoEditAdd;
  }

  @NonNull
  public static ItemPhotoEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing the layout id here guarantees that the type argument matches what inflateInternal
    // returns.
    return ViewDataBinding.<ItemPhotoEditAddBinding>inflateInternal(inflater, R.layout.item_photo_edit_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoEditAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply to the new root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoEditAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false means the caller must attach the root view.
    return ViewDataBinding.<ItemPhotoEditAddBinding>inflateInternal(inflater, R.layout.item_photo_edit_add, null, false, component);
  }

  @NonNull
  public static ItemPhotoEditAddBinding bind(@NonNull View view) {
    // Binds a view that is already in the hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPhotoEditAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_photo_edit_add; a view from another layout fails
    // here.
    return (ItemPhotoEditAddBinding)bind(component, view, R.layout.item_photo_edit_add);
  }
}
