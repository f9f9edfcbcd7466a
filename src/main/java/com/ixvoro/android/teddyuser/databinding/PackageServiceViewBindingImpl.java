/*
 * Implements the package_service_view binding: it finds the layout's 28 views once and tracks
 * whether a rebind is pending. The constructor has mapBindings fill an array in which slot 0 is
 * the root LinearLayout and slots 1 to 27 follow the id table in the static block. It then casts
 * the slots into the parent constructor and schedules a first pass. Since no variables or observed
 * fields exist, executeBindings does nothing but clear mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings share that flag under synchronized (this).
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class PackageServiceViewBindingImpl extends PackageServiceViewBinding {

    /**
     * No included layout needs a binding of its own, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. For example, R.id.package_service_btn maps to 27, so
     * bindings[27] becomes packageServiceBtn.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ps_ordinary_click_ll, 1);
        sViewsWithIds.put(R.id.ps_ordinary_cb, 2);
        sViewsWithIds.put(R.id.ps_cod_click_ll, 3);
        sViewsWithIds.put(R.id.ps_cod_cb, 4);
        sViewsWithIds.put(R.id.ps_cod_cl, 5);
        sViewsWithIds.put(R.id.ps_cod_et, 6);
        sViewsWithIds.put(R.id.codSignTv, 7);
        sViewsWithIds.put(R.id.cod_error_tv, 8);
        sViewsWithIds.put(R.id.ps_insure_click_ll, 9);
        sViewsWithIds.put(R.id.ps_insurance_cb, 10);
        sViewsWithIds.put(R.id.ps_insurance_cl, 11);
        sViewsWithIds.put(R.id.ps_insurance_et, 12);
        sViewsWithIds.put(R.id.insuranceSignTv, 13);
        sViewsWithIds.put(R.id.insurance_error_tv, 14);
        sViewsWithIds.put(R.id.ps_ci_click_ll, 15);
        sViewsWithIds.put(R.id.ps_cod_insure_cb, 16);
        sViewsWithIds.put(R.id.ps_ci_ll, 17);
        sViewsWithIds.put(R.id.cicodTv, 18);
        sViewsWithIds.put(R.id.ps_ci_cod_et, 19);
        sViewsWithIds.put(R.id.ciCodSignTv, 20);
        sViewsWithIds.put(R.id.ci_cod_error_tv, 21);
        sViewsWithIds.put(R.id.ciInsuranceTv, 22);
        sViewsWithIds.put(R.id.ps_ci_insurance_et, 23);
        sViewsWithIds.put(R.id.ciInsuranceSignTv, 24);
        sViewsWithIds.put(R.id.ci_insurance_error_tv, 25);
        sViewsWithIds.put(R.id.ps_fee_tv, 26);
        sViewsWithIds.put(R.id.package_service_btn, 27);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PackageServiceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slot 0 for the root plus the 27 ids numbered 1 to 27 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments follow the parent's parameter order, not slot order. For example, the first
     * one, ciCodErrorTv, reads bindings[21] because ci_cod_error_tv was given slot 21. The 0 tells
     * ViewDataBinding that no fields are observed.
     */
    private PackageServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.Button) bindings[27]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.CheckBox) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.CheckBox) bindings[16]
                , (android.widget.TextView) bindings[26]
                , (android.widget.CheckBox) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        // The root LinearLayout always sits in slot 0. The parent class has no field for it, so it
        // is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings finds the bound views through their tags. Clearing the root's tag once that
        // lookup is done leaves the tag free for app code.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that bind(view) or DataBindingUtil.getBinding
        // can find it later.
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with all bits set, but this call at the end of the constructor
            // brings it down to 1. A nonzero value means a pass is pending, and requestRebind
            // schedules executeBindings to run it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Right after construction the flag is 1, so this returns true until executeBindings
            // sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to push into views, so zeroing the flag is the whole pass.
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
