/*
 * Binds the dialog_firmware_upgrade layout, exposing three version TextViews, a title, an
 * ImageView cancel control and a Button to confirm. Callers get an instance from inflate, which
 * builds the view tree, or from bind, which wraps one already built. Every overload ends in
 * ViewDataBinding with R.layout.dialog_firmware_upgrade.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class DialogFirmwareUpgradeBinding extends ViewDataBinding {
  /**
   * The three version fields are plain TextViews that nothing here formats or fills, so callers
   * set their text after inflation.
   */
  @NonNull
  public final TextView batteryVersionTv;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button confirmUpdate;

  @NonNull
  public final TextView controlVersionTv;

  @NonNull
  public final TextView softVersionTv;

  @NonNull
  public final TextView title;

  /**
   * Four parameters share the TextView type, so their order is the only thing keeping each view in
   * the right field; reordering them would still compile.
   */
  protected DialogFirmwareUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryVersionTv, ImageView cancel, Button confirmUpdate, TextView controlVersionTv,
      TextView softVersionTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryVersionTv = batteryVersionTv;
    this.cancel = cancel;
    this.confirmUpdate = confirmUpdate;
    this.controlVersionTv = controlVersionTv;
    this.softVersionTv = softVersionTv;
    this.title = title;
  }

  @NonNull
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.dialog_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates the layout detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.dialog_firmware_upgrade, null, false, component);
  }

  public static DialogFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirmwareUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type for the given root view.
    return (DialogFirmwareUpgradeBinding)bind(component, view, R.layout.dialog_firmware_upgrade);
  }
}
