/*
 * Builds the account_bind_two binding from an inflated view tree and records whether a rebind is
 * pending. The public constructor runs mapBindings to gather the root and ten views into an array
 * at the slots fixed in the static block. The private constructor then casts each entry and passes
 * it on in the parent's parameter order. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty-flag word, and a rebind only clears that word without writing anything to a
 * view.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class AccountBindTwoBindingImpl extends AccountBindTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.register_guideline_left, 2);
        sViewsWithIds.put(R.id.register_guideline_right, 3);
        sViewsWithIds.put(R.id.registerStepTitleTv, 4);
        sViewsWithIds.put(R.id.registerStepTipTv, 5);
        sViewsWithIds.put(R.id.VerifyCodeLayout, 6);
        sViewsWithIds.put(R.id.counterTv, 7);
        sViewsWithIds.put(R.id.passwordTil, 8);
        sViewsWithIds.put(R.id.passwordEt, 9);
        sViewsWithIds.put(R.id.registerBtn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountBindTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots, the root plus ten ids, so the highest index, 10 for registerBtn,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AccountBindTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's plain tag after mapBindings has read it; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it replaces the all-ones start value, which also
                // counts as pending.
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
    protected void executeBindings() {
        // Clearing the word is the whole rebind, so hasPendingBindings returns false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
