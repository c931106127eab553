/*
 * Holds final references to the ten views that the activity_login_verify layout exposes, set once
 * by the constructor that a concrete subclass calls after mapping the inflated hierarchy. Callers
 * get an instance only through the static inflate or bind factories, each of which passes
 * R.layout.activity_login_verify to ViewDataBinding so that the matching subclass is built. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one explicitly.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityLoginVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button codeLoginBtn;

  @NonNull
  public final TextView exchangeBtn;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final EditText imgCodeEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView pwdLoginBtn;

  @NonNull
  public final Button sendCode;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText verifyCodeEt;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; each view argument
   * arrives already cast by the subclass from its mapped array, in the order listed here.
   */
  protected ActivityLoginVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button codeLoginBtn, TextView exchangeBtn, ImageView imgCode, EditText imgCodeEt,
      EditText phoneEt, TextView pwdLoginBtn, Button sendCode, TextView textView2,
      TextView textView3, EditText verifyCodeEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLoginBtn = codeLoginBtn;
    this.exchangeBtn = exchangeBtn;
    this.imgCode = imgCode;
    this.imgCodeEt = imgCodeEt;
    this.phoneEt = phoneEt;
    this.pwdLoginBtn = pwdLoginBtn;
    this.sendCode = sendCode;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.verifyCodeEt = verifyCodeEt;
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginVerifyBinding>inflateInternal(inflater, R.layout.activity_login_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the tree gets no parent layout params and is not added
    // anywhere; the caller places it, for example with setContentView.
    return ViewDataBinding.<ActivityLoginVerifyBinding>inflateInternal(inflater, R.layout.activity_login_verify, null, false, component);
  }

  public static ActivityLoginVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps a view tree that already exists; the layout id lets
    // ViewDataBinding pick the matching subclass, which is what makes the cast hold.
    return (ActivityLoginVerifyBinding)bind(component, view, R.layout.activity_login_verify);
  }
}
