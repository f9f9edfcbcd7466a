/*
 * Gives typed access to two cards in the complaint_main layout and a text view for each, plus
 * factories that inflate that layout or bind an existing instance of it. The inflate forms without
 * a component argument fill in DataBindingUtil's default component. Every form passes
 * R.layout.complaint_main, so the library returns the binding registered for that layout.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public abstract class ComplaintMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvComplaint;

  @NonNull
  public final CardView cvManualCustomerService;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvManualCustomerService;

  /**
   * Stores the four views once; a subclass passes them in the field order shown, the two cards
   * first and then the two text views.
   */
  protected ComplaintMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvComplaint, CardView cvManualCustomerService, TextView tvComplaint,
      TextView tvManualCustomerService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvComplaint = cvComplaint;
    this.cvManualCustomerService = cvManualCustomerService;
    this.tvComplaint = tvComplaint;
    this.tvManualCustomerService = tvManualCustomerService;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false it stays detached and
   * only borrows root's layout parameters.
   */
  @NonNull
  public static ComplaintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintMainBinding>inflateInternal(inflater, R.layout.complaint_main, root, attachToRoot, component);
  }

  @NonNull
  public static ComplaintMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ComplaintMainBinding>inflateInternal(inflater, R.layout.complaint_main, null, false, component);
  }

  public static ComplaintMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a complaint_main layout.
    return (ComplaintMainBinding)bind(component, view, R.layout.complaint_main);
  }
}
