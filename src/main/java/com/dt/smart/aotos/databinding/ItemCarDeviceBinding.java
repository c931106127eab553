/*
 * Declares the item_car_device binding, whose only field is the name text, and the static ways to
 * create it. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads call the data binding library with
 * R.layout.item_car_device, and the library builds the concrete subclass that sets the field.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

/**
 * Binding for item_car_device: one row of the car pop-up list, the car name. No variables.
 */
public abstract class ItemCarDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Subclasses pass the name view already found in the inflated tree. The field is final, so it
   * never changes afterwards.
   */
  protected ItemCarDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ItemCarDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root right away or only uses root for
    // layout parameters.
    return ViewDataBinding.<ItemCarDeviceBinding>inflateInternal(inflater, R.layout.item_car_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemCarDeviceBinding>inflateInternal(inflater, R.layout.item_car_device, null, false, component);
  }

  public static ItemCarDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type, so callers never depend on the concrete class the library
    // chooses.
    return (ItemCarDeviceBinding)bind(component, view, R.layout.item_car_device);
  }
}
