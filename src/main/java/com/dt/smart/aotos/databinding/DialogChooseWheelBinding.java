/*
 * Wraps the dialog_choose_wheel layout, exposing a title TextView, cancel and confirm TextViews
 * and a single RecyclerWheelPicker. The inflate overloads create the view tree and the bind
 * overloads attach to an existing one. The shorter overload of each pair fills in
 * DataBindingUtil's default component and delegates to the deprecated longer one, which does the
 * work.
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

import com.jalrofen.lib_common.widget.wheel.RecyclerWheelPicker;
import com.dt.smart.aotos.R;

public abstract class DialogChooseWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogChooseTitle;

  @NonNull
  public final RecyclerWheelPicker wheelView;

  /**
   * The superclass receives the component, root view and local field count, and each view
   * reference is then stored once in a final field.
   */
  protected DialogChooseWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, TextView dialogChooseTitle,
      RecyclerWheelPicker wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogChooseTitle = dialogChooseTitle;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogChooseWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root; a null
    // root with attachToRoot false yields a detached view.
    return ViewDataBinding.<DialogChooseWheelBinding>inflateInternal(inflater, R.layout.dialog_choose_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseWheelBinding>inflateInternal(inflater, R.layout.dialog_choose_wheel, null, false, component);
  }

  public static DialogChooseWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast relies on
    // that id matching this class.
    return (DialogChooseWheelBinding)bind(component, view, R.layout.dialog_choose_wheel);
  }
}
