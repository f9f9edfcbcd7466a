/*
 * Concrete binding for delivery_view. mapBindings walks the view tree once and fills a 38-slot
 * array. The private constructor casts each slot to its field's type and passes all of them to
 * DeliveryViewBinding. Slots 3 to 37 are found by view id. Slots 0 to 2, the root and the two
 * address layouts, are not in the id map, and their tags are cleared once they are found. The
 * class has no variables or observed fields, so a single dirty flag is its only rebind state.
 * sIncludes is null, so the two include views stay plain Views.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;

public class DeliveryViewBindingImpl extends DeliveryViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slots 0, 1 and 2 belong to the views that have no id entry
        // here.
        sViewsWithIds.put(R.id.delivery_sender_include, 3);
        sViewsWithIds.put(R.id.delivery_receive_include, 4);
        sViewsWithIds.put(R.id.deliver_titleView, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.delivery_cl, 7);
        sViewsWithIds.put(R.id.sender_label, 8);
        sViewsWithIds.put(R.id.sender_divider, 9);
        sViewsWithIds.put(R.id.sender_edit_ib, 10);
        sViewsWithIds.put(R.id.senderBottom, 11);
        sViewsWithIds.put(R.id.receive_label, 12);
        sViewsWithIds.put(R.id.receive_divider, 13);
        sViewsWithIds.put(R.id.receive_edit_ib, 14);
        sViewsWithIds.put(R.id.receiveBottom, 15);
        sViewsWithIds.put(R.id.senderGroup, 16);
        sViewsWithIds.put(R.id.receiveGroup, 17);
        sViewsWithIds.put(R.id.delivery_contain, 18);
        sViewsWithIds.put(R.id.deliveryBottomCl, 19);
        sViewsWithIds.put(R.id.deliverCb, 20);
        sViewsWithIds.put(R.id.deliverClauseTv, 21);
        sViewsWithIds.put(R.id.feeClickFl, 22);
        sViewsWithIds.put(R.id.estimatedFreightTv, 23);
        sViewsWithIds.put(R.id.arrowIv, 24);
        sViewsWithIds.put(R.id.estimatedFreightInfoTv, 25);
        sViewsWithIds.put(R.id.deliverSubmitBtn, 26);
        sViewsWithIds.put(R.id.shadowView, 27);
        sViewsWithIds.put(R.id.feeLl, 28);
        sViewsWithIds.put(R.id.totalFee, 29);
        sViewsWithIds.put(R.id.postFee, 30);
        sViewsWithIds.put(R.id.remoteFeeLl, 31);
        sViewsWithIds.put(R.id.remoteFee, 32);
        sViewsWithIds.put(R.id.codServiceFeeLl, 33);
        sViewsWithIds.put(R.id.CodServiceFee, 34);
        sViewsWithIds.put(R.id.insServiceFeeLl, 35);
        sViewsWithIds.put(R.id.insServiceFee, 36);
        sViewsWithIds.put(R.id.tvNoPermission, 37);
    }

    public DeliveryViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 covers slots 0 through 37: the three untagged-by-id views plus the 35 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DeliveryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example,
        // R.id.CodServiceFee is slot 34, so bindings[34] is the first view argument and becomes
        // CodServiceFee; bindings[0] goes in fifteenth and becomes deliveryView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[26]
            , (com.ixvoro.android.teddyuser.view.widget.TitleView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Space) bindings[15]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.Space) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[27]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            );
        // These three views are the ones found by tag rather than id, so their tags are cleared.
        // They are read back through the parent's fields, so no private copies are needed.
        this.deliveryReceiveAddressLl.setTag(null);
        this.deliverySenderAddressLl.setTag(null);
        this.deliveryView.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Ends construction with a rebind request, so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Before this call, the all-ones start value
                // already read as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flag is the whole effect, and it turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
