/*
 * Holds typed references to the four views of the activity_near_unlock layout: an explanation
 * text, a lock layout, a tick seek bar and a button. Its static factories either inflate that
 * layout or attach to a view that is already inflated. Each factory without a component argument
 * forwards to the deprecated overload with the default component.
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

import com.dt.smart.aotos.R;
import com.warkiz.tickseekbar.TickSeekBar;

public abstract class ActivityNearUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView explainTv;

  @NonNull
  public final LinearLayout openLockLayout;

  @NonNull
  public final TickSeekBar seekBar;

  @NonNull
  public final Button setBt;

  /**
   * The views arrive already found in the layout, and the constructor only stores them in final
   * fields.
   */
  protected ActivityNearUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView explainTv, LinearLayout openLockLayout, TickSeekBar seekBar, Button setBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explainTv = explainTv;
    this.openLockLayout = openLockLayout;
    this.seekBar = seekBar;
    this.setBt = setBt;
  }

  /**
   * Inflates under root. When attachToRoot is true, the new layout is added to root.
   */
  @NonNull
  public static ActivityNearUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNearUnlockBinding>inflateInternal(inflater, R.layout.activity_near_unlock, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityNearUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNearUnlockBinding>inflateInternal(inflater, R.layout.activity_near_unlock, null, false, component);
  }

  /**
   * Binds a view that already holds the activity_near_unlock layout, without inflating again. The
   * result is cast to this class.
   */
  public static ActivityNearUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNearUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNearUnlockBinding)bind(component, view, R.layout.activity_near_unlock);
  }
}
