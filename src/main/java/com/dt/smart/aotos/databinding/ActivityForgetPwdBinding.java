/*
 * Exposes the views of the forgotten-password layout as typed fields and holds the view model they
 * are bound to. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.activity_forget_pwd through ViewDataBinding. Storing a model and updating the email,
 * code, image-code and send views from it are left to a subclass, through the abstract setVm.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.ui.login.pwd.ForgetPwdVM;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button change;

  @NonNull
  public final EditText code;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final EditText imgCodeEt;

  @NonNull
  public final LinearLayout imgCodeLayout;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView sendCode;

  /**
   * Read by getVm and written by the subclass's setVm, which notifies listeners for variable id 2.
   */
  @Bindable
  protected ForgetPwdVM mVm;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 4, one for each LiveData it observes. The ten view arguments arrive already looked up from the
   * inflated layout, in alphabetical order of field name.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button change, EditText code, RelativeLayout codeLayout, EditText email, TextView exchange,
      ImageView imgCode, EditText imgCodeEt, LinearLayout imgCodeLayout, Button send,
      TextView sendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.code = code;
    this.codeLayout = codeLayout;
    this.email = email;
    this.exchange = exchange;
    this.imgCode = imgCode;
    this.imgCodeEt = imgCodeEt;
    this.imgCodeLayout = imgCodeLayout;
    this.send = send;
    this.sendCode = sendCode;
  }

  /**
   * The implementation stores the model, sets its dirty bit and schedules a rebind instead of
   * updating views immediately.
   */
  public abstract void setVm(@Nullable ForgetPwdVM vm);

  @Nullable
  public ForgetPwdVM getVm() {
    // Null until setVm stores a model, and null again after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a null root leaves it
    // detached.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, otherwise the cast fails.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
