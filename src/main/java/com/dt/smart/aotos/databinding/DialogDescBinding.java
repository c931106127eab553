/*
 * Binds the dialog_desc layout, exposing a close ImageButton and two TextViews for a title and
 * body text. Static inflate methods build the views from the layout, while bind wraps a view
 * already inflated, and all paths reach ViewDataBinding with R.layout.dialog_desc.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class DialogDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView descTitle;

  /**
   * Receives views already looked up from the layout and keeps each in a final field, while the
   * first three arguments go to ViewDataBinding.
   */
  protected DialogDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeBtn, TextView descText, TextView descTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.descText = descText;
    this.descTitle = descTitle;
  }

  @NonNull
  public static DialogDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDescBinding>inflateInternal(inflater, R.layout.dialog_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the two-argument overload it calls inflates with
    // no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDescBinding>inflateInternal(inflater, R.layout.dialog_desc, null, false, component);
  }

  public static DialogDescBinding bind(@NonNull View view) {
    // Uses the default component, matching what inflate would have used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDescBinding)bind(component, view, R.layout.dialog_desc);
  }
}
