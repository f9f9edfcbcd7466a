/*
 * Gives typed access to the four views with ids in the manager address layout: an EditText, a
 * cancel TextView, a material TabLayout and a SelfViewPager. inflate builds the tree from
 * R.layout.manager_address_view, and bind wraps a root that already exists. The overloads without
 * a component forward DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding to produce the concrete subclass.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.view.widget.SelfViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ManagerAddressViewBinding extends ViewDataBinding {
  
  public final TextView managerAddressCancelTv;

  public final EditText managerAddressEt;

  /**
   * The tab layout and the pager are independent references here; any link between them is made by
   * callers.
   */
  public final TabLayout managerAddressTl;

  public final SelfViewPager managerAddressVp;

  /**
   * Parameters follow the field order declared above, which differs from the slot order the
   * subclass uses. The subclass call must match this order argument by argument.
   */
  protected ManagerAddressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView managerAddressCancelTv, EditText managerAddressEt, TabLayout managerAddressTl,
      SelfViewPager managerAddressVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerAddressCancelTv = managerAddressCancelTv;
    this.managerAddressEt = managerAddressEt;
    this.managerAddressTl = managerAddressTl;
    this.managerAddressVp = managerAddressVp;
  }

  /**
   * Inflates with no parent and attachToParent false, so the root is returned unattached.
   */
  public static ManagerAddressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManagerAddressViewBinding inflate(LayoutInflater inflater,
      java.lang.Object component) {
    return (ManagerAddressViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manager_address_view, null, false, component);
  }

  public static ManagerAddressViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManagerAddressViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, java.lang.Object component) {
    return (ManagerAddressViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.manager_address_view, parent, attachToParent, component);
  }

  public static ManagerAddressViewBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManagerAddressViewBinding bind(View view, java.lang.Object component) {
    // The cast relies on bind returning the binding for R.layout.manager_address_view. The view
    // must be the root of that layout.
    return (ManagerAddressViewBinding)bind(component, view, R.layout.manager_address_view);
  }
}
