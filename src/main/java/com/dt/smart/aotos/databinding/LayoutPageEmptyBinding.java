/*
 * Wraps the empty-page layout and exposes its icon and tip text views so callers can change the
 * empty-state picture and message. Static factories inflate that layout or bind a view already
 * inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component, so every path reaches inflateInternal or bind with R.layout.layout_page_empty.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class LayoutPageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTip;

  /**
   * The icon and tip are passed in field order. Their types differ, so a swap fails to compile.
   */
  protected LayoutPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, TextView emptyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyTip = emptyTip;
  }

  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the empty view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay layout_page_empty, because it decides the binding type returned.
    return ViewDataBinding.<LayoutPageEmptyBinding>inflateInternal(inflater, R.layout.layout_page_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the empty view where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent combined with false produces a detached root with no parent layout parameters.
    return ViewDataBinding.<LayoutPageEmptyBinding>inflateInternal(inflater, R.layout.layout_page_empty, null, false, component);
  }

  @NonNull
  public static LayoutPageEmptyBinding bind(@NonNull View view) {
    // Binds an existing empty-page view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutPageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_page_empty, because the result is cast to this type.
    return (LayoutPageEmptyBinding)bind(component, view, R.layout.layout_page_empty);
  }
}
