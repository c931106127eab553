/*
 * Exposes the four child views of the medal item layout as final fields and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each overload
 * without a component argument forwards to its sibling with DataBindingUtil's default component.
 * Every path therefore ends in inflateInternal or bind with R.layout.item_medal.
 * ItemMedalBindingImpl fills the fields through the protected constructor.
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

public abstract class ItemMedalBinding extends ViewDataBinding {
  @NonNull
  public final View lineM;

  @NonNull
  public final TextView lvNumUnit;

  @NonNull
  public final ImageView medalImg;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found, and none may be null.
   */
  protected ItemMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineM, TextView lvNumUnit, ImageView medalImg, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineM = lineM;
    this.lvNumUnit = lvNumUnit;
    this.medalImg = medalImg;
    this.name = name;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding comes back, so it must stay item_medal for the return
    // type to hold at run time.
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root gets no parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<ItemMedalBinding>inflateInternal(inflater, R.layout.item_medal, null, false, component);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_medal, because the result is cast to this type.
    return (ItemMedalBinding)bind(component, view, R.layout.item_medal);
  }
}
