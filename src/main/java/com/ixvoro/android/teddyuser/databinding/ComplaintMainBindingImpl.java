/*
 * Binds ComplaintMainBinding to an inflated complaint_main tree by collecting views into a
 * five-slot array. Slot 0 holds the root LinearLayout, and slots 1 to 4 hold the views whose ids
 * appear in the static table. With nothing to bind, rebinding only sets and clears a dirty flag
 * under the instance lock, and hasPendingBindings is true between invalidateAll and
 * executeBindings.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ComplaintMainBindingImpl extends ComplaintMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // cvManualCustomerService takes slot 1 and cvComplaint slot 3, each with its own text view in
    // the next slot.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cvManualCustomerService, 1);
    sViewsWithIds.put(R.id.tvManualCustomerService, 2);
    sViewsWithIds.put(R.id.cvComplaint, 3);
    sViewsWithIds.put(R.id.tvComplaint, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ComplaintMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ComplaintMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read by slot: cvComplaint is bindings[3], cvManualCustomerService
    // bindings[1], tvComplaint bindings[4] and tvManualCustomerService bindings[2].
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[3]
      , (androidx.cardview.widget.CardView) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the scheduled rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields, so no change notice is ever acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
