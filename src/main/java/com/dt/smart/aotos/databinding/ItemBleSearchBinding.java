/*
 * Declares the item_ble_search binding's two public view fields and the static entry points that
 * create the binding. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin. That twin asks the data binding library to inflate or bind
 * R.layout.item_ble_search. The library then builds the concrete subclass, whose constructor fills
 * these fields once.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

/**
 * Binding for item_ble_search: one scanned device, its name and a bind button. No variables.
 */
public abstract class ItemBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button itemBleSearchDeviceBind;

  @NonNull
  public final TextView itemBleSearchDeviceName;

  /**
   * Subclasses pass the button before the name. The fields are final, so each points at the same
   * view for the binding's whole life.
   */
  protected ItemBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button itemBleSearchDeviceBind, TextView itemBleSearchDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBleSearchDeviceBind = itemBleSearchDeviceBind;
    this.itemBleSearchDeviceName = itemBleSearchDeviceName;
  }

  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns null here unless the app has set a default component, and null is
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBleSearchBinding>inflateInternal(inflater, R.layout.item_ble_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated detached, and the caller is
    // responsible for adding it to a parent.
    return ViewDataBinding.<ItemBleSearchBinding>inflateInternal(inflater, R.layout.item_ble_search, null, false, component);
  }

  public static ItemBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for a view that was inflated without
    // one.
    return (ItemBleSearchBinding)bind(component, view, R.layout.item_ble_search);
  }
}
