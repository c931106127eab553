/*
 * Binding for layout activity_ble_search with four views: the ImageViews imageView10, imageView13
 * and searchImgAnim, and the RecyclerView searchDeviceRv. The constructor takes them by position
 * in the order imageView10, imageView13, searchDeviceRv, searchImgAnim. Two ImageView arguments
 * next to each other can therefore be swapped without a compile error. Static inflate and bind
 * overloads route through ViewDataBinding with this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;

public abstract class ActivityBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final RecyclerView searchDeviceRv;

  @NonNull
  public final ImageView searchImgAnim;

  protected ActivityBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ImageView imageView13, RecyclerView searchDeviceRv,
      ImageView searchImgAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView13 = imageView13;
    this.searchDeviceRv = searchDeviceRv;
    this.searchImgAnim = searchImgAnim;
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Takes a non-null root. Use the four-argument form for a null one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the parentless variant below, each with
    // R.layout.activity_ble_search.
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, leaving the root view free for the caller to place.
    return ViewDataBinding.<ActivityBleSearchBinding>inflateInternal(inflater, R.layout.activity_ble_search, null, false, component);
  }

  public static ActivityBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the base class returns for this layout id.
    return (ActivityBleSearchBinding)bind(component, view, R.layout.activity_ble_search);
  }
}
