/*
 * Builds the add_commodity binding from an inflated tree. The public constructor calls mapBindings
 * to place the root in slot 0 and nineteen views with ids in the slots set by the static block.
 * The private constructor casts those slots into the parent's parameters, root included, so the
 * root needs no separate field. One dirty-flag word, shared by invalidateAll, hasPendingBindings
 * and executeBindings, records a pending rebind, and a rebind only clears it.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class AddCommodityBindingImpl extends AddCommodityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the views are listed here, from nestedScrollView at 1 to
        // insServiceFee at 19; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.cvAddGoods, 3);
        sViewsWithIds.put(R.id.deliveryBottomCl, 4);
        sViewsWithIds.put(R.id.feeClickFl, 5);
        sViewsWithIds.put(R.id.estimatedFreightTv, 6);
        sViewsWithIds.put(R.id.arrowIv, 7);
        sViewsWithIds.put(R.id.estimatedFreightInfoTv, 8);
        sViewsWithIds.put(R.id.deliverSubmitBtn, 9);
        sViewsWithIds.put(R.id.shadowView, 10);
        sViewsWithIds.put(R.id.feeLl, 11);
        sViewsWithIds.put(R.id.totalFee, 12);
        sViewsWithIds.put(R.id.postFee, 13);
        sViewsWithIds.put(R.id.remoteFeeLl, 14);
        sViewsWithIds.put(R.id.remoteFee, 15);
        sViewsWithIds.put(R.id.codServiceFeeLl, 16);
        sViewsWithIds.put(R.id.CodServiceFee, 17);
        sViewsWithIds.put(R.id.insServiceFeeLl, 18);
        sViewsWithIds.put(R.id.insServiceFee, 19);
    }

    public AddCommodityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 20 slots, the root plus nineteen ids, so index 19 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AddCommodityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's name order, so slots come out of sequence. For example,
        // slot 17 for CodServiceFee goes first and slot 0 for the root goes second, as
        // addCommodity.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the plain tag on the root after mapBindings has read it; setRootTag then records
        // this binding there.
        this.addCommodity.setTag(null);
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
            // This is true right after construction too, because invalidateAll has set bit 0.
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
    protected void executeBindings() {
        // Zeroing the flag is the entire rebind; no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields passed to the parent, nothing reports a change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
