/*
 * Lists COD payout accounts with a single-choice check mark, tracked by mSelectedPosition as a
 * data index, where -1 means none. A click asks the previously selected row to rebind, records the
 * new index and shows the check on the clicked row straight away. The rebind then hides the old
 * check because the index no longer matches. When the list is empty, an underlined link calls
 * Listener.createNewAccount, with repeated taps throttled.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ItemPendingAccountBinding;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PendingAccountAdapter extends HeadAdapter<ItemPendingAccountBinding, CodAccount> {
    /**
     * Data index of the checked account, read by callers through getmSelectedPosition; -1 when
     * nothing is chosen.
     */
    private int mSelectedPosition = -1;
    private Listener mListener;

    public int getmSelectedPosition() {
        return mSelectedPosition;
    }

    public PendingAccountAdapter(Context context, Listener listener) {
        super(context, R.layout.item_pending_account);
        mListener = listener;
    }

    public interface Listener {
        void createNewAccount();
    }


    /**
     * No notify is issued, so check marks already on screen stay until their rows rebind.
     */
    public void reset() {
        mSelectedPosition = -1;
    }


    @Override
    protected View getEmptyView() {
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
        TextView textView = emptyView.findViewById(R.id.add_pending_account_tv);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        // throttleFirst lets the first tap through and drops further taps within 500 ms, so one
        // quick double tap triggers createNewAccount once.
        RxView.clicks(textView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mListener.createNewAccount();
            }
        });
        return emptyView;
    }


    @Override
    public void onItemClick(ItemPendingAccountBinding binding, int position) {
        super.onItemClick(binding, position);
        // Adds the header count to turn the data index into an adapter position. The old row
        // rebinds after mSelectedPosition is updated below, so onBindView sees a mismatch and
        // hides its check.
        notifyItemChanged(mSelectedPosition + getHeaderLayoutCount());
        mSelectedPosition = position;
        binding.pendingAccountCheckIv.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBindView(ItemPendingAccountBinding binding, int position) {
        CodAccount codAccount = getDataList().get(position);
        binding.pendingAccountName.setText(codAccount.openaccount);
        // Shows only the last four digits, for example "1234567890" becomes "***7890"; a
        // banknumber shorter than four characters makes substring throw.
        binding.pendingAccountBankInfo.setText(codAccount.bankname + " " + mContext.getString(R.string.tail_number) + " ***" + codAccount.banknumber.substring(codAccount.banknumber.length() - 4));
        binding.pendingAccountCheckIv.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.GONE);
    }
}
