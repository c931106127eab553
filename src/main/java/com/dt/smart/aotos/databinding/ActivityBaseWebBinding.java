/*
 * Binding for layout activity_base_web, holding its ProgressBar and WebView as final fields that
 * the protected constructor fills. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads end in ViewDataBinding.bind. The layout id
 * therefore appears in three places that must stay in step with the layout name.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityBaseWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  protected ActivityBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. This form requires a root, while the four-argument form
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseWebBinding>inflateInternal(inflater, R.layout.activity_base_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater drops the layout params declared on the root element of the
    // XML.
    return ViewDataBinding.<ActivityBaseWebBinding>inflateInternal(inflater, R.layout.activity_base_web, null, false, component);
  }

  public static ActivityBaseWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for an already inflated activity_base_web view to this
    // type.
    return (ActivityBaseWebBinding)bind(component, view, R.layout.activity_base_web);
  }
}
