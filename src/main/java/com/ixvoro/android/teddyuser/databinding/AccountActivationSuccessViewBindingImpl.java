/*
 * Binds account_activation_success_view. sViewsWithIds gives each of eleven ids a slot, and
 * mapBindings fills a twelve-entry array from the root. The private constructor casts each slot
 * into the parent's fields, keeping slot 0 as the root LinearLayout. With no variables or observed
 * fields, the only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under this object's lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.verify.R;

public class AccountActivationSuccessViewBindingImpl extends AccountActivationSuccessViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Plain R here is com.ixvoro.android.verify.R, so tvMessage's id comes from that class. The
        // other ids name com.ixvoro.android.teddyuser.R explicitly.
        sViewsWithIds.put(R.id.tvMessage, 1);
        // Slots 2 to 11 must equal the indices the private constructor reads. For example, btOk
        // sits at 11 and is passed first, and coupon_bg sits at 3 and is passed second.
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.coupon_number_ll, 2);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.coupon_bg, 3);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.guideline_right, 4);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.guideline_divider, 5);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.success_coupon_name_tv, 6);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.toCouponDetailTv, 7);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.guideline8, 8);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.success_coupon_Time_tv, 9);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.flOk, 10);
        sViewsWithIds.put(com.ixvoro.android.teddyuser.R.id.btOk, 11);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AccountActivationSuccessViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids numbered 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AccountActivationSuccessViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots in the parent's parameter order, not slot order: 11, 3, 2, 10, 8, 5, 4, 6,
        // 9, 7, 1. Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.ixvoro.android.teddyuser.view.widget.MarqueTextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the first rebind is requested on a complete
        // binding.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
