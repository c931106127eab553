/*
 * Declares the ranking screen's binding, which holds final references to the views with ids in the
 * activity_ranking layout and offers static inflate and bind factories. Each factory either
 * inflates that layout or attaches to a view already inflated from it. It returns the concrete
 * binding the data binding library builds for the layout, and that binding's constructor fills
 * these fields.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRankingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allRanking;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final RadioButton dayRanking;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout meLayout;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final RadioButton monthRanking;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankLevel;

  @NonNull
  public final RadioGroup rankingGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView unit;

  @NonNull
  public final RadioButton weekRanking;

  /**
   * Only subclasses call this, passing views already located in the layout; _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allRanking, LinearLayout courseLayout, RadioButton dayRanking,
      ShapeableImageView icon, LinearLayout meLayout, TextView mileage,
      RadioButton monthRanking, TextView nickName, TextView rank, ImageView rankLevel,
      RadioGroup rankingGroup, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView unit, RadioButton weekRanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRanking = allRanking;
    this.courseLayout = courseLayout;
    this.dayRanking = dayRanking;
    this.icon = icon;
    this.meLayout = meLayout;
    this.mileage = mileage;
    this.monthRanking = monthRanking;
    this.nickName = nickName;
    this.rank = rank;
    this.rankLevel = rankLevel;
    this.rankingGroup = rankingGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.unit = unit;
    this.weekRanking = weekRanking;
  }

  /**
   * Uses the default binding component held by DataBindingUtil. The inflated view is added to root
   * only when attachToRoot is true, and root may be null only when it is false.
   */
  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with the activity_ranking layout id; the
   * component, typed Object, is only passed through.
   */
  @NonNull
  @Deprecated
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach or set the returned root view itself.
   */
  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, null, false, component);
  }

  /**
   * Works on a view already inflated from activity_ranking, such as an activity's content view,
   * and does no inflation of its own.
   */
  public static ActivityRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_ranking, the layout id passed here.
    return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
  }
}
