/*
 * Exposes two Buttons, two LinearLayouts and a Spinner from the filter_fragment layout as typed
 * final fields, with static factories to inflate the layout or bind an existing root. The
 * factories without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Only those deprecated ones name R.layout.filter_fragment.
 * The protected constructor stores the views the subclass finds, in the order they are passed.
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

public abstract class FilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button filterConfirmBtn;

  @NonNull
  public final android.widget.LinearLayout filterContainerLl;

  @NonNull
  public final android.widget.Button filterResetBtn;

  @NonNull
  public final android.widget.LinearLayout filterTimeChoseLl;

  /**
   * Typed as a Spinner, so it shows no choices until an adapter is set on it.
   */
  @NonNull
  public final android.widget.Spinner spinnerDateType;

  /**
   * The two Buttons and the two LinearLayouts share types, so swapping their positions in the call
   * would compile but store the wrong views.
   */
  protected FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button filterConfirmBtn,
      android.widget.LinearLayout filterContainerLl,
      android.widget.Button filterResetBtn,
      android.widget.LinearLayout filterTimeChoseLl,
      android.widget.Spinner spinnerDateType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterConfirmBtn = filterConfirmBtn;
    this.filterContainerLl = filterContainerLl;
    this.filterResetBtn = filterResetBtn;
    this.filterTimeChoseLl = filterTimeChoseLl;
    this.spinnerDateType = spinnerDateType;
  }

  /**
   * Returns a new binding whose root was inflated, and attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the returned root is not in any container until added.
   */
  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.filter_fragment, null, false, component);
  }

  /**
   * Binds an existing filter_fragment root rather than inflating a new one.
   */
  public static FilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FilterFragmentBinding)bind(component, view, R.layout.filter_fragment);
  }
}
