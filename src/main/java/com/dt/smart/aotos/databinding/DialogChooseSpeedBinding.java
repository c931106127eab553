/*
 * Holds typed references to the views of the dialog_choose_speed layout: two TextView buttons and
 * two RecyclerWheelPicker widgets. Callers get an instance from a static inflate overload, which
 * builds the layout, or from bind, which wraps a view already inflated from it. Every overload
 * ends in ViewDataBinding with the same layout id.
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

import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker;
import com.dt.smart.aotos.R;

/**
 * Abstract, so instances come from the static factories rather than from new, and the final view
 * fields are set once and never reassigned.
 */
public abstract class DialogChooseSpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerWheelPicker gears;

  @NonNull
  public final RecyclerWheelPicker speed;

  protected DialogChooseSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, RecyclerWheelPicker gears, RecyclerWheelPicker speed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.gears = gears;
    this.speed = speed;
  }

  @NonNull
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseSpeedBinding>inflateInternal(inflater, R.layout.dialog_choose_speed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and its XML layout params are not
    // resolved against any container.
    return ViewDataBinding.<DialogChooseSpeedBinding>inflateInternal(inflater, R.layout.dialog_choose_speed, null, false, component);
  }

  public static DialogChooseSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseSpeedBinding)bind(component, view, R.layout.dialog_choose_speed);
  }
}
