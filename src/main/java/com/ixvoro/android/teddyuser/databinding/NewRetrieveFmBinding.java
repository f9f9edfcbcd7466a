/*
 * Gives typed access to the four widgets of the new_retrieve_fm layout: an image view, a button, a
 * text view and a text input. Callers create it through the inflate overloads or attach it to an
 * existing tree with bind. The overloads without a component argument forward DataBindingUtil's
 * default binding component. The widget fields are final and are filled once by the protected
 * constructor.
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

public abstract class NewRetrieveFmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.Button registerNextBtn;

  @NonNull
  public final android.widget.TextView registerTipTv;

  @NonNull
  public final android.widget.EditText userNameEt;

  /**
   * A subclass must pass the widgets in this exact order: image, button, text view, input. Each
   * one is stored in the field of the matching position.
   */
  protected NewRetrieveFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeIv,
      android.widget.Button registerNextBtn,
      android.widget.TextView registerTipTv,
      android.widget.EditText userNameEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.registerNextBtn = registerNextBtn;
    this.registerTipTv = registerTipTv;
    this.userNameEt = userNameEt;
  }

  @NonNull
  public static NewRetrieveFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRetrieveFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.new_retrieve_fm, resolving layout params against root, and attaches the
    // result only if attachToRoot is true.
    return ViewDataBinding.<NewRetrieveFmBinding>inflateInternal(inflater, R.layout.new_retrieve_fm, root, attachToRoot, component);
  }

  @NonNull
  public static NewRetrieveFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRetrieveFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller must place the returned root into a hierarchy.
    return ViewDataBinding.<NewRetrieveFmBinding>inflateInternal(inflater, R.layout.new_retrieve_fm, null, false, component);
  }

  public static NewRetrieveFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRetrieveFmBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from new_retrieve_fm; the result is cast to this type.
    return (NewRetrieveFmBinding)bind(component, view, R.layout.new_retrieve_fm);
  }
}
