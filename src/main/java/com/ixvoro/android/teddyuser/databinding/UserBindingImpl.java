/*
 * Concrete binding for the user layout. Its constructor collects the 22 id-mapped views and the
 * root into one array, casts each slot into the parent's fields and tags the root with this
 * binding. It then calls invalidateAll, which sets the dirty flag to 1 and requests a rebind.
 * hasPendingBindings reports a non-zero flag, and executeBindings resets it to 0. No variables or
 * observable fields exist, so a rebind changes no view.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class UserBindingImpl extends UserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 22 in declaration order, with slot 0 kept for the root; for
        // example tvLanguage lands in bindings[15].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.lineAccountManager, 2);
        sViewsWithIds.put(R.id.lineCodCredit, 3);
        sViewsWithIds.put(R.id.lineMyAddress, 4);
        sViewsWithIds.put(R.id.lineSubAccount, 5);
        // llTop and rlLanguage take slots 6 and 7 and are cast to plain View in the constructor.
        sViewsWithIds.put(R.id.llTop, 6);
        sViewsWithIds.put(R.id.rlLanguage, 7);
        sViewsWithIds.put(R.id.tvAbout, 8);
        sViewsWithIds.put(R.id.tvAccountManager, 9);
        sViewsWithIds.put(R.id.tvCodCredit, 10);
        sViewsWithIds.put(R.id.tvContract, 11);
        sViewsWithIds.put(R.id.tvFeedback, 12);
        sViewsWithIds.put(R.id.tvFloat, 13);
        sViewsWithIds.put(R.id.tvHelpCenter, 14);
        sViewsWithIds.put(R.id.tvLanguage, 15);
        sViewsWithIds.put(R.id.tvMyAddress, 16);
        sViewsWithIds.put(R.id.tvMyCoupon, 17);
        sViewsWithIds.put(R.id.tvMyExpress, 18);
        sViewsWithIds.put(R.id.tvOnlineService, 19);
        sViewsWithIds.put(R.id.tvSignInOrRegister, 20);
        sViewsWithIds.put(R.id.tvSubAccount, 21);
        sViewsWithIds.put(R.id.tvUpdate, 22);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public UserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 covers the highest slot, 22, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private UserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, and the slot order must match the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
        );
        // The root must be a LinearLayout; its plain tag is cleared before setRootTag records this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so the flag write does not interleave with executeBindings clearing it on
        // another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because invalidateAll
        // leaves the flag at 1.
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, since there are no expressions to evaluate against the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
