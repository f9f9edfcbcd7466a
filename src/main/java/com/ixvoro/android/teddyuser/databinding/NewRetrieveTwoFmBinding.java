/*
 * Gives typed access to the six widgets of the new_retrieve_two_fm layout. These are three text
 * views, one text input, one button and one view of the app's own VerifyCodeLayout class.
 * Instances come from the inflate overloads or from bind on a tree already inflated from this
 * layout. The overloads without a component forward DataBindingUtil's default component. All
 * widget fields are final and are set once by the protected constructor.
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

public abstract class NewRetrieveTwoFmBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView TitleTv;

  /**
   * This field has the same simple name as its type. Inside this class, an expression such as
   * VerifyCodeLayout.member resolves to the field, not the class, which is why the type is written
   * fully qualified here.
   */
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout VerifyCodeLayout;

  @NonNull
  public final android.widget.TextView counterTv;

  @NonNull
  public final android.widget.TextView errorTv;

  @NonNull
  public final android.widget.EditText passwordEt;

  @NonNull
  public final android.widget.Button registerBtn;

  /**
   * Parameters are stored by position, so a subclass must pass them in exactly this order.
   */
  protected NewRetrieveTwoFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView TitleTv,
      com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout VerifyCodeLayout,
      android.widget.TextView counterTv,
      android.widget.TextView errorTv,
      android.widget.EditText passwordEt,
      android.widget.Button registerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TitleTv = TitleTv;
    this.VerifyCodeLayout = VerifyCodeLayout;
    this.counterTv = counterTv;
    this.errorTv = errorTv;
    this.passwordEt = passwordEt;
    this.registerBtn = registerBtn;
  }

  @NonNull
  public static NewRetrieveTwoFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRetrieveTwoFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.new_retrieve_two_fm, using root for layout params, and attaches only when
    // attachToRoot is true.
    return ViewDataBinding.<NewRetrieveTwoFmBinding>inflateInternal(inflater, R.layout.new_retrieve_two_fm, root, attachToRoot, component);
  }

  @NonNull
  public static NewRetrieveTwoFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRetrieveTwoFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the returned root is not attached anywhere.
    return ViewDataBinding.<NewRetrieveTwoFmBinding>inflateInternal(inflater, R.layout.new_retrieve_two_fm, null, false, component);
  }

  public static NewRetrieveTwoFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRetrieveTwoFmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from new_retrieve_two_fm, since the lookup
    // uses that layout id.
    return (NewRetrieveTwoFmBinding)bind(component, view, R.layout.new_retrieve_two_fm);
  }
}
