/*
 * Holds the views of the R.layout.dialog_choose_date layout: the TextViews cancel and confirm and
 * three RecyclerWheelPicker views named year, month and day. The constructor sets each one once.
 * inflate builds a new tree from the layout and bind wraps an existing one. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding,
 * which builds the subclass registered for that layout.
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

public abstract class DialogChooseDateBinding extends ViewDataBinding {
  public final TextView cancel;

  public final TextView confirm;

  public final RecyclerWheelPicker day;

  public final RecyclerWheelPicker month;

  public final RecyclerWheelPicker year;

  /**
   * Pickers come in the order day, month, year. All three share a type, so a subclass passing them
   * in a different order would compile but swap which picker each field refers to.
   */
  protected DialogChooseDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, RecyclerWheelPicker day, RecyclerWheelPicker month,
      RecyclerWheelPicker year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.day = day;
    this.month = month;
    this.year = year;
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseDateBinding>inflateInternal(inflater, R.layout.dialog_choose_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach getRoot().
    return ViewDataBinding.<DialogChooseDateBinding>inflateInternal(inflater, R.layout.dialog_choose_date, null, false, component);
  }

  /**
   * Expects the root of a dialog_choose_date tree, because the layout id picks the binding class.
   */
  public static DialogChooseDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseDateBinding)bind(component, view, R.layout.dialog_choose_date);
  }
}
