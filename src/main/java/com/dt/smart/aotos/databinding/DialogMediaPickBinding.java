/*
 * Binds the dialog_media_pick layout, offering album and camera TextViews, a cancel Button and a
 * plain View. Instances come from inflate, which creates the layout's views, or from bind, which
 * wraps an existing root. The short overloads add the default component before delegating.
 */
package com.dt.smart.aotos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dt.smart.aotos.R;

public abstract class DialogMediaPickBinding extends ViewDataBinding {
  @NonNull
  public final TextView album;

  @NonNull
  public final TextView camera;

  @NonNull
  public final Button cancel;

  /**
   * Typed only as View, so it has no widget-specific methods, and the static bind parameter of the
   * same name is unrelated to this field.
   */
  @NonNull
  public final View view;

  protected DialogMediaPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView album, TextView camera, Button cancel, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.camera = camera;
    this.cancel = cancel;
    this.view = view;
  }

  @NonNull
  public static DialogMediaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMediaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMediaPickBinding>inflateInternal(inflater, R.layout.dialog_media_pick, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMediaPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMediaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and must be added
    // to a window or container by the caller.
    return ViewDataBinding.<DialogMediaPickBinding>inflateInternal(inflater, R.layout.dialog_media_pick, null, false, component);
  }

  public static DialogMediaPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMediaPickBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMediaPickBinding)bind(component, view, R.layout.dialog_media_pick);
  }
}
