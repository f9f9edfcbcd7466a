/*
 * Exposes the single RecyclerView of the feedback_detail_view layout as a final field, and
 * supplies static factories to inflate that layout or bind an existing root. The overloads without
 * a component forward to deprecated ones with DataBindingUtil.getDefaultComponent(). Those resolve
 * the layout by R.layout.feedback_detail_view. The concrete subclass finds the RecyclerView and
 * passes it to the protected constructor.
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

public abstract class FeedbackDetailViewBinding extends ViewDataBinding {
  /**
   * Only child view this binding exposes, assigned once in the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedbackDetailRv;

  protected FeedbackDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView feedbackDetailRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackDetailRv = feedbackDetailRv;
  }

  /**
   * Passing attachToRoot true adds the new hierarchy to root, and the method still returns this
   * binding rather than root.
   */
  @NonNull
  public static FeedbackDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailViewBinding>inflateInternal(inflater, R.layout.feedback_detail_view, root, attachToRoot, component);
  }

  /**
   * Parentless inflate, so the returned root has no container yet.
   */
  @NonNull
  public static FeedbackDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailViewBinding>inflateInternal(inflater, R.layout.feedback_detail_view, null, false, component);
  }

  /**
   * Needs the root of a feedback_detail_view hierarchy, and the result is cast to this binding
   * type.
   */
  public static FeedbackDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackDetailViewBinding)bind(component, view, R.layout.feedback_detail_view);
  }
}
