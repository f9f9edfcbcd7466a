/*
 * Holds the complaint_query_result layout's button, RecyclerView and SwipeRefreshLayout as final
 * fields, and offers static factories that inflate that layout or bind an existing tree of it. The
 * protected constructor sets the view references once, and a subclass must supply them in the
 * order button, list, refresh layout. Every factory passes R.layout.complaint_query_result, so the
 * library returns the binding class registered for that layout.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.teddyuser.R;

public abstract class ComplaintQueryResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoComplaint;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected ComplaintQueryResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoComplaint, RecyclerView list, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoComplaint = btnGoComplaint;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Default-component form; with attachToRoot false, root is used only for layout parameters.
   */
  @NonNull
  public static ComplaintQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintQueryResultBinding>inflateInternal(inflater, R.layout.complaint_query_result, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintQueryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintQueryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller adds the returned root.
    return ViewDataBinding.<ComplaintQueryResultBinding>inflateInternal(inflater, R.layout.complaint_query_result, null, false, component);
  }

  /**
   * Delegates with the default component, for a tree that is already inflated.
   */
  public static ComplaintQueryResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintQueryResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a complaint_query_result layout.
    return (ComplaintQueryResultBinding)bind(component, view, R.layout.complaint_query_result);
  }
}
