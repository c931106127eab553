/*
 * Exposes the six child views of a ranking row layout (avatar, mileage, nickname, rank image, sort
 * position and unit) as final fields. Static factories inflate that layout or bind a view already
 * inflated from it. Overloads without a component argument substitute DataBindingUtil's default
 * component, so every path reaches inflateInternal or bind with R.layout.item_ride_rank.
 * ItemRideRankBindingImpl supplies the views through the protected constructor.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRideRankBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView headName;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView rankLevel;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView unit;

  /**
   * Parameters follow field order, not layout order. The four TextView parameters can be swapped
   * without a compile error, so their order matters when calling this constructor.
   */
  protected ItemRideRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView headName, TextView mileage, TextView nickName, ImageView rankLevel,
      TextView sort, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headName = headName;
    this.mileage = mileage;
    this.nickName = nickName;
    this.rankLevel = rankLevel;
    this.sort = sort;
    this.unit = unit;
  }

  @NonNull
  public static ItemRideRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRideRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding type returned, so it must stay item_ride_rank.
    return ViewDataBinding.<ItemRideRankBinding>inflateInternal(inflater, R.layout.item_ride_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRideRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the row gets its layout parameters only once it is placed in a
    // list or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRideRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false is the only way to inflate without a container.
    return ViewDataBinding.<ItemRideRankBinding>inflateInternal(inflater, R.layout.item_ride_rank, null, false, component);
  }

  @NonNull
  public static ItemRideRankBinding bind(@NonNull View view) {
    // Binds a row view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRideRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_ride_rank, because the result is cast to this type.
    return (ItemRideRankBinding)bind(component, view, R.layout.item_ride_rank);
  }
}
