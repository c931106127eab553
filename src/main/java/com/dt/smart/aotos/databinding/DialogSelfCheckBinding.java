/*
 * Binds the dialog_self_check layout: a RecyclerView for a list, two TextViews and a Button named
 * iKnow. Static inflate methods build the view tree and bind methods wrap an existing one. Each
 * short form adds the default component before calling its deprecated counterpart.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;

public abstract class DialogSelfCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView exceptionCuontTv;

  @NonNull
  public final Button iKnow;

  /**
   * No adapter or layout manager is set here, so the RecyclerView shows nothing until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selfCheckTv;

  /**
   * The superclass takes the component, root and local field count, and the four views are then
   * stored in final fields that never change.
   */
  protected DialogSelfCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exceptionCuontTv, Button iKnow, RecyclerView recyclerView, TextView selfCheckTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionCuontTv = exceptionCuontTv;
    this.iKnow = iKnow;
    this.recyclerView = recyclerView;
    this.selfCheckTv = selfCheckTv;
  }

  @NonNull
  public static DialogSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with the dialog_self_check layout id; root affects layout params,
    // and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<DialogSelfCheckBinding>inflateInternal(inflater, R.layout.dialog_self_check, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelfCheckBinding>inflateInternal(inflater, R.layout.dialog_self_check, null, false, component);
  }

  public static DialogSelfCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelfCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelfCheckBinding)bind(component, view, R.layout.dialog_self_check);
  }
}
