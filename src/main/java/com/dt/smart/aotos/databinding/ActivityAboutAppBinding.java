/*
 * Binding for layout activity_about_app that exposes its three TextViews as final fields. A
 * subclass passes the views in through the protected constructor. Callers get an instance from the
 * static inflate or bind methods, which all resolve through ViewDataBinding with that layout id.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated twins, which take the component explicitly.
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

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView conceal;

  @NonNull
  public final TextView edition;

  @NonNull
  public final TextView xieyi;

  /**
   * Each view argument is stored in the field of the same name, and the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conceal, TextView edition, TextView xieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conceal = conceal;
    this.edition = edition;
    this.xieyi = xieyi;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is left detached for the caller to
    // place, for example with setContentView.
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
