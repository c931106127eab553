/*
 * Holds the views of the R.layout.activity_user_info layout: the TextViews inputCondition and
 * inputUnit, the EditText name, and the Button save. The constructor sets each one once. inflate
 * builds a tree from the layout, and bind wraps an existing one. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), and all of them end in ViewDataBinding, which builds
 * the subclass registered for that layout.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  public final TextView inputCondition;

  public final TextView inputUnit;

  public final EditText name;

  public final Button save;

  /**
   * A subclass must keep this order. inputCondition and inputUnit are both TextViews, so a swap
   * would compile but fill the wrong view.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputCondition, TextView inputUnit, EditText name, Button save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputCondition = inputCondition;
    this.inputUnit = inputUnit;
    this.name = name;
    this.save = save;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches getRoot().
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  /**
   * The view must be the root of an activity_user_info tree, because the layout id selects the
   * binding.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
