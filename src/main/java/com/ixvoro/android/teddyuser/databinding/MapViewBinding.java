/*
 * Exposes the single FrameLayout of the map_view layout, with static inflate and bind helpers. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the variants that
 * take one, which inflate R.layout.map_view or wrap an existing view. The constructor just stores
 * the FrameLayout given by a subclass.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class MapViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  protected MapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies parent layout params; attachToRoot true also adds the view to that
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapViewBinding>inflateInternal(inflater, R.layout.map_view, root, attachToRoot, component);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the root has no container layout params until it is
    // added.
    return ViewDataBinding.<MapViewBinding>inflateInternal(inflater, R.layout.map_view, null, false, component);
  }

  public static MapViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is from map_view; a binding for any other layout throws
    // ClassCastException.
    return (MapViewBinding)bind(component, view, R.layout.map_view);
  }
}
