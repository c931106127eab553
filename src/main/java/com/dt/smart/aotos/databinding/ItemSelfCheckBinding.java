/*
 * Exposes three child views of the self-check item layout (an abnormal-state text, an image and a
 * name text) as final fields. Static factories inflate that layout or bind a view already inflated
 * from it. Overloads without a component argument forward with DataBindingUtil's default
 * component, so every path ends in inflateInternal or bind with R.layout.item_self_check.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ItemSelfCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView abnormal;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Views arrive in field order. abnormal and name are both TextViews, so swapping them would
   * still compile.
   */
  protected ItemSelfCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abnormal, ImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abnormal = abnormal;
    this.img = img;
    this.name = name;
  }

  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay item_self_check, because it decides the binding type returned.
    return ViewDataBinding.<ItemSelfCheckBinding>inflateInternal(inflater, R.layout.item_self_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false leaves attaching the view to the caller.
    return ViewDataBinding.<ItemSelfCheckBinding>inflateInternal(inflater, R.layout.item_self_check, null, false, component);
  }

  @NonNull
  public static ItemSelfCheckBinding bind(@NonNull View view) {
    // Binds a view that already exists, without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemSelfCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_self_check; a view from another layout fails here.
    return (ItemSelfCheckBinding)bind(component, view, R.layout.item_self_check);
  }
}
