/*
 * Gives typed access to the activity_medal layout, whose one exposed view is a RecyclerView.
 * Instances come from the static inflate factories, which build the view tree from
 * R.layout.activity_medal, or from bind, which wraps a tree already inflated. Every path ends in
 * ViewDataBinding with either DataBindingUtil's default component or the one passed in.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;

public abstract class ActivityMedalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView medalRv;

  /**
   * The subclass passes the RecyclerView it cast from its mapped views; medalRv is final and set
   * once here.
   */
  protected ActivityMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView medalRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medalRv = medalRv;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMedalBinding>inflateInternal(inflater, R.layout.activity_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout params and is not attached to any
    // view.
    return ViewDataBinding.<ActivityMedalBinding>inflateInternal(inflater, R.layout.activity_medal, null, false, component);
  }

  public static ActivityMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_medal; the layout id decides which subclass
    // ViewDataBinding builds, so the cast matches.
    return (ActivityMedalBinding)bind(component, view, R.layout.activity_medal);
  }
}
