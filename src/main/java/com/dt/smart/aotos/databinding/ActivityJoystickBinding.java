/*
 * Exposes the views of the joystick layout as typed fields, without a view model or observed data.
 * The inflate and bind overloads that take no component pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads inflate or bind R.layout.activity_joystick through
 * ViewDataBinding. Any text or state shown in these views is set by whatever code holds the
 * binding.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.widget.JoystickView;

/**
 * Unlike the other bindings here it declares no bindable variable and no setVm, so these views are
 * not updated from any model.
 */
public abstract class ActivityJoystickBinding extends ViewDataBinding {
  @NonNull
  public final TextView backLabel;

  @NonNull
  public final TextView forwardLabel;

  @NonNull
  public final TextView gearLabel;

  @NonNull
  public final ConstraintLayout joyStickLayout;

  @NonNull
  public final JoystickView joyStickView;

  @NonNull
  public final LinearLayout paramsLayout;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView speedUnitLabel;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks; the eight view
   * arguments arrive already looked up from the inflated layout.
   */
  protected ActivityJoystickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backLabel, TextView forwardLabel, TextView gearLabel,
      ConstraintLayout joyStickLayout, JoystickView joyStickView, LinearLayout paramsLayout,
      TextView speedLabel, TextView speedUnitLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLabel = backLabel;
    this.forwardLabel = forwardLabel;
    this.gearLabel = gearLabel;
    this.joyStickLayout = joyStickLayout;
    this.joyStickView = joyStickView;
    this.paramsLayout = paramsLayout;
    this.speedLabel = speedLabel;
    this.speedUnitLabel = speedUnitLabel;
  }

  @NonNull
  public static ActivityJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a null root leaves it
    // detached.
    return ViewDataBinding.<ActivityJoystickBinding>inflateInternal(inflater, R.layout.activity_joystick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityJoystickBinding>inflateInternal(inflater, R.layout.activity_joystick, null, false, component);
  }

  public static ActivityJoystickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoystickBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the joystick layout, otherwise the cast to this binding type
    // fails.
    return (ActivityJoystickBinding)bind(component, view, R.layout.activity_joystick);
  }
}
