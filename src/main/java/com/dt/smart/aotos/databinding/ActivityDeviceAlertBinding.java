/*
 * Declares the typed holder for the device-alert layout: a radio group with two buttons and a
 * ViewPager2, all public final fields set once by the constructor. It has no model variable, so it
 * only hands out views. The inflate overloads resolve to inflateInternal with
 * activity_device_alert, and the bind overloads wrap an existing view. The shorter forms add the
 * default binding component.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dt.smart.aotos.R;

public abstract class ActivityDeviceAlertBinding extends ViewDataBinding {
  public final RadioButton alertError;

  public final RadioGroup alertGroup;

  public final RadioButton alertSystem;

  public final ViewPager2 alertVp;

  /**
   * Views arrive in the order alertError, alertGroup, alertSystem, alertVp. This differs from
   * their slots 2, 1, 3, 4 in the Impl mapping, so the argument order must be kept in step with
   * that mapping.
   */
  protected ActivityDeviceAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton alertError, RadioGroup alertGroup, RadioButton alertSystem, ViewPager2 alertVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertError = alertError;
    this.alertGroup = alertGroup;
    this.alertSystem = alertSystem;
    this.alertVp = alertVp;
  }

  @NonNull
  public static ActivityDeviceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceAlertBinding>inflateInternal(inflater, R.layout.activity_device_alert, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityDeviceAlertBinding>inflateInternal(inflater, R.layout.activity_device_alert, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_device_alert instead of inflating a new one.
   */
  public static ActivityDeviceAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceAlertBinding)bind(component, view, R.layout.activity_device_alert);
  }
}
