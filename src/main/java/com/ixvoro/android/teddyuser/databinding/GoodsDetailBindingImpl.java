/*
 * Concrete goods_detail binding that resolves its sixteen identified views through a static
 * id-to-index table. The public constructor has mapBindings fill seventeen slots, slot 0 being the
 * root LinearLayout, and the private constructor casts slots 1 to 16 in the superclass parameter
 * order. No variables are declared, so the dirty bit set by invalidateAll is the only state and
 * executeBindings simply clears it.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class GoodsDetailBindingImpl extends GoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot later cast for the same-named field. For example, R.id.etCode
        // goes to slot 3, and bindings[3] is cast to EditText and becomes etCode.
        sViewsWithIds.put(R.id.btnContinue, 1);
        sViewsWithIds.put(R.id.etAmount, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.etGoodsBrand, 4);
        sViewsWithIds.put(R.id.etGoodsCategory, 5);
        sViewsWithIds.put(R.id.etGoodsCount, 6);
        sViewsWithIds.put(R.id.etGoodsName, 7);
        sViewsWithIds.put(R.id.etGoodsSpecification, 8);
        sViewsWithIds.put(R.id.flContinue, 9);
        sViewsWithIds.put(R.id.ivScan, 10);
        sViewsWithIds.put(R.id.rlAmount, 11);
        sViewsWithIds.put(R.id.rlTaxRate, 12);
        sViewsWithIds.put(R.id.rlTotalAmount, 13);
        sViewsWithIds.put(R.id.tvSearch, 14);
        sViewsWithIds.put(R.id.tvTaxRate, 15);
        sViewsWithIds.put(R.id.tvTotalAmount, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public GoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus slot 0 for the root; it must exceed the largest index
        // in sViewsWithIds, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private GoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
        );
        // Slot 0 is the root, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the dirty bit and rebind request cover a binding whose fields are all
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since mDirtyFlags starts at -1, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
