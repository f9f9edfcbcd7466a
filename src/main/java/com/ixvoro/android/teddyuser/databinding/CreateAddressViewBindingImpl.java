/*
 * Fills a CreateAddressViewBinding by mapping nineteen ids of the create_address_view tree to
 * array slots in one pass and casting each slot into the matching constructor parameter. Slot 0 is
 * the root LinearLayout, kept in a private field. Slots follow the order the ids are put into
 * sViewsWithIds, not the field order, which is why the casts below jump between indexes. Nothing
 * is bound to the views, so invalidateAll, executeBindings and hasPendingBindings only set, clear
 * and read one dirty bit.
 */
package com.ixvoro.android.teddyuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.kit.view.widget.ConstraintLayout;
import com.ixvoro.android.teddyuser.R;

public class CreateAddressViewBindingImpl extends CreateAddressViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 take the ids and slot 0 takes the root, giving the 20 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll1, 1);
        sViewsWithIds.put(R.id.create_address_name_et, 2);
        sViewsWithIds.put(R.id.ll2, 3);
        sViewsWithIds.put(R.id.create_address_contact_number_et, 4);
        sViewsWithIds.put(R.id.linkman_ll, 5);
        sViewsWithIds.put(R.id.create_address_city_ll, 6);
        sViewsWithIds.put(R.id.create_address_city_tv, 7);
        sViewsWithIds.put(R.id.create_address_detail_et, 8);
        sViewsWithIds.put(R.id.create_address_ID_ll, 9);
        sViewsWithIds.put(R.id.create_address_lienceType_tv, 10);
        sViewsWithIds.put(R.id.create_address_ID_et, 11);
        // This slot is cast to the kit ConstraintLayout imported above.
        sViewsWithIds.put(R.id.create_address_aiLL, 12);
        sViewsWithIds.put(R.id.create_address_aiSearch_et, 13);
        sViewsWithIds.put(R.id.clearAiAddress, 14);
        sViewsWithIds.put(R.id.parseAddress, 15);
        sViewsWithIds.put(R.id.create_address_set_default_ll, 16);
        sViewsWithIds.put(R.id.create_address_set_default_cb, 17);
        sViewsWithIds.put(R.id.create_address_agree_tv, 18);
        sViewsWithIds.put(R.id.create_address_btn, 19);
    }
    @NonNull
    private final LinearLayout rootLinearLayout;

    public CreateAddressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CreateAddressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: clearAiAddress, the first parameter, reads slot 14 because
        // clearAiAddress was put with 14, and createAddressBtn reads slot 19. A view of another
        // type under any of these ids throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[12]
            , (EditText) bindings[13]
            , (Button) bindings[19]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (EditText) bindings[2]
            , (CheckBox) bindings[17]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[15]
            );
        this.rootLinearLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings is true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, matching the 0 passed as the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start never survives construction, since invalidateAll sets the field to 1
     * after this initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
