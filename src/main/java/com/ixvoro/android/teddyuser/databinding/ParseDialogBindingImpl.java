/*
 * Implements the parse_dialog binding. mapBindings fills an 18-slot array whose slot 0 is the root
 * ConstraintLayout and whose slots 1 to 17 follow the id table in the static block, and the
 * constructor hands these slots to the parent. Because the root already has a parent field,
 * parseDialogCl, no extra view field is kept. With no variables and no observed fields, the
 * binding's only state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under synchronized (this).
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ParseDialogBindingImpl extends ParseDialogBinding {

    /**
     * No included layouts carry their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id, for example R.id.confirm_btn maps to slot 17, so bindings[17]
     * becomes confirmBtn.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parseDialog_title, 1);
        sViewsWithIds.put(R.id.parseFixGroup, 2);
        sViewsWithIds.put(R.id.parseDialog_fixIv, 3);
        sViewsWithIds.put(R.id.parseDialog_fixTv, 4);
        sViewsWithIds.put(R.id.parse_nameIv, 5);
        sViewsWithIds.put(R.id.parseDialog_nameTv, 6);
        sViewsWithIds.put(R.id.parse_phoneIv, 7);
        sViewsWithIds.put(R.id.parseDialog_phoneTv, 8);
        sViewsWithIds.put(R.id.parse_addressIv, 9);
        sViewsWithIds.put(R.id.parseDialog_addressTv, 10);
        sViewsWithIds.put(R.id.senderTvLabel, 11);
        sViewsWithIds.put(R.id.senderCb, 12);
        sViewsWithIds.put(R.id.receiverCb, 13);
        sViewsWithIds.put(R.id.receiverTvLabel, 14);
        sViewsWithIds.put(R.id.hasSenderChoseGroup, 15);
        sViewsWithIds.put(R.id.cancel_btn, 16);
        sViewsWithIds.put(R.id.confirm_btn, 17);
    }

    public ParseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ParseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slots. cancelBtn comes first but
        // reads bindings[16], and parseDialogCl reads bindings[0], the root.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[17]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.TextView) bindings[11]
        );
        // parseDialogCl is only assigned once super returns, so this must come after it. Once
        // lookup is done, the tag mapBindings used on the root is cleared.
        this.parseDialogCl.setTag(null);
        // Stores this binding on the root so that later bind or getBinding calls for the same view
        // return it.
        setRootTag(root);
        // Schedules the first pass once all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Brings the all-ones starting value down to 1. The flag only needs to be nonzero to
            // mark a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views take bound values, so the pass consists only of marking nothing pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
