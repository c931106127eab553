/*
 * Holds the four views of the R.layout.activity_success_register layout: the TextViews againSend
 * and againSendHint and the Buttons login and updateEmail. The constructor sets each one once.
 * inflate builds a new tree from the layout, and bind wraps an existing one. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). Every path ends in ViewDataBinding,
 * which builds the subclass registered for this layout id.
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

import com.dt.smart.aotos.R;

public abstract class ActivitySuccessRegisterBinding extends ViewDataBinding {
  public final TextView againSend;

  public final TextView againSendHint;

  public final Button login;

  public final Button updateEmail;

  /**
   * A subclass must pass the views in this order. againSend and againSendHint are both TextViews,
   * and login and updateEmail are both Buttons, so a swap would compile but bind the wrong view.
   */
  protected ActivitySuccessRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView againSend, TextView againSendHint, Button login,
      Button updateEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againSend = againSend;
    this.againSendHint = againSendHint;
    this.login = login;
    this.updateEmail = updateEmail;
  }

  @NonNull
  public static ActivitySuccessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuccessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessRegisterBinding>inflateInternal(inflater, R.layout.activity_success_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuccessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivitySuccessRegisterBinding>inflateInternal(inflater, R.layout.activity_success_register, null, false, component);
  }

  /**
   * The view must be the root of an activity_success_register tree, because the layout id decides
   * which binding class is built.
   */
  public static ActivitySuccessRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessRegisterBinding)bind(component, view, R.layout.activity_success_register);
  }
}
