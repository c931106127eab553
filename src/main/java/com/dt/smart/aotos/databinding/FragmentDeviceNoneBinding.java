/*
 * Holds typed references to three views of the fragment_device_none layout, an image and two
 * buttons, and offers static factories to inflate that layout or bind an existing view. As in
 * FragmentDeviceBinding, each overload without a component takes DataBindingUtil's default one and
 * forwards to the overload that accepts it. A subclass supplies the views through the protected
 * constructor in its parameter order.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class FragmentDeviceNoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bikeImage;

  @NonNull
  public final Button loginBinding;

  @NonNull
  public final Button register;

  /**
   * Stores the views as given. loginBinding and register share the Button type, so swapping those
   * two arguments would compile yet wire each field to the other button.
   */
  protected FragmentDeviceNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bikeImage, Button loginBinding, Button register) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeImage = bikeImage;
    this.loginBinding = loginBinding;
    this.register = register;
  }

  @NonNull
  public static FragmentDeviceNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.dt.smart.aotos.R.layout.fragment_device_none, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and its XML layout params
    // are not resolved against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_none, null, false, component);
  }

  @NonNull
  public static FragmentDeviceNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.dt.smart.aotos.R.layout.fragment_device_none, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceNoneBinding>inflateInternal(inflater, R.layout.fragment_device_none, root, attachToRoot, component);
  }

  public static FragmentDeviceNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDeviceNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_device_none hierarchy, which matches the
    // layout id passed along.
    return (FragmentDeviceNoneBinding)bind(component, view, R.layout.fragment_device_none);
  }
}
