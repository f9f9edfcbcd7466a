/*
 * Abstract HeadAdapter for a list of contact addresses; subclasses bind each row's content through
 * onItemBind. The constructor builds one empty view, with an underlined add contact link and a
 * normal and a filtered empty state, and showEmptyTpye switches between the two. Row taps and the
 * default and delete buttons become Listener calls carrying the row position from the latest bind.
 */
package com.ixvoro.android.teddyuser.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AddressItemBinding;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class AddressAdapter<T> extends HeadAdapter<AddressItemBinding, T> {
    /**
     * The throttled content and add contact handlers call this without a null check, so it must be
     * non-null; the default and delete clicks skip the call when it is null.
     */
    private Listener mListener;
    private View mSelfEmptyView;
    /**
     * Only the value 1 shows the set-default button; any other value hides it.
     */
    private int mType;

    public abstract void onItemBind(AddressItemBinding binding, int position);

    public AddressAdapter(Context context, Listener listener, int type) {
        super(context, R.layout.address_item);
        mListener = listener;
        mType = type;
        initEmpty();
    }

    /**
     * Called once from the constructor, so every empty-state call reuses this one inflated view.
     */
    private void initEmpty() {
        mSelfEmptyView = LayoutInflater.from(mContext).inflate(R.layout.normal_empty_view, null);
        TextView addPendingAccountTv = mSelfEmptyView.findViewById(R.id.add_pending_account_tv);
        addPendingAccountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addPendingAccountTv.getPaint().setAntiAlias(true);
        addPendingAccountTv.setText(R.string.add_contact);
        // throttleFirst keeps the first click and drops later ones within 500 ms, so a quick
        // double tap calls createNewContact once.
        RxView.clicks(addPendingAccountTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.createNewContact();
                    }
                });
    }

    @Override
    protected View getEmptyView() {
        return mSelfEmptyView;
    }

    /**
     * A null or empty string shows the normal empty state; any other text, such as "ab", shows the
     * filter empty state.
     */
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
    public void onBindView(AddressItemBinding binding, final int position) {
        // Subclass content is bound before the listeners below are attached.
        onItemBind(binding, position);
        binding.getRoot().setTag(position);
        // A fresh subscription is made on every bind, and it captures the position passed to this
        // bind, not the row's current adapter position.
        RxView.clicks(binding.addressItemContentView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.alertContacts(position);
                    }
                });
        binding.addressDefaultIb.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        // setOnClickListener replaces the listener from an earlier bind, so a recycled row reports
        // only its newest position.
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
                    mListener.delete(position);
                }
            }
        });
    }

    /**
     * Callbacks the host implements; each position is the index that onBindView received.
     */
    public interface Listener {
        void setDefault(int position);

        void alertContacts(int position);

        void createNewContact();

        void delete(int position);
    }
}
