package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the fragment_me layout. It has no bindable variable, so it only gives typed
 * access to 12 views and never refreshes them itself.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView medalNum;

  @NonNull
  public final TextView medalSeeMore;

  @NonNull
  public final TextView myInfoSettings;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout pwdLayout;

  @NonNull
  public final LinearLayout setLinear;

  /**
   * Parameters come in alphabetical field order; FragmentMeBindingImpl passes its bindings array
   * entries in this same order.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLayout, LinearLayout bindLayout, LinearLayout clearLayout,
      LinearLayout faqLayout, LinearLayout feedBackLayout, ShapeableImageView icon, TextView medalNum,
      TextView medalSeeMore, TextView myInfoSettings, TextView name, LinearLayout pwdLayout,
      LinearLayout setLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.bindLayout = bindLayout;
    this.clearLayout = clearLayout;
    this.faqLayout = faqLayout;
    this.feedBackLayout = feedBackLayout;
    this.icon = icon;
    this.medalNum = medalNum;
    this.medalSeeMore = medalSeeMore;
    this.myInfoSettings = myInfoSettings;
    this.name = name;
    this.pwdLayout = pwdLayout;
    this.setLinear = setLinear;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to add the returned root view itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_me layout.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
