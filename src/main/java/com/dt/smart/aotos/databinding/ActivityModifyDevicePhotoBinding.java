/*
 * Gives typed access to the four exposed views of the activity_modify_device_photo layout: a
 * LinearLayout, a RecyclerView, a button and a label. A subclass fills the final fields once
 * through the protected constructor after mapping the inflated tree. Callers obtain instances only
 * through the static factories: inflate builds the tree from
 * R.layout.activity_modify_device_photo, bind wraps a tree already built, and the overloads
 * without a component delegate using DataBindingUtil's default component.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;

public abstract class ActivityModifyDevicePhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final RecyclerView photoRv;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView selectTipLabel;

  /**
   * Views arrive in parameter order, already cast by the subclass from its mapped array;
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected ActivityModifyDevicePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bindLayout, RecyclerView photoRv, Button save,
      TextView selectTipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindLayout = bindLayout;
    this.photoRv = photoRv;
    this.save = save;
    this.selectTipLabel = selectTipLabel;
  }

  @NonNull
  public static ActivityModifyDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; when it is false, root only lends
    // its layout params.
    return ViewDataBinding.<ActivityModifyDevicePhotoBinding>inflateInternal(inflater, R.layout.activity_modify_device_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyDevicePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyDevicePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<ActivityModifyDevicePhotoBinding>inflateInternal(inflater, R.layout.activity_modify_device_photo, null, false, component);
  }

  public static ActivityModifyDevicePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyDevicePhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated tree from this layout; the layout id decides which subclass is
    // built, so the cast holds.
    return (ActivityModifyDevicePhotoBinding)bind(component, view, R.layout.activity_modify_device_photo);
  }
}
