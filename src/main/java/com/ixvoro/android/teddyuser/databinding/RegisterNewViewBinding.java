/*
 * Typed access to register_new_view: two public final fields hold a Button and a
 * PhoneSplitEditText from the app's own widget package, set once by the constructor. Static
 * inflate and bind overloads forward to the base class with R.layout.register_new_view, supplying
 * DataBindingUtil's default component where none is passed.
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

public abstract class RegisterNewViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button registerNextBtn;

  /**
   * Declared with the custom widget type, so the subclass's cast fails if the layout uses a
   * different view class for this id.
   */
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText registerPhoneEt;

  protected RegisterNewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button registerNextBtn,
      com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText registerPhoneEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerNextBtn = registerNextBtn;
    this.registerPhoneEt = registerPhoneEt;
  }

  @NonNull
  public static RegisterNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating against a parent lets the root use that parent's layout params; attachToRoot
    // decides whether the root is also added to it.
    return ViewDataBinding.<RegisterNewViewBinding>inflateInternal(inflater, R.layout.register_new_view, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterNewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RegisterNewViewBinding>inflateInternal(inflater, R.layout.register_new_view, null, false, component);
  }

  public static RegisterNewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterNewViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast narrows the base result.
    return (RegisterNewViewBinding)bind(component, view, R.layout.register_new_view);
  }
}
