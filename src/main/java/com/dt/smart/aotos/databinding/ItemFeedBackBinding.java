/*
 * Maps the item_feed_back layout to four final TextView fields: content, data, status and title.
 * Inflation goes through inflate, which builds the view tree from that layout, and existing views
 * are wrapped through bind. Each overload missing a component argument reads DataBindingUtil's
 * default component and delegates, so only the component-taking overloads reach ViewDataBinding.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class ItemFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * The arguments are assigned in the order given, so a subclass must pass the views as content,
   * data, status, title.
   */
  protected ItemFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView data, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.data = data;
    this.status = status;
    this.title = title;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBackBinding>inflateInternal(inflater, R.layout.item_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The default component is null when none has been registered, and the binding is then created
    // with no component.
    return ViewDataBinding.<ItemFeedBackBinding>inflateInternal(inflater, R.layout.item_feed_back, null, false, component);
  }

  public static ItemFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_feed_back.
    return (ItemFeedBackBinding)bind(component, view, R.layout.item_feed_back);
  }
}
