/*
 * Supplies the concrete login binding. A static table maps each view id to a slot in an array,
 * mapBindings fills that array from the inflated hierarchy, and the private constructor casts each
 * slot into the matching LoginBinding field. The layout declares no variables or expressions, so
 * the binding state is a single dirty bit. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and neither changes a view. Every read and write of the bit
 * synchronizes on the binding instance.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class LoginBindingImpl extends LoginBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are array slots 1 to 33; slot 0 is reserved for the root.
        // For example, R.id.VerifyCodeLayout maps to 13, and bindings[13] becomes the first
        // constructor argument. A new view needs an unused slot here, a larger array count below
        // and a cast in the constructor call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.lineLoginButton, 2);
        sViewsWithIds.put(R.id.login_guideline_left, 3);
        sViewsWithIds.put(R.id.login_guideline_right, 4);
        sViewsWithIds.put(R.id.loginCl, 5);
        sViewsWithIds.put(R.id.ivLogo, 6);
        sViewsWithIds.put(R.id.login_account_til, 7);
        sViewsWithIds.put(R.id.login_account_et, 8);
        sViewsWithIds.put(R.id.login_verify_counter_tv, 9);
        sViewsWithIds.put(R.id.verifyLoginGroup, 10);
        sViewsWithIds.put(R.id.normalLoginGroup, 11);
        sViewsWithIds.put(R.id.verifyCodeLabel, 12);
        sViewsWithIds.put(R.id.VerifyCodeLayout, 13);
        sViewsWithIds.put(R.id.login_password_til, 14);
        sViewsWithIds.put(R.id.login_password_et, 15);
        sViewsWithIds.put(R.id.bottomBarrier, 16);
        sViewsWithIds.put(R.id.login_verify_pic_ll, 17);
        sViewsWithIds.put(R.id.login_verify_pic_iv, 18);
        sViewsWithIds.put(R.id.login_verify_et, 19);
        sViewsWithIds.put(R.id.changeLoginTypeTv, 20);
        sViewsWithIds.put(R.id.login_forget_password_tv, 21);
        sViewsWithIds.put(R.id.login_btn, 22);
        sViewsWithIds.put(R.id.login_no_account_tv, 23);
        sViewsWithIds.put(R.id.login_register_tv, 24);
        sViewsWithIds.put(R.id.signInWithTv, 25);
        sViewsWithIds.put(R.id.fbLoginIV, 26);
        sViewsWithIds.put(R.id.lineLoginIV, 27);
        sViewsWithIds.put(R.id.googleLoginIV, 28);
        sViewsWithIds.put(R.id.login_language_ll, 29);
        sViewsWithIds.put(R.id.login_en_tv, 30);
        sViewsWithIds.put(R.id.login_thai_tv, 31);
        sViewsWithIds.put(R.id.llServers, 32);
        sViewsWithIds.put(R.id.spinnerServers, 33);
    }
    /**
     * The root ScrollView is kept in slot 0 and is not exposed through LoginBinding.
     */
    private final android.widget.ScrollView scrollView;

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 34 is the largest slot, 33, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in LoginBinding's parameter order, not slot order. If a mapped view is
        // absent from the inflated layout, its slot stays null and so does its field. A cast
        // throws ClassCastException if the layout holds a different view type under that id.
        super(bindingComponent, root, 0
            , (com.ixvoro.android.teddyuser.view.widget.VerifyCodeLayout) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.linecorp.linesdk.widget.LoginButton) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (com.ixvoro.android.teddyuser.view.widget.PhoneSplitEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.Button) bindings[22]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            );
        // Slot 0 is always the root that mapBindings starts from.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag that mapping used to find the root, so the tag is free for other
        // code.
        this.scrollView.setTag(null);
        // Stores this binding on the root under the library's own tag key, which lets
        // DataBindingUtil.getBinding(root) return it later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so plain assignment marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules a later pass that ends in
        // executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true after construction or invalidateAll and stays true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for every id
        // and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no expressions, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
