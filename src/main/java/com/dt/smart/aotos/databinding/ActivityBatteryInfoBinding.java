/*
 * Binding for layout activity_battery_info, exposing twenty-three views: eleven TextView pairs
 * named Label and Text, plus one ImageView, dischargeRateTip. Each pair shares a prefix, such as
 * cycleIndexLabel and cycleIndexText. The protected constructor stores the views. The static
 * inflate and bind methods create instances for that layout id and default the component through
 * DataBindingUtil.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ActivityBatteryInfoBinding extends ViewDataBinding {
  /**
   * Fields run alphabetically, with each Label directly before its Text partner.
   */
  @NonNull
  public final TextView batteryDateProducedLabel;

  @NonNull
  public final TextView batteryDateProducedText;

  @NonNull
  public final TextView batteryTemperatureLabel;

  @NonNull
  public final TextView batteryTemperatureText;

  @NonNull
  public final TextView cycleIndexLabel;

  @NonNull
  public final TextView cycleIndexText;

  @NonNull
  public final TextView dischargeCapacityLabel;

  @NonNull
  public final TextView dischargeCapacityText;

  @NonNull
  public final TextView dischargeEnergyLabel;

  @NonNull
  public final TextView dischargeEnergyText;

  @NonNull
  public final TextView dischargeRateLabel;

  @NonNull
  public final TextView dischargeRateText;

  /**
   * The only field that is not a TextView. It sits after the dischargeRate pair in both the field
   * order and the parameter order.
   */
  @NonNull
  public final ImageView dischargeRateTip;

  @NonNull
  public final TextView extremeChargeTimeLabel;

  @NonNull
  public final TextView extremeChargeTimeText;

  @NonNull
  public final TextView extremeStorageTimeLabel;

  @NonNull
  public final TextView extremeStorageTimeText;

  @NonNull
  public final TextView overDischargeCountLabel;

  @NonNull
  public final TextView overDischargeCountText;

  @NonNull
  public final TextView remainCapacityLabel;

  @NonNull
  public final TextView remainCapacityText;

  @NonNull
  public final TextView remainDistanceLabel;

  @NonNull
  public final TextView remainDistanceText;

  /**
   * Arguments are positional and twenty-two of them share the TextView type. Swapping two of them,
   * say cycleIndexLabel and cycleIndexText, still compiles but shows each value in the other's
   * view, so the order must match the field list.
   */
  protected ActivityBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryDateProducedLabel, TextView batteryDateProducedText,
      TextView batteryTemperatureLabel, TextView batteryTemperatureText, TextView cycleIndexLabel,
      TextView cycleIndexText, TextView dischargeCapacityLabel, TextView dischargeCapacityText,
      TextView dischargeEnergyLabel, TextView dischargeEnergyText, TextView dischargeRateLabel,
      TextView dischargeRateText, ImageView dischargeRateTip, TextView extremeChargeTimeLabel,
      TextView extremeChargeTimeText, TextView extremeStorageTimeLabel,
      TextView extremeStorageTimeText, TextView overDischargeCountLabel,
      TextView overDischargeCountText, TextView remainCapacityLabel, TextView remainCapacityText,
      TextView remainDistanceLabel, TextView remainDistanceText) {
    // The binding component, root view and local field count go unchanged to ViewDataBinding
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryDateProducedLabel = batteryDateProducedLabel;
    this.batteryDateProducedText = batteryDateProducedText;
    this.batteryTemperatureLabel = batteryTemperatureLabel;
    this.batteryTemperatureText = batteryTemperatureText;
    this.cycleIndexLabel = cycleIndexLabel;
    this.cycleIndexText = cycleIndexText;
    this.dischargeCapacityLabel = dischargeCapacityLabel;
    this.dischargeCapacityText = dischargeCapacityText;
    this.dischargeEnergyLabel = dischargeEnergyLabel;
    this.dischargeEnergyText = dischargeEnergyText;
    this.dischargeRateLabel = dischargeRateLabel;
    this.dischargeRateText = dischargeRateText;
    this.dischargeRateTip = dischargeRateTip;
    this.extremeChargeTimeLabel = extremeChargeTimeLabel;
    this.extremeChargeTimeText = extremeChargeTimeText;
    this.extremeStorageTimeLabel = extremeStorageTimeLabel;
    this.extremeStorageTimeText = extremeStorageTimeText;
    this.overDischargeCountLabel = overDischargeCountLabel;
    this.overDischargeCountText = overDischargeCountText;
    this.remainCapacityLabel = remainCapacityLabel;
    this.remainCapacityText = remainCapacityText;
    this.remainDistanceLabel = remainDistanceLabel;
    this.remainDistanceText = remainDistanceText;
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_battery_info under root. With attachToRoot true the view is added
    // to root; with false, root only supplies the layout params.
    return ViewDataBinding.<ActivityBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_battery_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the result has no parent, and the root element's XML layout params
    // are dropped.
    return ViewDataBinding.<ActivityBatteryInfoBinding>inflateInternal(inflater, R.layout.activity_battery_info, null, false, component);
  }

  public static ActivityBatteryInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_battery_info, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatteryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this class.
    return (ActivityBatteryInfoBinding)bind(component, view, R.layout.activity_battery_info);
  }
}
