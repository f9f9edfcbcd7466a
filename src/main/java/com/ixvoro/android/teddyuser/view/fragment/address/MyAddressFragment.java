/*
 * Hosts two AddressFragment pages in a tabbed ViewPager, type 1 titled as send addresses and type
 * 2 as receive addresses, with one search box shared by both. A search sends the trimmed text to
 * every page through filter, and cancel sends null to every page, but only if a filter was active.
 * The cancel button appears while the box is focused and stays visible afterwards while text
 * remains.
 */
package com.ixvoro.android.teddyuser.view.fragment.address;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ManagerAddressViewBinding;
import com.ixvoro.android.teddyuser.view.adapter.MyFragmentAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我的地址
 */
public class MyAddressFragment extends ViewFragment<ManagerAddressViewBinding> {
    /**
     * Both page instances are kept here so that each search reaches every page, not just the
     * visible one.
     */
    private List<AddressFragment> models;
    /**
     * Starts null; the cancel check treats null and empty the same, meaning no filter.
     */
    String condition;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.manager_address);
        setContentView(R.layout.manager_address_view);
    }

    @Override
    protected void initView() {
        super.initView();
        // Page order must match the titles list below: type 1 with the send title, type 2 with the
        // receive title.
        models = Arrays.asList(AddressFragment.getInstance(1),
                AddressFragment.getInstance(2));
        List<String> titles = Arrays.asList(getString(R.string.send_address), getString(R.string.receive_address));
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), models, titles);
        mBinding.managerAddressVp.setAdapter(adapter);
        mBinding.managerAddressTl.setupWithViewPager(mBinding.managerAddressVp);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
        // setCompoundDrawables uses the drawable's existing bounds, so a 13dp square is set first.
        drawable.setBounds(0, 0, ViewUtil.dpToPx(13), ViewUtil.dpToPx(13));
        mBinding.managerAddressEt.setCompoundDrawables(drawable,
                null,
                null,
                null);
        mBinding.managerAddressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    condition = mBinding.managerAddressEt.getText().toString().trim();
                    // Every page receives the same query, including pages not on screen.
                    for (AddressFragment model : models) {
                        model.filter(condition);
                    }
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(mBinding.managerAddressEt.getWindowToken(), 0);
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        mBinding.managerAddressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.managerAddressCancelTv.setVisibility(View.VISIBLE);
                } else {
                    // Cancel stays visible if text remains, so the filter can still be cleared
                    // after focus moves away.
                    if (mBinding.managerAddressEt.getText().toString().isEmpty()) {
                        mBinding.managerAddressCancelTv.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 点击取消按钮
        RxView.clicks(mBinding.managerAddressCancelTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clears the field, focus and keyboard. Pages are refiltered only when a
                        // filter was set, and they receive null, which clears it.
                        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(mBinding.managerAddressEt.getWindowToken(), 0);
                        mBinding.managerAddressEt.clearFocus();
                        mBinding.managerAddressEt.setText("");
                        mBinding.managerAddressCancelTv.setVisibility(View.GONE);
                        if (condition == null || condition.isEmpty()) {
                            return;
                        }
                        condition = null;
                        for (AddressFragment model : models) {
                            model.filter(condition);
                        }
                    }
                });
    }
}
