/*
 * Connects an already inflated cod_return_details tree to CodReturnDetailsBinding by collecting
 * its views into an array and handing them to the base constructor. A static table maps each view
 * id to a slot in that array, and the constructor reads the slots by those numbers. The layout
 * declares no variables and no observable fields, so rebinding only moves a dirty flag.
 * invalidateAll marks work pending and requestRebind schedules it, executeBindings empties the
 * flag, and hasPendingBindings reports whether it is non-zero. The flag is read and written under
 * the instance lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class CodReturnDetailsBindingImpl extends CodReturnDetailsBinding {

  /**
   * No include tags are mapped, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is left for the root view, and the ids here fill slots 1 to 20; with the root that
    // makes the array size of 21 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cod_return_detail_tl, 1);
    sViewsWithIds.put(R.id.cod_return_detail_search_cl, 2);
    sViewsWithIds.put(R.id.cod_search_group, 3);
    sViewsWithIds.put(R.id.cod_input_waybill_et, 4);
    sViewsWithIds.put(R.id.cod_cancel_tv, 5);
    sViewsWithIds.put(R.id.cod_title_label, 6);
    sViewsWithIds.put(R.id.cod_menu_search, 7);
    sViewsWithIds.put(R.id.cod_title_group, 8);
    sViewsWithIds.put(R.id.cod_returnDetailTopCl, 9);
    sViewsWithIds.put(R.id.cod_returnTime_tv, 10);
    sViewsWithIds.put(R.id.cod_return_transferred_label, 11);
    sViewsWithIds.put(R.id.cod_day_transferred_tv, 12);
    sViewsWithIds.put(R.id.cod_day_parcels_label, 13);
    sViewsWithIds.put(R.id.cod_return_parcels_tv, 14);
    sViewsWithIds.put(R.id.cod_return_normalTopGroup, 15);
    sViewsWithIds.put(R.id.cod_returnDetail_resultAmount_tv, 16);
    sViewsWithIds.put(R.id.cod_time_ll, 17);
    sViewsWithIds.put(R.id.cod_time_tv, 18);
    sViewsWithIds.put(R.id.cod_returnDetailSr, 19);
    sViewsWithIds.put(R.id.cod_returnDetailRv, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks root once and returns a 21-slot Object array indexed by the numbers in
   * sViewsWithIds.
   */
  public CodReturnDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private CodReturnDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given above: for example, cod_cancel_tv maps to 5, so
    // codCancelTv is bindings[5]. Changing a number in the table without changing it here hands
    // the wrong view to a field or throws ClassCastException. The two inner containers are cast to
    // the kit ConstraintLayout while the root uses the androidx one, so the layout's view classes
    // must match these types.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.EditText) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.TextView) bindings[16]
      , (androidx.recyclerview.widget.RecyclerView) bindings[20]
      , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[9]
      , (androidx.constraintlayout.widget.Group) bindings[15]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (androidx.constraintlayout.widget.Group) bindings[3]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (androidx.constraintlayout.widget.Group) bindings[8]
      , (android.widget.TextView) bindings[6]
      );
    // Clearing the root's tag removes the marker used while mapping; setRootTag then links this
    // binding to root so it can later be found from the view.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so every field is set before a rebind is requested; it also replaces the
    // all-ones value the dirty flag starts with, leaving 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the only work ever pending is a single full pass.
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
    // No variables exist in this layout, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are observed, so no change notice can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to push to the views, so executing only marks the binding clean, and
        // hasPendingBindings reports false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
