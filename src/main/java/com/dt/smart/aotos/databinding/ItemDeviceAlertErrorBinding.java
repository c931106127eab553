/*
 * Binds the item_device_alert_error layout to typed view references: read, reply and title are set
 * once in the constructor and stay final. Callers get an instance either by inflating the layout
 * through one of the inflate overloads or by wrapping an already inflated view with bind. The
 * overloads without a component argument look up DataBindingUtil's default component and delegate
 * to the overload that takes one, so both routes end in ViewDataBinding's inflateInternal or bind
 * with the same layout id.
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

public abstract class ItemDeviceAlertErrorBinding extends ViewDataBinding {
  @NonNull
  public final View read;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView title;

  /**
   * The view arguments come from the subclass that locates them in the inflated layout; the base
   * constructor records the root and the count of observed local fields.
   */
  protected ItemDeviceAlertErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View read, TextView reply, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.read = read;
    this.reply = reply;
    this.title = title;
  }

  @NonNull
  public static ItemDeviceAlertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceAlertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAlertErrorBinding>inflateInternal(inflater, R.layout.item_device_alert_error, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceAlertErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceAlertErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAlertErrorBinding>inflateInternal(inflater, R.layout.item_device_alert_error, null, false, component);
  }

  public static ItemDeviceAlertErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceAlertErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDeviceAlertErrorBinding)bind(component, view, R.layout.item_device_alert_error);
  }
}
