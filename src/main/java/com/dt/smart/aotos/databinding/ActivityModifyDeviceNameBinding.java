/*
 * Gives typed access to the three views of the activity_modify_device_name layout: a label, a text
 * field and a button. A concrete subclass fills the final fields once through the protected
 * constructor, and callers reach an instance only through the static inflate overloads, which
 * create the tree from R.layout.activity_modify_device_name, or through bind, which wraps an
 * existing one. The overloads without a component substitute DataBindingUtil's default component
 * before delegating.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityModifyDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView inputCondition;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button save;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views arrive
   * already cast by the subclass, in parameter order.
   */
  protected ActivityModifyDeviceNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inputCondition, EditText name, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCondition = inputCondition;
    this.name = name;
    this.save = save;
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated four-argument form does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyDeviceNameBinding>inflateInternal(inflater, R.layout.activity_modify_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree gets no parent layout params and is left
    // unattached for the caller to place.
    return ViewDataBinding.<ActivityModifyDeviceNameBinding>inflateInternal(inflater, R.layout.activity_modify_device_name, null, false, component);
  }

  public static ActivityModifyDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating one; the layout id
    // selects the subclass, so the cast matches.
    return (ActivityModifyDeviceNameBinding)bind(component, view, R.layout.activity_modify_device_name);
  }
}
