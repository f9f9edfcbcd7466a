/*
 * Builds the goods_declaration binding by mapping five view ids to slots 1 to 5 of a six-entry
 * array. The root LinearLayout sits at slot 0 and is kept privately in mboundView0. The private
 * constructor casts each slot to its field type and passes the views in the parent's parameter
 * order. The layout has no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear a dirty flag under the object's lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;

public class GoodsDeclarationBindingImpl extends GoodsDeclarationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.tip maps to slot 1, and the constructor passes that slot as the tip
        // argument.
        sViewsWithIds.put(R.id.tip, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.cvAddGoods, 3);
        sViewsWithIds.put(R.id.flContinue, 4);
        sViewsWithIds.put(R.id.btnContinue, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GoodsDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five ids. The count must stay above the highest slot, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order, so the slots are read as 5, 3, 4, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout. Its marker tag is cleared after lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with 0x1 while holding the lock, then
     * schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
     */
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
        return false;
    }

    /**
     * Nothing is bound, so a pass only resets the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
