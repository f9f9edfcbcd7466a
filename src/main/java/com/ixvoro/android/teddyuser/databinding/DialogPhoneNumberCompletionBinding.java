/*
 * Gives typed access to the dialog_phone_number_completion layout: a PasswordView from this app's
 * widget package, an ImageView and a TextView, each held as a public final field. The constructor
 * takes them in the same order in which the subclass casts bindings[1] to bindings[3]. Each
 * inflate overload either looks up the default component and forwards, or hands the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view tree that was
 * already inflated from this layout.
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

public abstract class DialogPhoneNumberCompletionBinding extends ViewDataBinding {
  /**
   * Typed as this app's PasswordView, so the layout must declare that class for the id
   * completionPhoneNumber, or the subclass's cast fails.
   */
  @NonNull
  public final com.ixvoro.android.teddyuser.view.widget.PasswordView completionPhoneNumber;

  @NonNull
  public final android.widget.ImageView imageCancel;

  @NonNull
  public final android.widget.TextView tvFrontPhoneNumber;

  /**
   * Argument order must match the casts in DialogPhoneNumberCompletionBindingImpl. ImageView and
   * TextView differ in type, so a swap here fails to compile.
   */
  protected DialogPhoneNumberCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixvoro.android.teddyuser.view.widget.PasswordView completionPhoneNumber,
      android.widget.ImageView imageCancel,
      android.widget.TextView tvFrontPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completionPhoneNumber = completionPhoneNumber;
    this.imageCancel = imageCancel;
    this.tvFrontPhoneNumber = tvFrontPhoneNumber;
  }

  @NonNull
  public static DialogPhoneNumberCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null; the forwarded call still inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhoneNumberCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhoneNumberCompletionBinding>inflateInternal(inflater, R.layout.dialog_phone_number_completion, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhoneNumberCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhoneNumberCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, which suits a dialog that sets the root as
    // its content itself.
    return ViewDataBinding.<DialogPhoneNumberCompletionBinding>inflateInternal(inflater, R.layout.dialog_phone_number_completion, null, false, component);
  }

  public static DialogPhoneNumberCompletionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhoneNumberCompletionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_phone_number_completion tree; the result is cast to
    // this type.
    return (DialogPhoneNumberCompletionBinding)bind(component, view, R.layout.dialog_phone_number_completion);
  }
}
