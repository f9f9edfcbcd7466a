/*
 * Concrete binding for sub_account_add. It walks the inflated tree once, fills a 13-slot array
 * with the LinearLayout root and twelve views looked up by id, and hands the typed views to the
 * parent constructor. There are no variables or observable fields. The only state after
 * construction is the dirty flag, which invalidation sets and executeBindings clears without
 * updating any view.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class SubAccountAddBindingImpl extends SubAccountAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow the same order as the parent constructor's parameters, which are
        // alphabetical by field name.
        sViewsWithIds.put(R.id.btnAdd, 1);
        sViewsWithIds.put(R.id.editConfirmPassword, 2);
        sViewsWithIds.put(R.id.editNickname, 3);
        sViewsWithIds.put(R.id.editPassword, 4);
        sViewsWithIds.put(R.id.editPhone, 5);
        sViewsWithIds.put(R.id.editVerifyCode, 6);
        sViewsWithIds.put(R.id.imageConfirmPasswordClear, 7);
        sViewsWithIds.put(R.id.imagePasswordClear, 8);
        sViewsWithIds.put(R.id.imagePhoneClear, 9);
        sViewsWithIds.put(R.id.imageUsernameClear, 10);
        sViewsWithIds.put(R.id.imageVerifyCodeClear, 11);
        sViewsWithIds.put(R.id.tvGetVerifyCode, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SubAccountAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at index 0 plus the twelve mapped ids at indexes 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SubAccountAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter at the same position; for example bindings[5] is cast to
        // PhoneSplitEditText and becomes editPhone.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
        );
        // Requires the layout root to be a LinearLayout, or the cast throws during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's lookup tag before setRootTag stores the binding on the view under its
        // own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock while writing makes the new flag visible to hasPendingBindings and
        // executeBindings on other threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after each
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is reported as accepted while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does, because no view values depend on variables.
            mDirtyFlags = 0;
        }
    }
}
