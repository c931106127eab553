/*
 * Declares the typed view holder for the feedback-creation layout: six public view fields, filled
 * once by the constructor, plus a nullable CreateFeedBackVM slot that a subclass fills through
 * setVm. All static inflate overloads end in inflateInternal with the same layout resource. The
 * bind overloads wrap a view that is already inflated. The one- and three-argument forms only add
 * the default binding component.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.ui.me.feedback.create.CreateFeedBackVM;

public abstract class ActivityCreateFeedBackBinding extends ViewDataBinding {
  public final EditText desc;

  public final TextView feedBackNum;

  public final RecyclerView photoRecyclerView;

  public final Button submitTo;

  public final TextView type;

  public final LinearLayout typeLayout;

  /**
   * Holds the model that the layout reads from. Only subclasses write it, through setVm, and getVm
   * returns it as is, so it is null until setVm runs.
   */
  @Bindable
  protected CreateFeedBackVM mVm;

  /**
   * _localFieldCount goes straight to the base class and sizes its table of observed fields. Each
   * view argument must already be resolved from the inflated root, because the fields are final
   * and cannot be set later.
   */
  protected ActivityCreateFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText desc, TextView feedBackNum, RecyclerView photoRecyclerView, Button submitTo,
      TextView type, LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.feedBackNum = feedBackNum;
    this.photoRecyclerView = photoRecyclerView;
    this.submitTo = submitTo;
    this.type = type;
    this.typeLayout = typeLayout;
  }

  /**
   * The Impl class stores the model in mVm, marks it dirty and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setVm(@Nullable CreateFeedBackVM vm);

  @Nullable
  public CreateFeedBackVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFeedBackBinding>inflateInternal(inflater, R.layout.activity_create_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateFeedBackBinding>inflateInternal(inflater, R.layout.activity_create_feed_back, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_create_feed_back instead of inflating a new one.
   */
  public static ActivityCreateFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateFeedBackBinding)bind(component, view, R.layout.activity_create_feed_back);
  }
}
