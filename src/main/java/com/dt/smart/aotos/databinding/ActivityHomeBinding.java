/*
 * Gives typed handles to the five views of the activity_home layout, plus the factory methods that
 * create or attach such a binding. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_home, and each bind overload ends in ViewDataBinding.bind with that same
 * layout id. The returned object is therefore the concrete subclass matched to that layout. The
 * short overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take the component as Object.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dt.smart.aotos.R;

/**
 * Binding for activity_home: the page ViewPager2 and the bottom radio group with its three tabs.
 * No variables.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton fragmentDevice;

  @NonNull
  public final RadioButton fragmentMe;

  @NonNull
  public final RadioButton fragmentRecord;

  @NonNull
  public final RadioGroup mainGroup;

  @NonNull
  public final ViewPager2 mainViewPager2;

  /**
   * Parameters are sorted by field name, not by position in the layout. A subclass must pass its
   * views in exactly this order, or the fields get the wrong views.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton fragmentDevice, RadioButton fragmentMe, RadioButton fragmentRecord,
      RadioGroup mainGroup, ViewPager2 mainViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDevice = fragmentDevice;
    this.fragmentMe = fragmentMe;
    this.fragmentRecord = fragmentRecord;
    this.mainGroup = mainGroup;
    this.mainViewPager2 = mainViewPager2;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.activity_home being an
    // ActivityHomeBinding, so the view must be the root of an inflated activity_home layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
