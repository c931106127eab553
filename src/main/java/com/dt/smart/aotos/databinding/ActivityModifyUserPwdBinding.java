/*
 * Gives typed access to the password-change layout's seven exposed views, three EditText fields,
 * three CheckBoxes and a button, plus one ModifyUserPwdVM variable. A subclass fills the view
 * fields once through the protected constructor and supplies setVm, which decides how the model
 * reaches the views. getVm only reads mVm back. Instances come from the static inflate overloads
 * or from bind, each keyed on R.layout.activity_modify_user_pwd and using either the default
 * component or an explicit one.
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
import com.dt.smart.aotos.ui.me.user.pwd.ModifyUserPwdVM;

public abstract class ActivityModifyUserPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final CheckBox confirmPwdHidden;

  @NonNull
  public final Button confirmRevisePwd;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final CheckBox oldPwdHidden;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final CheckBox pwdHidden;

  /**
   * Stores the view model given to setVm; it stays null until setVm is called, so getVm can return
   * null.
   */
  @Bindable
  protected ModifyUserPwdVM mVm;

  /**
   * The seven views arrive already cast by the subclass; _localFieldCount sets how many observable
   * fields ViewDataBinding watches.
   */
  protected ActivityModifyUserPwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText confirmPwd, CheckBox confirmPwdHidden, Button confirmRevisePwd,
      EditText oldPwd, CheckBox oldPwdHidden, EditText pwd, CheckBox pwdHidden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwd = confirmPwd;
    this.confirmPwdHidden = confirmPwdHidden;
    this.confirmRevisePwd = confirmRevisePwd;
    this.oldPwd = oldPwd;
    this.oldPwdHidden = oldPwdHidden;
    this.pwd = pwd;
    this.pwdHidden = pwdHidden;
  }

  /**
   * Abstract because only the subclass knows which views depend on the model and how to store it
   * and schedule their update.
   */
  public abstract void setVm(@Nullable ModifyUserPwdVM vm);

  @Nullable
  public ModifyUserPwdVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityModifyUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyUserPwdBinding>inflateInternal(inflater, R.layout.activity_modify_user_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyUserPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree gets no parent layout params and is not attached; setVm can be
    // called on the result before or after it is placed.
    return ViewDataBinding.<ActivityModifyUserPwdBinding>inflateInternal(inflater, R.layout.activity_modify_user_pwd, null, false, component);
  }

  public static ActivityModifyUserPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyUserPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout; the layout id selects the subclass, so the
    // cast holds.
    return (ActivityModifyUserPwdBinding)bind(component, view, R.layout.activity_modify_user_pwd);
  }
}
