/*
 * Binds the step delivery fragment layout. It finds forty-seven views by id plus the LinearLayout
 * root and passes them, cast to their widget classes, to the parent binding's constructor. The
 * layout has no variables and no observable fields, so after construction the only state is
 * mDirtyFlags. invalidateAll sets it to 1 and executeBindings clears it to 0 without touching any
 * view. The dirty flag is guarded by the instance lock, so invalidation and binding may run on
 * different threads.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class StepDeliveryFragmentBindingImpl extends StepDeliveryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so numbering runs from 1 to 47; for example R.id.weightLl lands in bindings[47],
        // the last super argument.
        sViewsWithIds.put(R.id.appointTimeLabel, 1);
        sViewsWithIds.put(R.id.commodityInfoCl, 2);
        sViewsWithIds.put(R.id.commodityInfoLl, 3);
        sViewsWithIds.put(R.id.commodityInfoTv, 4);
        sViewsWithIds.put(R.id.commodityStarLabel, 5);
        sViewsWithIds.put(R.id.deliverAppointmentTimeFl, 6);
        sViewsWithIds.put(R.id.deliverCodFl, 7);
        sViewsWithIds.put(R.id.deliverDeliveryWayLl, 8);
        sViewsWithIds.put(R.id.deliverInsureFl, 9);
        sViewsWithIds.put(R.id.deliverNoteLl, 10);
        sViewsWithIds.put(R.id.deliverPackageServiceCl, 11);
        sViewsWithIds.put(R.id.deliverPackageServiceLl, 12);
        sViewsWithIds.put(R.id.deliverPackageServiceTv, 13);
        sViewsWithIds.put(R.id.deliverPendingAccountFl, 14);
        sViewsWithIds.put(R.id.deliverPendingAccountTv, 15);
        sViewsWithIds.put(R.id.deliverPiecesLl, 16);
        sViewsWithIds.put(R.id.deliverRemarksLl, 17);
        sViewsWithIds.put(R.id.deliverTimeIv, 18);
        sViewsWithIds.put(R.id.deliveryAccountLL, 19);
        sViewsWithIds.put(R.id.deliveryAppointmentTimeTv, 20);
        sViewsWithIds.put(R.id.delivery_cod_et, 21);
        sViewsWithIds.put(R.id.deliveryInsureEt, 22);
        sViewsWithIds.put(R.id.deliveryNoteTv, 23);
        sViewsWithIds.put(R.id.deliveryPiecesEt, 24);
        sViewsWithIds.put(R.id.deliveryRemarksTv, 25);
        sViewsWithIds.put(R.id.delivery_shipping_title, 26);
        sViewsWithIds.put(R.id.delivery_step_tv, 27);
        sViewsWithIds.put(R.id.deliveryTimeLL, 28);
        // Slots 29 and 39 are cast to CheckBox below; the views at these ids in the layout must be
        // of that class.
        sViewsWithIds.put(R.id.dropOffCb, 29);
        sViewsWithIds.put(R.id.dropOffTvLabel, 30);
        sViewsWithIds.put(R.id.llAmountInfo, 31);
        sViewsWithIds.put(R.id.llCrossInfo, 32);
        sViewsWithIds.put(R.id.llGoodsAdd, 33);
        sViewsWithIds.put(R.id.llGoodsDeclaration, 34);
        sViewsWithIds.put(R.id.llInsAmount, 35);
        sViewsWithIds.put(R.id.packageServiceLabel, 36);
        sViewsWithIds.put(R.id.pickUpLabel, 37);
        sViewsWithIds.put(R.id.pickUpTvLabel, 38);
        sViewsWithIds.put(R.id.pickupCb, 39);
        sViewsWithIds.put(R.id.serviceArrow, 40);
        sViewsWithIds.put(R.id.stepDeliveryPiecesInfoIv, 41);
        sViewsWithIds.put(R.id.stepDeliveryServiceInfoIv, 42);
        sViewsWithIds.put(R.id.tvGoodsCount, 43);
        sViewsWithIds.put(R.id.tvInsAmount, 44);
        sViewsWithIds.put(R.id.tvTipOverWeight, 45);
        sViewsWithIds.put(R.id.weightEt, 46);
        sViewsWithIds.put(R.id.weightLl, 47);
    }

    /**
     * The root is kept privately because the parent constructor takes only the views that have
     * ids.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public StepDeliveryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size: one root slot plus 47 mapped ids. It must be at least the largest
        // index, 47, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private StepDeliveryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order 1 to 47, matching the parent's parameter order, and 0 says
        // no local fields are observed. Each cast must match the widget in the layout, or
        // construction fails with ClassCastException. A swap between two slots of the same type
        // would compile but hand over the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[46]
            , (android.widget.LinearLayout) bindings[47]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for lookup during mapping. setRootTag then
        // stores this binding under its own tag key, so the two tags do not collide.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views are assigned, so the rebind it queues sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags consistent with executeBindings and
        // hasPendingBindings on other threads. requestRebind is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending. The value is -1 from the initializer, 1 after
        // invalidateAll, and 0 only once executeBindings has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing; the layout defines no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since there are no expressions to evaluate; the
        // views keep whatever the layout gave them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
