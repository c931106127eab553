/*
 * Holds the two password fields, their visibility checkboxes and the confirm button of the
 * activity_pwd_reset layout, together with a bindable PwdResetVM. Subclasses must implement setVm,
 * and getVm returns what they stored in mVm. The static factories inflate the layout or bind an
 * existing view, and the overloads without a component pass the default one.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.ui.login.pwd.reset.PwdResetVM;

public abstract class ActivityPwdResetBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final CheckBox confirmPwdHidden;

  @NonNull
  public final Button confirmRevisePwd;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final CheckBox pwdHidden;

  /**
   * Marked bindable so that a change to the view model can be announced by the subclass. It stays
   * null until setVm runs.
   */
  @Bindable
  protected PwdResetVM mVm;

  protected ActivityPwdResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPwd, CheckBox confirmPwdHidden, Button confirmRevisePwd, EditText pwd,
      CheckBox pwdHidden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwd = confirmPwd;
    this.confirmPwdHidden = confirmPwdHidden;
    this.confirmRevisePwd = confirmRevisePwd;
    this.pwd = pwd;
    this.pwdHidden = pwdHidden;
  }

  /**
   * Abstract, so each concrete binding decides how storing the view model marks its views for
   * update.
   */
  public abstract void setVm(@Nullable PwdResetVM vm);

  @Nullable
  public PwdResetVM getVm() {
    return mVm;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static ActivityPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdResetBinding>inflateInternal(inflater, R.layout.activity_pwd_reset, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityPwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPwdResetBinding>inflateInternal(inflater, R.layout.activity_pwd_reset, null, false, component);
  }

  /**
   * Binds a view that already holds activity_pwd_reset and casts the result to this class.
   */
  public static ActivityPwdResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdResetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPwdResetBinding)bind(component, view, R.layout.activity_pwd_reset);
  }
}
