/*
 * Concrete binding for step_create_address_view. Its constructor walks the inflated hierarchy
 * once, collects 51 views into an array by fixed slot, and passes them to the abstract parent's
 * constructor in that constructor's parameter order. The layout has no variables or binding
 * expressions, so rebinding comes down to a single dirty flag. invalidateAll sets that flag,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock;
 * setVariable and onFieldChange change nothing.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;

public class StepCreateAddressViewBindingImpl extends StepCreateAddressViewBinding  {

    /**
     * No include tags are resolved, so mapBindings fills the array from the id table below alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is absent because it holds the
     * root ScrollView, which mapBindings takes as the root rather than by id. Each slot must match
     * the index the private constructor reads: continue_btn goes to slot 50 and is read back as
     * the Button continueBtn.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delivery_shipping_title, 1);
        sViewsWithIds.put(R.id.delivery_step_tv, 2);
        sViewsWithIds.put(R.id.rgOderType, 3);
        sViewsWithIds.put(R.id.rbDomestic, 4);
        sViewsWithIds.put(R.id.rbCrossBorder, 5);
        sViewsWithIds.put(R.id.llCrossBorder, 6);
        sViewsWithIds.put(R.id.llChooseCountry, 7);
        sViewsWithIds.put(R.id.tvCountryInfo, 8);
        sViewsWithIds.put(R.id.tvCountry, 9);
        sViewsWithIds.put(R.id.create_address_aiLL, 10);
        sViewsWithIds.put(R.id.createAddressPhotoIv, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.create_address_aiSearch_et, 13);
        sViewsWithIds.put(R.id.clearAiAddress, 14);
        sViewsWithIds.put(R.id.parseAddress, 15);
        sViewsWithIds.put(R.id.ll1, 16);
        sViewsWithIds.put(R.id.create_address_name_et, 17);
        sViewsWithIds.put(R.id.myAddressIv, 18);
        sViewsWithIds.put(R.id.create_address_contact_number_et, 19);
        sViewsWithIds.put(R.id.create_address_city_ll, 20);
        sViewsWithIds.put(R.id.create_address_city_tv, 21);
        sViewsWithIds.put(R.id.llAddressParent, 22);
        sViewsWithIds.put(R.id.create_address_detail_et, 23);
        sViewsWithIds.put(R.id.create_address_ID_ll, 24);
        sViewsWithIds.put(R.id.lienceTypeFl, 25);
        sViewsWithIds.put(R.id.create_address_lienceType_tv, 26);
        sViewsWithIds.put(R.id.create_address_ID_et, 27);
        sViewsWithIds.put(R.id.create_address_set_default_ll, 28);
        sViewsWithIds.put(R.id.create_address_set_default_cb, 29);
        sViewsWithIds.put(R.id.create_address_agree_tv, 30);
        sViewsWithIds.put(R.id.llSaveSenderAddress, 31);
        sViewsWithIds.put(R.id.cbSaveSenderAddress, 32);
        sViewsWithIds.put(R.id.tvSaveSenderAddress, 33);
        sViewsWithIds.put(R.id.stepCreateClearTv, 34);
        sViewsWithIds.put(R.id.stepBottomBarrier, 35);
        sViewsWithIds.put(R.id.llIdCardInfo, 36);
        sViewsWithIds.put(R.id.etIdCard, 37);
        sViewsWithIds.put(R.id.tvInfo1, 38);
        sViewsWithIds.put(R.id.tvInfo2, 39);
        sViewsWithIds.put(R.id.rlCardFront, 40);
        sViewsWithIds.put(R.id.ivIdcardFront, 41);
        sViewsWithIds.put(R.id.tvReTakeFront, 42);
        sViewsWithIds.put(R.id.tvInfo3, 43);
        sViewsWithIds.put(R.id.tvInfo4, 44);
        sViewsWithIds.put(R.id.tvInfo5, 45);
        sViewsWithIds.put(R.id.rlCardBack, 46);
        sViewsWithIds.put(R.id.ivIdcardBack, 47);
        sViewsWithIds.put(R.id.tvReTakeBack, 48);
        sViewsWithIds.put(R.id.tvInfo6, 49);
        sViewsWithIds.put(R.id.continue_btn, 50);
    }
    /**
     * Root of the layout, taken from slot 0; the parent class has no field for it, so only this
     * subclass holds it directly.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;

    public StepCreateAddressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the array length: slots 0 to 50, one for each of the 50 ids above plus the root.
        // Adding a view with an id means growing this count and the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * The casts are positional: bindings[32] becomes cbSaveSenderAddress, the first view
     * parameter, and bindings[14] becomes clearAiAddress. A slot whose view is not of the declared
     * class fails here with ClassCastException while the layout is being bound. The 0 registers no
     * observable fields, which is why onFieldChange never has work.
     */
    private StepCreateAddressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[50]
            , (android.widget.TextView) bindings[30]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[37]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[33]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag that marked the root for mapBindings, so the view's tag no longer carries
        // the layout marker.
        this.scrollView.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
        // instance.
        setRootTag(root);
        // Marks the first bind as pending. The all-ones initializer of mDirtyFlags ran when super
        // returned, and it is overwritten with 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags across this method, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a later executeBindings rather than doing the work
        // while the flag is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial all-ones value and 0x1
            // after invalidateAll; the flag is 0 only after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is matched and nothing is stored, yet every
        // call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the count passed to super is 0, so no change
        // can request a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
