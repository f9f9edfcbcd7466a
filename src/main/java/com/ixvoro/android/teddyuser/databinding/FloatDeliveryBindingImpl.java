/*
 * Concrete binding for the float_delivery layout. It walks an inflated view tree once, collects 45
 * views into an array by slot and hands them to the FloatDeliveryBinding constructor.
 * sViewsWithIds maps each view id to its slot, and slot 0 holds the root. The layout declares no
 * variables and no observed fields, so a rebind only touches a dirty flag: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings resets it to zero.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;

public class FloatDeliveryBindingImpl extends FloatDeliveryBinding {

    /**
     * Null, so mapBindings resolves no included-layout bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 1 through 44 are
     * listed here; slot 0 is left for the root, which is found by its tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.ll1 goes to slot 1, so bindings[1] later becomes the ll1 field.
        // Changing a slot here without changing the matching index in the private constructor
        // would hand the wrong view to a field or fail its cast.
        sViewsWithIds.put(R.id.ll1, 1);
        sViewsWithIds.put(R.id.nameIv, 2);
        sViewsWithIds.put(R.id.create_address_name_et, 3);
        sViewsWithIds.put(R.id.myAddressIv, 4);
        sViewsWithIds.put(R.id.ll2, 5);
        sViewsWithIds.put(R.id.phoneIv, 6);
        sViewsWithIds.put(R.id.create_address_contact_number_et, 7);
        sViewsWithIds.put(R.id.ll3, 8);
        sViewsWithIds.put(R.id.addressIv, 9);
        sViewsWithIds.put(R.id.create_address_city_et, 10);
        sViewsWithIds.put(R.id.ll4, 11);
        sViewsWithIds.put(R.id.create_address_detail_et, 12);
        sViewsWithIds.put(R.id.closeIv, 13);
        sViewsWithIds.put(R.id.successOrderLabel, 14);
        sViewsWithIds.put(R.id.packageServiceLabel, 15);
        sViewsWithIds.put(R.id.normalCb, 16);
        sViewsWithIds.put(R.id.normalLabel, 17);
        sViewsWithIds.put(R.id.codCb, 18);
        sViewsWithIds.put(R.id.codLabel, 19);
        sViewsWithIds.put(R.id.accountTv, 20);
        sViewsWithIds.put(R.id.codAmountLabel, 21);
        sViewsWithIds.put(R.id.delivery_cod_et, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.pickUpWayLabel, 24);
        sViewsWithIds.put(R.id.pickupCb, 25);
        sViewsWithIds.put(R.id.pickupLabel, 26);
        sViewsWithIds.put(R.id.dropOffCb, 27);
        sViewsWithIds.put(R.id.dropOffLabel, 28);
        sViewsWithIds.put(R.id.deliveryTimeFl, 29);
        sViewsWithIds.put(R.id.pickTimeTv, 30);
        sViewsWithIds.put(R.id.deliveryTimeCl, 31);
        sViewsWithIds.put(R.id.pickUpInnerLabel, 32);
        sViewsWithIds.put(R.id.popu_appointment_day_wv, 33);
        sViewsWithIds.put(R.id.popu_appointment_hour_wv, 34);
        sViewsWithIds.put(R.id.codGroup, 35);
        sViewsWithIds.put(R.id.errorTipTv, 36);
        sViewsWithIds.put(R.id.userAgreeLl, 37);
        sViewsWithIds.put(R.id.deliver_cb, 38);
        sViewsWithIds.put(R.id.deliver_clause_tv, 39);
        sViewsWithIds.put(R.id.orderTv, 40);
        sViewsWithIds.put(R.id.loadingProgressFl, 41);
        sViewsWithIds.put(R.id.floatInnerContain, 42);
        sViewsWithIds.put(R.id.floatInnerRv, 43);
        sViewsWithIds.put(R.id.closeRvIv, 44);
    }

    /**
     * 45 is the array size: one slot for each of the 44 mapped ids plus the root. It must stay
     * above the highest slot in sViewsWithIds, which is 44.
     */
    public FloatDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type and passes the views in FloatDeliveryBinding's parameter
     * order, not slot order. For instance, accountTv comes from bindings[20] and addressIv from
     * bindings[9]. The 0 means no local fields are observed.
     */
    private FloatDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[21]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (com.ixvoro.android.teddyuser.view.widget.FloatDeliveryView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView) bindings[33]
            , (com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[37]
            , (android.view.View) bindings[23]
            );
        // Clears the marker tag that mapBindings used to find the root view.
        this.floatDelivery.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, even though that pass has nothing to
        // set.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value of mDirtyFlags with the single bit 0x1 while holding
     * the lock. hasPendingBindings then reports true until executeBindings runs; requestRebind is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use. It is true right after construction or
     * invalidateAll, and false once executeBindings has cleared it.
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

    /**
     * Stores nothing and returns true for any id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed local fields there is no field change to handle, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is no expression to evaluate, so a pass only resets the flag under the lock.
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
