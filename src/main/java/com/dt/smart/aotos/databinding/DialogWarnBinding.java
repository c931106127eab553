/*
 * Binds the dialog_warn layout with title and message TextViews, cancel and confirm TextViews and
 * a plain View field named grat. Inflate overloads create the views and bind overloads wrap an
 * existing root, and all of them reach ViewDataBinding with R.layout.dialog_warn.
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

public abstract class DialogWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * Declared as View, so no text or widget methods are available on it without a cast.
   */
  @NonNull
  public final View grat;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView title;

  /**
   * Five view arguments follow the three superclass arguments, and four share the TextView type,
   * so their order alone decides which field gets which view.
   */
  protected DialogWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, View grat, TextView msg, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.grat = grat;
    this.msg = msg;
    this.title = title;
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarnBinding>inflateInternal(inflater, R.layout.dialog_warn, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWarnBinding>inflateInternal(inflater, R.layout.dialog_warn, null, false, component);
  }

  public static DialogWarnBinding bind(@NonNull View view) {
    // Adds the default component so the view binds the same way as one created by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWarnBinding)bind(component, view, R.layout.dialog_warn);
  }
}
