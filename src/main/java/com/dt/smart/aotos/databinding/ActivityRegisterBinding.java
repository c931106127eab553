/*
 * Gives typed access to the views of the R.layout.activity_register layout. Each public final
 * field holds one view from that layout; the constructor sets it once and nothing reassigns it.
 * The static inflate methods build a new view tree from the layout, while bind wraps a tree that
 * already exists. Both routes end in ViewDataBinding, which builds the concrete subclass
 * registered for this layout id. The overloads without a component only supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  public final EditText code;

  public final ConstraintLayout codeLayout;

  public final EditText confirmPwd;

  public final CheckBox confirmPwdHidden;

  public final EditText email;

  public final TextView exchange;

  public final ImageView imgCode;

  public final EditText imgCodeEt;

  public final ConstraintLayout imgCodeLayout;

  public final EditText phone;

  public final TextView protocol;

  public final MaterialCheckBox protocolAgreeCb;

  public final ConstraintLayout protocolLayout;

  public final EditText pwd;

  public final CheckBox pwdHidden;

  public final Button register;

  public final RadioButton registerEmail;

  public final LinearLayout registerEmailLayout;

  public final LinearLayout registerLayout;

  public final RadioButton registerPhone;

  public final LinearLayout registerPhoneLayout;

  public final RadioGroup registerWayGroup;

  public final Button sendCode;

  public final MaterialToolbar toolBar;

  public final TextView toolBarTitle;

  /**
   * Takes the views in alphabetical order of field name, after the three values that go straight
   * to ViewDataBinding. A subclass must pass them in exactly this order. Swapping two views of the
   * same type, such as the EditTexts code and confirmPwd, would still compile but would bind the
   * wrong view.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code, ConstraintLayout codeLayout, EditText confirmPwd, CheckBox confirmPwdHidden,
      EditText email, TextView exchange, ImageView imgCode, EditText imgCodeEt,
      ConstraintLayout imgCodeLayout, EditText phone, TextView protocol,
      MaterialCheckBox protocolAgreeCb, ConstraintLayout protocolLayout, EditText pwd,
      CheckBox pwdHidden, Button register, RadioButton registerEmail,
      LinearLayout registerEmailLayout, LinearLayout registerLayout, RadioButton registerPhone,
      LinearLayout registerPhoneLayout, RadioGroup registerWayGroup, Button sendCode,
      MaterialToolbar toolBar, TextView toolBarTitle) {
    // The binding component, the root view and the number of observed local fields are kept by
    // ViewDataBinding for its own rebinding and lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeLayout = codeLayout;
    this.confirmPwd = confirmPwd;
    this.confirmPwdHidden = confirmPwdHidden;
    this.email = email;
    this.exchange = exchange;
    this.imgCode = imgCode;
    this.imgCodeEt = imgCodeEt;
    this.imgCodeLayout = imgCodeLayout;
    this.phone = phone;
    this.protocol = protocol;
    this.protocolAgreeCb = protocolAgreeCb;
    this.protocolLayout = protocolLayout;
    this.pwd = pwd;
    this.pwdHidden = pwdHidden;
    this.register = register;
    this.registerEmail = registerEmail;
    this.registerEmailLayout = registerEmailLayout;
    this.registerLayout = registerLayout;
    this.registerPhone = registerPhone;
    this.registerPhoneLayout = registerPhoneLayout;
    this.registerWayGroup = registerWayGroup;
    this.sendCode = sendCode;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, following LayoutInflater's
   * rules. Either way, getRoot() on the result is the layout's own root view.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is already typed as ActivityRegisterBinding because the library builds it from
    // the layout id, so no cast is needed.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no layout parameters to inherit, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * For a tree inflated elsewhere from activity_register. The view must be that layout's root,
   * because the lookup is keyed on the layout id.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id, which builds the registered subclass
    // over the given view.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
