/*
 * Declares the typed holder for the device bound-setting layout. It exposes a container, a button,
 * a nickname EditText, a photo RecyclerView and a tip label, each a public final field set once by
 * the constructor. It has no model variable. The inflate overloads end in inflateInternal with
 * activity_device_bound_setting, and the bind overloads wrap an existing view, with the shorter
 * forms filling in the default binding component.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;

public abstract class ActivityDeviceBoundSettingBinding extends ViewDataBinding {
  public final LinearLayout bindLayout;

  public final Button binding;

  public final EditText nickname;

  public final RecyclerView photoRv;

  public final TextView selectTipLabel;

  /**
   * Takes the views in the order bindLayout, binding, nickname, photoRv, selectTipLabel and stores
   * them as is. A subclass must pass them resolved from the same root.
   */
  protected ActivityDeviceBoundSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bindLayout, Button binding, EditText nickname,
      RecyclerView photoRv, TextView selectTipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindLayout = bindLayout;
    this.binding = binding;
    this.nickname = nickname;
    this.photoRv = photoRv;
    this.selectTipLabel = selectTipLabel;
  }

  @NonNull
  public static ActivityDeviceBoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceBoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form with this same layout id, so a
    // change to that layout file changes what all callers receive.
    return ViewDataBinding.<ActivityDeviceBoundSettingBinding>inflateInternal(inflater, R.layout.activity_device_bound_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceBoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceBoundSettingBinding>inflateInternal(inflater, R.layout.activity_device_bound_setting, null, false, component);
  }

  /**
   * The view must come from activity_device_bound_setting, because the two-argument form casts the
   * result to this layout's binding class.
   */
  public static ActivityDeviceBoundSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceBoundSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceBoundSettingBinding)bind(component, view, R.layout.activity_device_bound_setting);
  }
}
