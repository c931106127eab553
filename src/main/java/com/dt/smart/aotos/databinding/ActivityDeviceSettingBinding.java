/*
 * Holds typed references to the views of the activity_device_setting layout and offers static
 * methods that either inflate that layout or wrap a view tree that is already inflated. The views
 * come in fourteen groups of four (an ImageView indicator, a TextView label, a ConstraintLayout
 * container and a TextView value) plus one Button. ActivityDeviceSettingBindingImpl hands all of
 * them to the protected constructor by position. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind, both keyed
 * on R.layout.activity_device_setting, so every caller receives the instance the library builds
 * for that layout.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order by name, not in layout order. Each group shares a
   * prefix and uses the suffixes Indicator, Label, Layout and Text, so adding a group needs four
   * fields, four constructor parameters and four assignments, each placed to match.
   */
  @NonNull
  public final ImageView batteryInfoIndicator;

  @NonNull
  public final TextView batteryInfoLabel;

  @NonNull
  public final ConstraintLayout batteryInfoLayout;

  @NonNull
  public final TextView batteryInfoText;

  @NonNull
  public final ImageView bikeNameIndicator;

  @NonNull
  public final TextView bikeNameLabel;

  @NonNull
  public final ConstraintLayout bikeNameLayout;

  @NonNull
  public final TextView bikeNameText;

  @NonNull
  public final ImageView bikePhotoIndicator;

  @NonNull
  public final TextView bikePhotoLabel;

  @NonNull
  public final ConstraintLayout bikePhotoLayout;

  @NonNull
  public final TextView bikePhotoText;

  @NonNull
  public final ImageView checkErrorIndicator;

  @NonNull
  public final TextView checkErrorLabel;

  @NonNull
  public final ConstraintLayout checkErrorLayout;

  @NonNull
  public final TextView checkErrorText;

  @NonNull
  public final ImageView deviceRegisterTimeIndicator;

  @NonNull
  public final TextView deviceRegisterTimeLabel;

  @NonNull
  public final ConstraintLayout deviceRegisterTimeLayout;

  @NonNull
  public final TextView deviceRegisterTimeText;

  @NonNull
  public final ImageView energyRecoveryIndicator;

  @NonNull
  public final TextView energyRecoveryLabel;

  @NonNull
  public final ConstraintLayout energyRecoveryLayout;

  @NonNull
  public final TextView energyRecoveryText;

  @NonNull
  public final ImageView factoryResetIndicator;

  @NonNull
  public final TextView factoryResetLabel;

  @NonNull
  public final ConstraintLayout factoryResetLayout;

  @NonNull
  public final TextView factoryResetText;

  @NonNull
  public final ImageView firmwareUpgradeIndicator;

  @NonNull
  public final TextView firmwareUpgradeLabel;

  @NonNull
  public final ConstraintLayout firmwareUpgradeLayout;

  @NonNull
  public final TextView firmwareUpgradeText;

  @NonNull
  public final ImageView instructionIndicator;

  @NonNull
  public final TextView instructionLabel;

  @NonNull
  public final ConstraintLayout instructionLayout;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final ImageView nearUnlockIndicator;

  @NonNull
  public final TextView nearUnlockLabel;

  @NonNull
  public final ConstraintLayout nearUnlockLayout;

  @NonNull
  public final TextView nearUnlockText;

  @NonNull
  public final ImageView powerOffAutoLockIndicator;

  @NonNull
  public final TextView powerOffAutoLockLabel;

  @NonNull
  public final ConstraintLayout powerOffAutoLockLayout;

  @NonNull
  public final TextView powerOffAutoLockText;

  @NonNull
  public final ImageView speedLimitIndicator;

  @NonNull
  public final TextView speedLimitLabel;

  @NonNull
  public final ConstraintLayout speedLimitLayout;

  @NonNull
  public final TextView speedLimitText;

  /**
   * This is the only Button and the only view outside the four-part groups. In the constructor's
   * parameter list it sits between the speedLimit and unitSet groups, following the alphabetical
   * order.
   */
  @NonNull
  public final Button unboundScooter;

  @NonNull
  public final ImageView unitSetIndicator;

  @NonNull
  public final TextView unitSetLabel;

  @NonNull
  public final ConstraintLayout unitSetLayout;

  @NonNull
  public final TextView unitSetText;

  @NonNull
  public final ImageView zeroLaunchIndicator;

  @NonNull
  public final TextView zeroLaunchLabel;

  @NonNull
  public final ConstraintLayout zeroLaunchLayout;

  @NonNull
  public final TextView zeroLaunchText;

  /**
   * Parameters are matched to fields purely by position, so their order must stay identical to the
   * argument order in the subclass's super call. Swapping two views of the same type, such as two
   * TextViews, still compiles and binds the wrong view. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView batteryInfoIndicator, TextView batteryInfoLabel, ConstraintLayout batteryInfoLayout,
      TextView batteryInfoText, ImageView bikeNameIndicator, TextView bikeNameLabel,
      ConstraintLayout bikeNameLayout, TextView bikeNameText, ImageView bikePhotoIndicator,
      TextView bikePhotoLabel, ConstraintLayout bikePhotoLayout, TextView bikePhotoText,
      ImageView checkErrorIndicator, TextView checkErrorLabel, ConstraintLayout checkErrorLayout,
      TextView checkErrorText, ImageView deviceRegisterTimeIndicator, TextView deviceRegisterTimeLabel,
      ConstraintLayout deviceRegisterTimeLayout, TextView deviceRegisterTimeText,
      ImageView energyRecoveryIndicator, TextView energyRecoveryLabel,
      ConstraintLayout energyRecoveryLayout, TextView energyRecoveryText,
      ImageView factoryResetIndicator, TextView factoryResetLabel,
      ConstraintLayout factoryResetLayout, TextView factoryResetText,
      ImageView firmwareUpgradeIndicator, TextView firmwareUpgradeLabel,
      ConstraintLayout firmwareUpgradeLayout, TextView firmwareUpgradeText,
      ImageView instructionIndicator, TextView instructionLabel,
      ConstraintLayout instructionLayout, TextView instructionText,
      ImageView nearUnlockIndicator, TextView nearUnlockLabel,
      ConstraintLayout nearUnlockLayout, TextView nearUnlockText,
      ImageView powerOffAutoLockIndicator, TextView powerOffAutoLockLabel,
      ConstraintLayout powerOffAutoLockLayout, TextView powerOffAutoLockText,
      ImageView speedLimitIndicator, TextView speedLimitLabel,
      ConstraintLayout speedLimitLayout, TextView speedLimitText, Button unboundScooter,
      ImageView unitSetIndicator, TextView unitSetLabel, ConstraintLayout unitSetLayout,
      TextView unitSetText, ImageView zeroLaunchIndicator, TextView zeroLaunchLabel,
      ConstraintLayout zeroLaunchLayout, TextView zeroLaunchText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is stored as given with no null check, so the @NonNull on these fields holds
    // only if the caller passes views the layout really contains.
    this.batteryInfoIndicator = batteryInfoIndicator;
    this.batteryInfoLabel = batteryInfoLabel;
    this.batteryInfoLayout = batteryInfoLayout;
    this.batteryInfoText = batteryInfoText;
    this.bikeNameIndicator = bikeNameIndicator;
    this.bikeNameLabel = bikeNameLabel;
    this.bikeNameLayout = bikeNameLayout;
    this.bikeNameText = bikeNameText;
    this.bikePhotoIndicator = bikePhotoIndicator;
    this.bikePhotoLabel = bikePhotoLabel;
    this.bikePhotoLayout = bikePhotoLayout;
    this.bikePhotoText = bikePhotoText;
    this.checkErrorIndicator = checkErrorIndicator;
    this.checkErrorLabel = checkErrorLabel;
    this.checkErrorLayout = checkErrorLayout;
    this.checkErrorText = checkErrorText;
    this.deviceRegisterTimeIndicator = deviceRegisterTimeIndicator;
    this.deviceRegisterTimeLabel = deviceRegisterTimeLabel;
    this.deviceRegisterTimeLayout = deviceRegisterTimeLayout;
    this.deviceRegisterTimeText = deviceRegisterTimeText;
    this.energyRecoveryIndicator = energyRecoveryIndicator;
    this.energyRecoveryLabel = energyRecoveryLabel;
    this.energyRecoveryLayout = energyRecoveryLayout;
    this.energyRecoveryText = energyRecoveryText;
    this.factoryResetIndicator = factoryResetIndicator;
    this.factoryResetLabel = factoryResetLabel;
    this.factoryResetLayout = factoryResetLayout;
    this.factoryResetText = factoryResetText;
    this.firmwareUpgradeIndicator = firmwareUpgradeIndicator;
    this.firmwareUpgradeLabel = firmwareUpgradeLabel;
    this.firmwareUpgradeLayout = firmwareUpgradeLayout;
    this.firmwareUpgradeText = firmwareUpgradeText;
    this.instructionIndicator = instructionIndicator;
    this.instructionLabel = instructionLabel;
    this.instructionLayout = instructionLayout;
    this.instructionText = instructionText;
    this.nearUnlockIndicator = nearUnlockIndicator;
    this.nearUnlockLabel = nearUnlockLabel;
    this.nearUnlockLayout = nearUnlockLayout;
    this.nearUnlockText = nearUnlockText;
    this.powerOffAutoLockIndicator = powerOffAutoLockIndicator;
    this.powerOffAutoLockLabel = powerOffAutoLockLabel;
    this.powerOffAutoLockLayout = powerOffAutoLockLayout;
    this.powerOffAutoLockText = powerOffAutoLockText;
    this.speedLimitIndicator = speedLimitIndicator;
    this.speedLimitLabel = speedLimitLabel;
    this.speedLimitLayout = speedLimitLayout;
    this.speedLimitText = speedLimitText;
    this.unboundScooter = unboundScooter;
    this.unitSetIndicator = unitSetIndicator;
    this.unitSetLabel = unitSetLabel;
    this.unitSetLayout = unitSetLayout;
    this.unitSetText = unitSetText;
    this.zeroLaunchIndicator = zeroLaunchIndicator;
    this.zeroLaunchLabel = zeroLaunchLabel;
    this.zeroLaunchLayout = zeroLaunchLayout;
    this.zeroLaunchText = zeroLaunchText;
  }

  /**
   * Uses DataBindingUtil's default binding component. With attachToRoot true the new tree is added
   * to root; with false, root only supplies layout parameters for the top view.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation with a parent ends here. inflateInternal inflates
   * R.layout.activity_device_setting through DataBindingUtil and returns the binding the library
   * creates for that layout, typed as this class.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for example for an activity's content view, by going through the
   * two-argument overload with the default component.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the top view comes back detached and
   * LayoutInflater has no parent from which to build its layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning the binding registered for
   * R.layout.activity_device_setting, so the view passed in is expected to be the root of that
   * layout.
   */
  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceSettingBinding)bind(component, view, R.layout.activity_device_setting);
  }
}
