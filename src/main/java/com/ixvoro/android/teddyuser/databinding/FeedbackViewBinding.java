/*
 * Exposes an ImageView, a LinearLayout and a TextView from the feedback_view layout as final
 * fields, plus static factories that inflate the layout or wrap an existing root. Overloads
 * without a component forward to deprecated ones with the default component, and those pass
 * R.layout.feedback_view on. The subclass finds the three views and hands them to the protected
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

public abstract class FeedbackViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Typed as a LinearLayout, so TextView methods are not available on it.
   */
  @NonNull
  public final android.widget.LinearLayout tvCall;

  @NonNull
  public final android.widget.TextView tvEmail;

  /**
   * Stores the views exactly as given. The subclass supplies them in the same order as these
   * parameters.
   */
  protected FeedbackViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout tvCall,
      android.widget.TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
  }

  /**
   * Inflates into root only when attachToRoot is true, and returns the binding either way.
   */
  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackViewBinding>inflateInternal(inflater, R.layout.feedback_view, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the root stays detached until the caller adds it.
   */
  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackViewBinding>inflateInternal(inflater, R.layout.feedback_view, null, false, component);
  }

  /**
   * Requires a view that is the root of a feedback_view hierarchy.
   */
  public static FeedbackViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackViewBinding)bind(component, view, R.layout.feedback_view);
  }
}
