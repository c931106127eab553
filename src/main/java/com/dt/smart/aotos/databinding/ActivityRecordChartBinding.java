/*
 * Declares the record chart screen's binding, which holds final references to the layout's views
 * with ids: a BarChart, text views and image views. Static inflate and bind factories produce it
 * for the activity_record_chart layout. Callers get a binding from these factories and then use
 * the public fields directly, and the concrete subclass fills those fields in its constructor.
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
import com.github.mikephil.charting.charts.BarChart;

public abstract class ActivityRecordChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView avgSpeedUnit;

  /**
   * Nothing in this binding gives the chart data, so callers fill it through this field.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView maxSpeed;

  @NonNull
  public final TextView maxSpeedUnit;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView reduceCo2;

  @NonNull
  public final TextView ridingTime;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView unit;

  /**
   * The subclass calls this with views it has already located, and each parameter is stored
   * unchanged in the final field of the same name.
   */
  protected ActivityRecordChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView avgSpeed, TextView avgSpeedUnit, BarChart chart,
      ImageView imageView7, ImageView imageView8, TextView maxSpeed, TextView maxSpeedUnit,
      TextView mileage, TextView reduceCo2, TextView ridingTime, TextView textView17,
      TextView textView19, TextView textView9, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avgSpeed = avgSpeed;
    this.avgSpeedUnit = avgSpeedUnit;
    this.chart = chart;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.maxSpeed = maxSpeed;
    this.maxSpeedUnit = maxSpeedUnit;
    this.mileage = mileage;
    this.reduceCo2 = reduceCo2;
    this.ridingTime = ridingTime;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView9 = textView9;
    this.unit = unit;
  }

  /**
   * Uses the default component from DataBindingUtil and inflates activity_record_chart into root,
   * attaching the result only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordChartBinding>inflateInternal(inflater, R.layout.activity_record_chart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the caller must add or set the returned root itself.
   */
  @NonNull
  public static ActivityRecordChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordChartBinding>inflateInternal(inflater, R.layout.activity_record_chart, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_record_chart without inflating again.
   */
  public static ActivityRecordChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and narrows the result to this type.
    return (ActivityRecordChartBinding)bind(component, view, R.layout.activity_record_chart);
  }
}
