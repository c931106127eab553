/*
 * Holds the views of the R.layout.activity_upgrade layout: the TextViews batteryVersion,
 * controlVersion and softVersion, the Button checkUpgrade, and a ProgressBar. The constructor sets
 * each one once. inflate creates a new tree from the layout, while bind wraps a tree that already
 * exists. The overloads without a component add DataBindingUtil.getDefaultComponent(), and every
 * path reaches ViewDataBinding, which builds the subclass registered for that layout id.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityUpgradeBinding extends ViewDataBinding {
  public final TextView batteryVersion;

  public final Button checkUpgrade;

  public final TextView controlVersion;

  public final ProgressBar progressBar;

  public final TextView softVersion;

  /**
   * Views arrive in alphabetical order of field name. The three TextViews share a type, so a
   * subclass that passes them in the wrong order would compile but show text in the wrong place.
   */
  protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryVersion, Button checkUpgrade, TextView controlVersion,
      ProgressBar progressBar, TextView softVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryVersion = batteryVersion;
    this.checkUpgrade = checkUpgrade;
    this.controlVersion = controlVersion;
    this.progressBar = progressBar;
    this.softVersion = softVersion;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so getRoot() is returned detached for the caller to attach.
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
  }

  /**
   * Expects the root view of an activity_upgrade tree, because the lookup is keyed on that layout
   * id.
   */
  public static ActivityUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
  }
}
