/*
 * Implements the password_manage_view binding by mapping the layout's 12 views into an array and
 * casting the slots into the parent constructor. Slot 0 is the root LinearLayout, kept in
 * mboundView0, and slots 1 to 11 follow the id table in the static block. No variables or observed
 * fields exist, so the binding's only state is mDirtyFlags. invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under synchronized (this).
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class PasswordManageViewBindingImpl extends PasswordManageViewBinding {

    /**
     * No included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot per view id. For example, R.id.btSubmit maps to 11, so bindings[11] becomes btSubmit.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvAccount, 1);
        sViewsWithIds.put(R.id.oldPwTl, 2);
        sViewsWithIds.put(R.id.etOriginalPassword, 3);
        sViewsWithIds.put(R.id.verifyLL, 4);
        sViewsWithIds.put(R.id.pwVerifyCodeEt, 5);
        sViewsWithIds.put(R.id.verify_counter_tv, 6);
        sViewsWithIds.put(R.id.etNewPassword, 7);
        sViewsWithIds.put(R.id.etConfirmPassword, 8);
        sViewsWithIds.put(R.id.pwChangeVisibleIV, 9);
        sViewsWithIds.put(R.id.changeModifyTv, 10);
        sViewsWithIds.put(R.id.btSubmit, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PasswordManageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at slot 0 plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PasswordManageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order, not slot order. For example, btSubmit comes first
        // and reads bindings[11].
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
        );
        // The root LinearLayout sits in slot 0 and has no field in the parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that the lookup relied on.
        this.mboundView0.setTag(null);
        // Lets bind or getBinding find this binding from the root view later.
        setRootTag(root);
        // Called after all fields are assigned, so the first scheduled pass sees every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overrides the all-ones starting value with 1. Any nonzero value means a pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, the value is ignored for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bound values exist, so clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
