/*
 * Holds typed references to the views of the fragment_device layout and provides the static entry
 * points that either inflate that layout or attach to a view already inflated from it. The class
 * is abstract. A subclass pulls the views out of the inflated hierarchy and passes them to the
 * protected constructor, which stores each one in a final field. Every inflate and bind overload
 * that takes no component fetches DataBindingUtil's default component and forwards to the overload
 * that does. That way the layout id and the component reach ViewDataBinding in one place per entry
 * point, and callers then reach views through the public fields instead of by id lookup.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.widget.BatteryView;
import com.dt.smart.aotos.widget.ovalbutton.OvalButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field below is final and annotated non-null. Each is set exactly once, in the
 * constructor, and callers may use it without a null check.
 */
public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoLightLabel;

  @NonNull
  public final ConstraintLayout autoLightLayout;

  @NonNull
  public final OvalButton autoLightSwitch;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView batteryLabel;

  @NonNull
  public final ConstraintLayout batteryLayout;

  @NonNull
  public final TextView batteryPercent;

  /**
   * A custom view type from the app's widget package. The subclass casts the inflated view to this
   * class, so the layout must use a compatible view at this id or construction fails with a
   * ClassCastException.
   */
  @NonNull
  public final BatteryView batteryView;

  /**
   * Typed as the AppCompat checked text view, so callers can read and set a checked state on it,
   * which the plain TextView fields do not offer.
   */
  @NonNull
  public final AppCompatCheckedTextView bleStatus;

  @NonNull
  public final OvalButton bootMode;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final AppCompatCheckedTextView carLock;

  @NonNull
  public final ConstraintLayout carLockLayout;

  @NonNull
  public final ImageView carSet;

  @NonNull
  public final ImageView chargeImg;

  @NonNull
  public final ConstraintLayout cruiseLayout;

  @NonNull
  public final OvalButton cruiseMode;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ConstraintLayout directionControlLayout;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView drivingMileage;

  @NonNull
  public final ImageView drivingMileageIcon;

  @NonNull
  public final TextView drivingMileageLabel;

  @NonNull
  public final TextView drivingMileageUnit;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView findCarAction;

  @NonNull
  public final TextView findCarDesc;

  @NonNull
  public final TextView findCarLabel;

  @NonNull
  public final ConstraintLayout findCarLayout;

  @NonNull
  public final ConstraintLayout gradeLayout;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, so this field is for reading
   * or changing its position rather than for showing content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final OvalButton headLamp;

  /**
   * One of three CheckedTextView fields, together with lowGrade and mediumGrade. Each holds its
   * own checked state, and nothing in this class keeps the three mutually exclusive.
   */
  @NonNull
  public final CheckedTextView hightGrade;

  @NonNull
  public final ImageView homeNews;

  @NonNull
  public final ConstraintLayout lampLayout;

  @NonNull
  public final LinearLayout layoutGrade;

  @NonNull
  public final ConstraintLayout lightChooseLayout;

  @NonNull
  public final TextView lightChooseText;

  @NonNull
  public final TextView lightColor;

  @NonNull
  public final ImageView lightColorImg;

  @NonNull
  public final ConstraintLayout lightLinkLayout;

  @NonNull
  public final TextView lightMode;

  @NonNull
  public final ConstraintLayout lightModeChooseLayout;

  @NonNull
  public final TextView lightModeChooseText;

  @NonNull
  public final CheckedTextView lowGrade;

  @NonNull
  public final CheckedTextView mediumGrade;

  @NonNull
  public final OvalButton moodLight;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View newDot;

  @NonNull
  public final TextView realSpeed;

  @NonNull
  public final ImageView realSpeedIcon;

  @NonNull
  public final TextView realSpeedLabel;

  @NonNull
  public final ConstraintLayout realSpeedLayout;

  @NonNull
  public final TextView realSpeedUnit;

  /**
   * Typed as the library's SmartRefreshLayout rather than a generic ViewGroup, so its refresh API
   * can be called directly through this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rideMileage;

  @NonNull
  public final ImageView rideMileageIcon;

  @NonNull
  public final TextView rideMileageLabel;

  @NonNull
  public final ConstraintLayout rideMileageLayout;

  @NonNull
  public final TextView rideMileageUnit;

  @NonNull
  public final TextView rideTime;

  @NonNull
  public final ImageView rideTimeIcon;

  @NonNull
  public final TextView rideTimeLabel;

  @NonNull
  public final ConstraintLayout rideTimeLayout;

  @NonNull
  public final TextView rideTimeUnit;

  @NonNull
  public final TextView tcsDesc;

  @NonNull
  public final TextView tcsLabel;

  @NonNull
  public final ConstraintLayout tcsLayout;

  @NonNull
  public final OvalButton tcsSwitch;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  /**
   * Parameters arrive in the same alphabetical order as the fields and are stored one to one. A
   * subclass must pass them in exactly this order: many share a type, so a swapped pair would
   * still compile but would point two fields at each other's views. The component and local field
   * count go straight to ViewDataBinding, and FragmentDeviceBindingImpl passes a count of 0.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoLightLabel, ConstraintLayout autoLightLayout, OvalButton autoLightSwitch,
      RelativeLayout bannerLayout, TextView battery, TextView batteryLabel,
      ConstraintLayout batteryLayout, TextView batteryPercent, BatteryView batteryView,
      AppCompatCheckedTextView bleStatus, OvalButton bootMode, ImageView carImg,
      AppCompatCheckedTextView carLock, ConstraintLayout carLockLayout, ImageView carSet,
      ImageView chargeImg, ConstraintLayout cruiseLayout, OvalButton cruiseMode,
      LinearLayout deviceLayout, TextView deviceName, ConstraintLayout directionControlLayout,
      TextView directionText, TextView drivingMileage, ImageView drivingMileageIcon,
      TextView drivingMileageLabel, TextView drivingMileageUnit, LinearLayout errorLayout,
      TextView errorTv, TextView findCarAction, TextView findCarDesc, TextView findCarLabel,
      ConstraintLayout findCarLayout, ConstraintLayout gradeLayout, Guideline guideline,
      OvalButton headLamp, CheckedTextView hightGrade, ImageView homeNews,
      ConstraintLayout lampLayout, LinearLayout layoutGrade, ConstraintLayout lightChooseLayout,
      TextView lightChooseText, TextView lightColor, ImageView lightColorImg,
      ConstraintLayout lightLinkLayout, TextView lightMode,
      ConstraintLayout lightModeChooseLayout, TextView lightModeChooseText,
      CheckedTextView lowGrade, CheckedTextView mediumGrade, OvalButton moodLight, View newDot,
      TextView realSpeed, ImageView realSpeedIcon, TextView realSpeedLabel,
      ConstraintLayout realSpeedLayout, TextView realSpeedUnit, SmartRefreshLayout refreshLayout,
      TextView rideMileage, ImageView rideMileageIcon, TextView rideMileageLabel,
      ConstraintLayout rideMileageLayout, TextView rideMileageUnit, TextView rideTime,
      ImageView rideTimeIcon, TextView rideTimeLabel, ConstraintLayout rideTimeLayout,
      TextView rideTimeUnit, TextView tcsDesc, TextView tcsLabel, ConstraintLayout tcsLayout,
      OvalButton tcsSwitch, TextView textView13, TextView textView14, TextView textView15,
      TextView textView16, TextView textView18, TextView textView20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLightLabel = autoLightLabel;
    this.autoLightLayout = autoLightLayout;
    this.autoLightSwitch = autoLightSwitch;
    this.bannerLayout = bannerLayout;
    this.battery = battery;
    this.batteryLabel = batteryLabel;
    this.batteryLayout = batteryLayout;
    this.batteryPercent = batteryPercent;
    this.batteryView = batteryView;
    this.bleStatus = bleStatus;
    this.bootMode = bootMode;
    this.carImg = carImg;
    this.carLock = carLock;
    this.carLockLayout = carLockLayout;
    this.carSet = carSet;
    this.chargeImg = chargeImg;
    this.cruiseLayout = cruiseLayout;
    this.cruiseMode = cruiseMode;
    this.deviceLayout = deviceLayout;
    this.deviceName = deviceName;
    this.directionControlLayout = directionControlLayout;
    this.directionText = directionText;
    this.drivingMileage = drivingMileage;
    this.drivingMileageIcon = drivingMileageIcon;
    this.drivingMileageLabel = drivingMileageLabel;
    this.drivingMileageUnit = drivingMileageUnit;
    this.errorLayout = errorLayout;
    this.errorTv = errorTv;
    this.findCarAction = findCarAction;
    this.findCarDesc = findCarDesc;
    this.findCarLabel = findCarLabel;
    this.findCarLayout = findCarLayout;
    this.gradeLayout = gradeLayout;
    this.guideline = guideline;
    this.headLamp = headLamp;
    this.hightGrade = hightGrade;
    this.homeNews = homeNews;
    this.lampLayout = lampLayout;
    this.layoutGrade = layoutGrade;
    this.lightChooseLayout = lightChooseLayout;
    this.lightChooseText = lightChooseText;
    this.lightColor = lightColor;
    this.lightColorImg = lightColorImg;
    this.lightLinkLayout = lightLinkLayout;
    this.lightMode = lightMode;
    this.lightModeChooseLayout = lightModeChooseLayout;
    this.lightModeChooseText = lightModeChooseText;
    this.lowGrade = lowGrade;
    this.mediumGrade = mediumGrade;
    this.moodLight = moodLight;
    this.newDot = newDot;
    this.realSpeed = realSpeed;
    this.realSpeedIcon = realSpeedIcon;
    this.realSpeedLabel = realSpeedLabel;
    this.realSpeedLayout = realSpeedLayout;
    this.realSpeedUnit = realSpeedUnit;
    this.refreshLayout = refreshLayout;
    this.rideMileage = rideMileage;
    this.rideMileageIcon = rideMileageIcon;
    this.rideMileageLabel = rideMileageLabel;
    this.rideMileageLayout = rideMileageLayout;
    this.rideMileageUnit = rideMileageUnit;
    this.rideTime = rideTime;
    this.rideTimeIcon = rideTimeIcon;
    this.rideTimeLabel = rideTimeLabel;
    this.rideTimeLayout = rideTimeLayout;
    this.rideTimeUnit = rideTimeUnit;
    this.tcsDesc = tcsDesc;
    this.tcsLabel = tcsLabel;
    this.tcsLayout = tcsLayout;
    this.tcsSwitch = tcsSwitch;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView20 = textView20;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, then inflates without a parent
    // through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.dt.smart.aotos.R.layout.fragment_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_device with no parent and attachToRoot false. The returned binding's root
    // view is therefore detached, its XML layout params are not resolved against any parent, and
    // the caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the layout params from the XML be resolved
    // against that parent without adding the view to it. With true, the view is added to the
    // parent immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.dt.smart.aotos.R.layout.fragment_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the static return type of inflateInternal to this class, so
    // no cast is needed here, unlike in bind below.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  public static FragmentDeviceBinding bind(@NonNull View view) {
    // Meant for a view that was inflated from fragment_device without a binding. It supplies the
    // default component and forwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns only the base binding type, so the result is cast here. The
    // layout id passed along decides which binding is built, and view must be the root of a
    // fragment_device hierarchy.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
