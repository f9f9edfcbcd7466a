/*
 * Exposes the five id-carrying views of the complaint_submit layout: a submit Button, an EditText,
 * two RecyclerViews and a TextView. A caller either inflates a fresh tree or binds one already
 * built from this layout. In both cases the data binding runtime picks the subclass for this
 * layout id and passes the located views to the protected constructor, which stores each one once
 * in a final field.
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

public abstract class ComplaintSubmitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final android.widget.EditText etDetail;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listComplaintType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listSubComplaintType;

  @NonNull
  public final android.widget.TextView tvCount;

  /**
   * Only subclasses call this, with views matched by position. The two RecyclerView parameters
   * share a type, so swapping listComplaintType and listSubComplaintType would compile and then
   * attach adapters or data to the wrong list.
   */
  protected ComplaintSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      android.widget.EditText etDetail,
      androidx.recyclerview.widget.RecyclerView listComplaintType,
      androidx.recyclerview.widget.RecyclerView listSubComplaintType,
      android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etDetail = etDetail;
    this.listComplaintType = listComplaintType;
    this.listSubComplaintType = listSubComplaintType;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only provides layout
    // parameters and may be null.
    return ViewDataBinding.<ComplaintSubmitBinding>inflateInternal(inflater, R.layout.complaint_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ComplaintSubmitBinding>inflateInternal(inflater, R.layout.complaint_submit, null, false, component);
  }

  public static ComplaintSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a complaint_submit tree. The runtime uses the layout id to
    // build the implementation that the cast narrows.
    return (ComplaintSubmitBinding)bind(component, view, R.layout.complaint_submit);
  }
}
