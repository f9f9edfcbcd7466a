/*
 * Attaches ComplaintQueryBinding to an inflated complaint_query tree. mapBindings gathers a
 * four-slot array, with the root in slot 0 and etOrderNumber, etPhone and btnNext in slots 1 to 3,
 * and the constructor casts each slot to its field. Rebinding has no data to push, so it only
 * moves a dirty flag between 1 and 0 under the instance lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ComplaintQueryBindingImpl extends ComplaintQueryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.etOrderNumber, 1);
    sViewsWithIds.put(R.id.etPhone, 2);
    sViewsWithIds.put(R.id.btnNext, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ComplaintQueryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ComplaintQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btnNext comes first among the base parameters yet reads slot 3, since slots follow the table
    // rather than the parameter order.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[3]
      , (android.widget.EditText) bindings[1]
      , (android.widget.EditText) bindings[2]
      );
    // Clears the mapping tag on the root LinearLayout; setRootTag then records this binding on the
    // root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        // Any non-zero flag counts as pending, including the all-ones starting value.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only marks the binding clean; the views keep whatever the layout itself set.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
