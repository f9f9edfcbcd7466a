/*
 * Builds the concrete binding for express_info. The public constructor has mapBindings walk the
 * inflated tree into a 66-slot array, using sViewsWithIds to place each view with a listed id at
 * its index. The private constructor then casts the slots and passes them to ExpressInfoBinding in
 * that class's parameter order. Slots 0 and 1 stay in this class as mboundView0 and mboundView1.
 * No variables or observed fields are handled, so the other overrides only set, test and clear
 * mDirtyFlags under this object's lock.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.teddyuser.R;

public class ExpressInfoBindingImpl extends ExpressInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are array slots. Indices here run from 2 to 65, while slot
        // 0 is the root and slot 1 is read as mboundView1. A new view needs an unused index and a
        // larger count in the mapBindings call.
        sViewsWithIds.put(R.id.senderInfo, 2);
        sViewsWithIds.put(R.id.receiverInfo, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvSignPic, 5);
        sViewsWithIds.put(R.id.tvStatusDetail, 6);
        sViewsWithIds.put(R.id.tvScan, 7);
        sViewsWithIds.put(R.id.tvPrint, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.llExpressId, 10);
        sViewsWithIds.put(R.id.tvExpressId, 11);
        sViewsWithIds.put(R.id.tvModifyOrQuery, 12);
        sViewsWithIds.put(R.id.llPostMan, 13);
        sViewsWithIds.put(R.id.tvPostManName, 14);
        sViewsWithIds.put(R.id.tvPhone, 15);
        sViewsWithIds.put(R.id.llExpressInfoTitle, 16);
        sViewsWithIds.put(R.id.ivSender, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.ivReceiver, 19);
        sViewsWithIds.put(R.id.vCrossBorderLabel, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.llExpressInfo, 22);
        sViewsWithIds.put(R.id.llCountry, 23);
        sViewsWithIds.put(R.id.tvCountry, 24);
        sViewsWithIds.put(R.id.llOrderId, 25);
        sViewsWithIds.put(R.id.tvOrderId, 26);
        sViewsWithIds.put(R.id.tvCopy, 27);
        sViewsWithIds.put(R.id.llOrderTime, 28);
        sViewsWithIds.put(R.id.tvOrderTime, 29);
        sViewsWithIds.put(R.id.llGoodsDeclaration, 30);
        sViewsWithIds.put(R.id.tvGoodsCount, 31);
        sViewsWithIds.put(R.id.llOrderTypeInfo, 32);
        sViewsWithIds.put(R.id.tvOrderType, 33);
        sViewsWithIds.put(R.id.tvTypeValue, 34);
        // This pair shows that slot order differs from parameter order: InsuredFeedLl is slot 35
        // and InsuredFeeTv is slot 36, yet InsuredFeeTv is the first constructor argument.
        sViewsWithIds.put(R.id.InsuredFeedLl, 35);
        sViewsWithIds.put(R.id.InsuredFeeTv, 36);
        sViewsWithIds.put(R.id.llCodAccount, 37);
        sViewsWithIds.put(R.id.tvCodAccount, 38);
        sViewsWithIds.put(R.id.llDeliverWay, 39);
        sViewsWithIds.put(R.id.tvDeliverWay, 40);
        // Slot 41 is later cast to the kit ConstraintLayout, not to the androidx class imported
        // for mboundView1.
        sViewsWithIds.put(R.id.llAppointment, 41);
        sViewsWithIds.put(R.id.tvAppointTimeTitle, 42);
        sViewsWithIds.put(R.id.tvAppointTime, 43);
        sViewsWithIds.put(R.id.llAmount, 44);
        sViewsWithIds.put(R.id.tvAmountInfo, 45);
        sViewsWithIds.put(R.id.tvAmount, 46);
        sViewsWithIds.put(R.id.llCommodity, 47);
        sViewsWithIds.put(R.id.tvCommodity, 48);
        sViewsWithIds.put(R.id.llRemarks, 49);
        sViewsWithIds.put(R.id.tvRemarks, 50);
        sViewsWithIds.put(R.id.llNotes, 51);
        sViewsWithIds.put(R.id.tvNote, 52);
        sViewsWithIds.put(R.id.llIdCardInfo, 53);
        sViewsWithIds.put(R.id.llIdNumber, 54);
        sViewsWithIds.put(R.id.tvIdNumber, 55);
        sViewsWithIds.put(R.id.tvInfo1, 56);
        sViewsWithIds.put(R.id.tvInfo2, 57);
        sViewsWithIds.put(R.id.rlCardFront, 58);
        sViewsWithIds.put(R.id.ivIdcardFront, 59);
        sViewsWithIds.put(R.id.tvInfo4, 60);
        sViewsWithIds.put(R.id.tvInfo5, 61);
        sViewsWithIds.put(R.id.rlCardBack, 62);
        sViewsWithIds.put(R.id.ivIdcardBack, 63);
        sViewsWithIds.put(R.id.btCancel, 64);
        sViewsWithIds.put(R.id.btnGoComplaint, 65);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ExpressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 66 is the array length, one past the highest index, 65, used by btnGoComplaint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ExpressInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. Each later argument must name the slot of the field at
        // that parameter position. For example, tvSignPic, tvStatus and tvStatusDetail take slots
        // 5, 4 and 6. Swapping 4 and 5 would still compile, since both are TextViews, but each
        // field would then hold the other's view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[65]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[44]
            , (com.ixvoro.android.kit.view.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[49]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's plain tag as set through View.setTag(Object); keyed tags are not
        // touched.
        this.mboundView0.setTag(null);
        // Slot 1 is cast to the androidx ConstraintLayout, so if the view in that slot is another
        // type, this line throws ClassCastException.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because only a full invalidation is tracked, and any
                // non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are not stored, and every call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to an observed field triggers a rebind, in line with the
        // local field count of 0 passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, because no view here receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
