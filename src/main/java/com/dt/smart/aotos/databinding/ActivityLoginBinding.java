package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

/**
 * Binding for the activity_login layout. It has no bindable variable, so it only gives typed
 * access to 6 views and never refreshes them itself.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final TextView codeLoginBtn;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final CheckBox loginHiddenCb;

  @NonNull
  public final EditText pwdEt;

  /**
   * Parameters come in alphabetical field order; ActivityLoginBindingImpl passes its bindings array
   * entries in this same order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEt, TextView codeLoginBtn, TextView forgetPwdBtn, Button loginBtn,
      CheckBox loginHiddenCb, EditText pwdEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEt = accountEt;
    this.codeLoginBtn = codeLoginBtn;
    this.forgetPwdBtn = forgetPwdBtn;
    this.loginBtn = loginBtn;
    this.loginHiddenCb = loginHiddenCb;
    this.pwdEt = pwdEt;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to add the returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
