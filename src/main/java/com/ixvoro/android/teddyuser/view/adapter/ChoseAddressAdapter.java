/*
 * Abstract adapter for choosing one sender or receiver address; subclasses bind each row's content
 * through onItemBind. It tracks a single selected position, found while binding by matching the
 * row's UserId against the id given at construction. The selected row shows a full-size check icon
 * and its content is shifted right by 25 dp. Each bind wires the row tap, edit, default and delete
 * controls to Listener, and the edit and delete calls report whether the row was the selected one.
 * Setting a new data list clears the selection.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ChoseAddressItemBinding;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ChoseAddressAdapter<T> extends HeadAdapter<ChoseAddressItemBinding, T> {
    /**
     * The 25 dp shift in pixels, used as left padding for the selected row's content.
     */
    private long moveX;
    private Listener mListener;
    /**
     * -1 means nothing is selected; otherwise this is an index into the current data list.
     */
    private int mSelectedPosition = -1;
    private T mChoseData;
    /**
     * -1 turns off id matching; any other value marks the row whose UserId equals it as selected
     * when that row is bound.
     */
    private int mChoseId;
    /**
     * Public, unlike AddressAdapter's field, so code outside the adapter can reach the empty view
     * directly.
     */
    public View mSelfEmptyView;
    /**
     * Only the value 1 shows the set-default button.
     */
    private int mType;

    public ChoseAddressAdapter(Context context, Listener listener, int choseId, int type) {
        super(context, R.layout.chose_address_item);
        mListener = listener;
        moveX = ViewUtil.dpToPx(25);
        mChoseId = choseId;
        mType = type;
        initEmpty();
    }

    private void initEmpty() {
        mSelfEmptyView = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
        TextView addPendingAccountTv = mSelfEmptyView.findViewById(R.id.add_pending_account_tv);
        addPendingAccountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addPendingAccountTv.getPaint().setAntiAlias(true);
        addPendingAccountTv.setText(R.string.add_contact);
        RxView.clicks(addPendingAccountTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.createNewContact();
                    }
                });
    }

    public void showEmptyTpye(String editStr) {
        if (editStr == null || editStr.length() <= 0){
            mSelfEmptyView.findViewById(R.id.address_empty_normal).setVisibility(View.VISIBLE);
            mSelfEmptyView.findViewById(R.id.address_empty_filter).setVisibility(View.GONE);
        }else {
            mSelfEmptyView.findViewById(R.id.address_empty_normal).setVisibility(View.GONE);
            mSelfEmptyView.findViewById(R.id.address_empty_filter).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getEmptyView() {
        return mSelfEmptyView;
    }

    public void reset() {
        mSelectedPosition = -1;
    }

    @Override
    public void setDataList(List<T> datalist) {
        // The selection is cleared before the new list goes in, so an old index never points into
        // the new data.
        reset();
        super.setDataList(datalist);
    }

    /**
     * Returns null when nothing is selected, and also when the row matching the chosen id has not
     * been bound yet, because the match is made only during binding.
     */
    public T getmChoseData() {
        if (mSelectedPosition == -1) {
            return null;
        }
        return getDataList().get(mSelectedPosition);
    }

    @Override
    public void onBindView(ChoseAddressItemBinding binding, final int position) {
        onItemBind(binding, position);
        binding.addressDefaultIb.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        // Example: with a chosen id of 42 and a Receiver at row 3 whose UserId is 42, binding row
        // 3 sets the selection to 3. Items that are neither Receiver nor Sender count as id 0, and
        // a match here is never undone by later binds.
        if (mChoseId != -1) {
            T t = getItem(position);
            int itemUserId = 0;
            if (t instanceof Receiver) {
                itemUserId = ((Receiver) t).UserId;
            } else if (t instanceof Sender) {
                itemUserId = ((Sender) t).UserId;
            }
            if (mChoseId == itemUserId) {
                mSelectedPosition = position;
            }
        }
        // A scale of 0 hides the check icon without changing layout, and the padding shifts only
        // the selected row.
        if (mSelectedPosition == position) {
            binding.choseAddressCheckIv.setScaleY(1);
            binding.choseAddressCheckIv.setScaleX(1);
            binding.choseAddressContentView.setPadding((int) moveX, 0, 0, 0);
        } else {
            binding.choseAddressCheckIv.setScaleY(0);
            binding.choseAddressCheckIv.setScaleX(0);
            binding.choseAddressContentView.setPadding(0, 0, 0, 0);
        }
        // The swipe view records this position in its tag when its listener fires; the check below
        // uses that tag.
        binding.choseAddressSv.setListener(() -> binding.choseAddressSv.setTag(position));
        // A recycled item that was opened for another position is closed
        if (binding.choseAddressSv.getTag() != null && (int) binding.choseAddressSv.getTag() != position) {
            binding.choseAddressSv.closeNoAnimation();
        }
        // The item is looked up at click time, using the position captured at bind.
        RxView.clicks(binding.choseAddressContentView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mListener.chose(getDataList().get(position)));
        binding.addressDefaultIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.setDefault(position);
                }
            }
        });
        binding.addressDeleteIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Deleting the selected row clears the selection and reports chose as 1;
                    // deleting any other row reports 0.
                    if (mSelectedPosition == position) {
                        mSelectedPosition = -1;
                        mListener.delete(position, 1);
                    } else {
                        mListener.delete(position, 0);
                    }

                }
            }
        });
        // Passes whether this row was the selected one at the moment of the click.
        RxView.clicks(binding.choseAddressEditIv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> mListener.edit(getDataList().get(position), position == mSelectedPosition));
    }

    public abstract void onItemBind(ChoseAddressItemBinding binding, int position);

    /**
     * Callbacks the host implements; address arguments are the list items, passed as Object.
     */
    public interface Listener {
        void delete(int position, int chose);

        void edit(Object address,boolean isSelected);

        void chose(Object address);

        void createNewContact();

        void setDefault(int position);
    }
}
