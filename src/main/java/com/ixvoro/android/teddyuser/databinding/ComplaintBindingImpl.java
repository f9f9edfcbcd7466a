/*
 * Builds ComplaintBinding over an inflated complaint tree. mapBindings fills a six-slot array,
 * with the root in slot 0 and the five id-mapped views in slots 1 to 5, and the constructor casts
 * each slot to its field. With no variables or observed fields, rebinding only sets and clears a
 * dirty flag under the instance lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ComplaintBindingImpl extends ComplaintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The slot numbers given here are the indices the constructor reads below; the count of 6
    // passed to mapBindings is these five plus the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.signBankAccount, 1);
    sViewsWithIds.put(R.id.etName, 2);
    sViewsWithIds.put(R.id.etPhone, 3);
    sViewsWithIds.put(R.id.etOrderNumber, 4);
    sViewsWithIds.put(R.id.btnNext, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base parameter order, so btnNext reads slot 5 and etName slot 2, as
    // the table assigns.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[5]
      , (android.widget.EditText) bindings[2]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    // The root must be a LinearLayout for this cast; its mapping tag is cleared and the binding is
    // attached to it with setRootTag.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the one pending pass, overwriting the all-ones start value; requestRebind then
        // schedules executeBindings.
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
    // With no variables in this layout, nothing is kept and any id yields true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag, so hasPendingBindings turns false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
