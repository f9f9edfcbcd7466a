package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

/**
 * Typed binding for R.layout.about_view. Both view fields are set once in the constructor and are
 * never null.
 */
public abstract class AboutViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * The argument order must match the casts in AboutViewBindingImpl.
   */
  protected AboutViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBest, TextView tvVersionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBest = tvBest;
    this.tvVersionNumber = tvVersionNumber;
  }

  @NonNull
  public static AboutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AboutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<AboutViewBinding>inflateInternal(inflater, R.layout.about_view, root, attachToRoot, component);
  }

  @NonNull
  public static AboutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, layoutId, component)
   */
  @NonNull
  @Deprecated
  public static AboutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left unattached and parent layout params are not applied.
    return ViewDataBinding.<AboutViewBinding>inflateInternal(inflater, R.layout.about_view, null, false, component);
  }

  public static AboutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AboutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.about_view.
    return (AboutViewBinding)bind(component, view, R.layout.about_view);
  }
}
