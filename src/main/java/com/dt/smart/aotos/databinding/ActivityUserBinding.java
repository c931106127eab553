package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the activity_user layout. It has no bindable variable, so it only gives typed
 * access to 18 views and never refreshes them itself.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCancellation;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView height;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameLayout;

  @NonNull
  public final Button quitLogin;

  @NonNull
  public final TextView weight;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightUnit;

  /**
   * Parameters come in alphabetical field order; ActivityUserBindingImpl passes its bindings array
   * entries in this same order.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCancellation, ShapeableImageView avatar, TextView city,
      LinearLayout cityLayout, TextView country, LinearLayout countryLayout, TextView date,
      LinearLayout dateLayout, TextView height, LinearLayout heightLayout, TextView heightUnit,
      LinearLayout iconLayout, TextView nickName, LinearLayout nickNameLayout, Button quitLogin,
      TextView weight, LinearLayout weightLayout, TextView weightUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancellation = accountCancellation;
    this.avatar = avatar;
    this.city = city;
    this.cityLayout = cityLayout;
    this.country = country;
    this.countryLayout = countryLayout;
    this.date = date;
    this.dateLayout = dateLayout;
    this.height = height;
    this.heightLayout = heightLayout;
    this.heightUnit = heightUnit;
    this.iconLayout = iconLayout;
    this.nickName = nickName;
    this.nickNameLayout = nickNameLayout;
    this.quitLogin = quitLogin;
    this.weight = weight;
    this.weightLayout = weightLayout;
    this.weightUnit = weightUnit;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to add the returned root view itself.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  public static ActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user layout.
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
