/*
 * Exposes nine views of the feedback_record_view layout as typed final fields: an EditText, a
 * Button, a RecyclerView, a SwipeRefreshLayout, a LinearLayout and four TextViews. Static
 * factories either inflate the layout or bind an existing root. Each factory without a component
 * forwards to a deprecated overload with DataBindingUtil.getDefaultComponent(), and only those
 * overloads name R.layout.feedback_record_view. The subclass looks the views up and passes them to
 * the protected constructor in a fixed order.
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

public abstract class FeedbackRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btNewFeedback;

  @NonNull
  public final android.widget.TextView cancelTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedBackRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout feedBackSr;

  @NonNull
  public final android.widget.LinearLayout feedbackTimeLl;

  @NonNull
  public final android.widget.TextView feedbackTimeTV;

  @NonNull
  public final android.widget.EditText searchEt;

  @NonNull
  public final android.widget.TextView tvTimeFilter;

  @NonNull
  public final android.widget.TextView tvToQuery;

  /**
   * Nine views arrive positionally after the base arguments. Swapping two of the same type, such
   * as the TextViews, would compile yet assign the wrong views.
   */
  protected FeedbackRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btNewFeedback,
      android.widget.TextView cancelTv,
      androidx.recyclerview.widget.RecyclerView feedBackRv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout feedBackSr,
      android.widget.LinearLayout feedbackTimeLl,
      android.widget.TextView feedbackTimeTV,
      android.widget.EditText searchEt,
      android.widget.TextView tvTimeFilter,
      android.widget.TextView tvToQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNewFeedback = btNewFeedback;
    this.cancelTv = cancelTv;
    this.feedBackRv = feedBackRv;
    this.feedBackSr = feedBackSr;
    this.feedbackTimeLl = feedbackTimeLl;
    this.feedbackTimeTV = feedbackTimeTV;
    this.searchEt = searchEt;
    this.tvTimeFilter = tvTimeFilter;
    this.tvToQuery = tvToQuery;
  }

  /**
   * root may be null. With attachToRoot false, root only shapes the layout parameters of the
   * inflated root.
   */
  @NonNull
  public static FeedbackRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackRecordViewBinding>inflateInternal(inflater, R.layout.feedback_record_view, root, attachToRoot, component);
  }

  /**
   * Creates a detached hierarchy with no parent at all.
   */
  @NonNull
  public static FeedbackRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedbackRecordViewBinding>inflateInternal(inflater, R.layout.feedback_record_view, null, false, component);
  }

  /**
   * Wraps an already inflated feedback_record_view root instead of inflating again.
   */
  public static FeedbackRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component. Both bind overloads end here, casting what ViewDataBinding.bind
   * returns for this layout id.
   */
  @Deprecated
  public static FeedbackRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackRecordViewBinding)bind(component, view, R.layout.feedback_record_view);
  }
}
