/*
 * Exposes the views of the feedback conversation layout as typed fields and holds the view model
 * they are bound to. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.activity_feed_back_conversation through ViewDataBinding. Storing a model and pushing
 * its values into the views are left to a subclass, through the abstract setVm.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.smart.aotos.R;
import com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFeedBackConversationBinding extends ViewDataBinding {
  @NonNull
  public final EditText desc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView send;

  /**
   * Read by getVm and written by the subclass's setVm, which notifies listeners for variable id 2
   * after each write.
   */
  @Bindable
  protected FeedBackConversationVM mVm;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation passes
   * 1, for newFeedBackContent. The view arguments arrive already looked up from the inflated
   * layout.
   */
  protected ActivityFeedBackConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText desc, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send = send;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind instead of updating
   * views immediately.
   */
  public abstract void setVm(@Nullable FeedBackConversationVM vm);

  @Nullable
  public FeedBackConversationVM getVm() {
    // Null until setVm stores a model, and null again after setVm(null).
    return mVm;
  }

  @NonNull
  public static ActivityFeedBackConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a null root leaves it
    // detached.
    return ViewDataBinding.<ActivityFeedBackConversationBinding>inflateInternal(inflater, R.layout.activity_feed_back_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityFeedBackConversationBinding>inflateInternal(inflater, R.layout.activity_feed_back_conversation, null, false, component);
  }

  public static ActivityFeedBackConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, otherwise the cast to this binding type fails.
    return (ActivityFeedBackConversationBinding)bind(component, view, R.layout.activity_feed_back_conversation);
  }
}
