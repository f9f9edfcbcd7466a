/*
 * Gives typed access to the two views of R.layout.float_fragment that have ids, a Switch and an
 * IntercepterFrameLayout. It builds the holder either by inflating that layout or by wrapping a
 * view tree that already exists. FloatFragmentBindingImpl locates both views and passes them to
 * the constructor. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.IntercepterFrameLayout;

public abstract class FloatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Switch floatSwitch;

  @NonNull
  public final IntercepterFrameLayout switchFl;

  /**
   * Subclasses must pass the Switch first and the frame second.
   */
  protected FloatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch floatSwitch, IntercepterFrameLayout switchFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatSwitch = floatSwitch;
    this.switchFl = switchFl;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller adds the returned
   * view.
   */
  @NonNull
  public static FloatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatFragmentBinding>inflateInternal(inflater, R.layout.float_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning a detached tree.
   */
  @NonNull
  public static FloatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatFragmentBinding>inflateInternal(inflater, R.layout.float_fragment, null, false, component);
  }

  /**
   * view must be the root of an inflated float_fragment layout.
   */
  public static FloatFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.float_fragment.
    return (FloatFragmentBinding)bind(component, view, R.layout.float_fragment);
  }
}
