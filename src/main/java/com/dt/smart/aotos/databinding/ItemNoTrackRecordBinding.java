/*
 * Holds the six child views of the record item layout, one of them the app's own MyTextView. It
 * provides static entry points that inflate that layout or bind an existing view of it. Overloads
 * without a component argument supply DataBindingUtil's default one, so every path reaches
 * inflateInternal or bind with R.layout.item_no_track_record. The fields are assigned once in the
 * protected constructor and never change.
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
import com.dt.smart.aotos.widget.MyTextView;

public abstract class ItemNoTrackRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView averageSpeed;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final MyTextView mileage;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final TextView ridingTime;

  @NonNull
  public final TextView unit;

  /**
   * Parameters follow the field order. A subclass must pass each view in its matching position,
   * because the four TextView parameters share a type and can be swapped without any error.
   */
  protected ItemNoTrackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView averageSpeed, ImageView imageView6, MyTextView mileage, TextView monthDay,
      TextView ridingTime, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageSpeed = averageSpeed;
    this.imageView6 = imageView6;
    this.mileage = mileage;
    this.monthDay = monthDay;
    this.ridingTime = ridingTime;
    this.unit = unit;
  }

  @NonNull
  public static ItemNoTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNoTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the binding type, so it must stay item_no_track_record for the cast to
    // hold.
    return ViewDataBinding.<ItemNoTrackRecordBinding>inflateInternal(inflater, R.layout.item_no_track_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoTrackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters until it is placed in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNoTrackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false is the only way to inflate without a container.
    return ViewDataBinding.<ItemNoTrackRecordBinding>inflateInternal(inflater, R.layout.item_no_track_record, null, false, component);
  }

  @NonNull
  public static ItemNoTrackRecordBinding bind(@NonNull View view) {
    // Use this overload when the view already exists, for example when a list holder reuses its
    // root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNoTrackRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_no_track_record, because the result is cast to
    // this type.
    return (ItemNoTrackRecordBinding)bind(component, view, R.layout.item_no_track_record);
  }
}
