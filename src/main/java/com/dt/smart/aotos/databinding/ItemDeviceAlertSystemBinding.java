/*
 * Holds typed references to the four views of the item_device_alert_system layout: createTime,
 * desc, readStatus and title. Instances come from the static inflate overloads, which inflate that
 * layout, or from bind, which wraps a view already inflated from it. Each overload lacking a
 * component argument fills in DataBindingUtil's default component and forwards, so the layout id
 * reaches the library only through the component-taking versions.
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

public abstract class ItemDeviceAlertSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View readStatus;

  @NonNull
  public final TextView title;

  protected ItemDeviceAlertSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createTime, TextView desc, View readStatus, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.desc = desc;
    this.readStatus = readStatus;
    this.title = title;
  }

  @NonNull
  public static ItemDeviceAlertSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceAlertSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceAlertSystemBinding>inflateInternal(inflater, R.layout.item_device_alert_system, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceAlertSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceAlertSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot false here, so the returned root view has no parent and no
    // parent layout parameters until a caller adds it somewhere.
    return ViewDataBinding.<ItemDeviceAlertSystemBinding>inflateInternal(inflater, R.layout.item_device_alert_system, null, false, component);
  }

  public static ItemDeviceAlertSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceAlertSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_device_alert_system.
    return (ItemDeviceAlertSystemBinding)bind(component, view, R.layout.item_device_alert_system);
  }
}
