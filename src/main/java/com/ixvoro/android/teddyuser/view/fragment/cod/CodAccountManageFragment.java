/*
 * Shows a paged, swipe-to-refresh list of COD accounts fetched through HttpApi, with an
 * empty-state text when the first load returns nothing. Scrolling near the bottom fetches and
 * appends the next page, and the fields page and totalpages carry paging state between loadData,
 * the scroll listener and onRefresh. The new-account button and a tap on a row both open
 * NewAccountFragment, and the list reloads from page one when its callback asks for a refresh.
 * Deleting a row first needs a verify code sent by the server, then a confirmation dialog, and on
 * success the row is removed from the adapter without a reload.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CodAccountItemViewBinding;
import com.ixvoro.android.teddyuser.databinding.CodAccountManageViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.address.ListResp;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.ixvoro.android.teddyuser.view.widget.VerifyCodeViewHelper;

public class CodAccountManageFragment extends ViewFragment<CodAccountManageViewBinding> implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Number of pages loaded so far; requests ask for page + 1, so the first request is page 1. It
     * only advances when a response holds a non-empty list.
     */
    private int page = 0;
    /**
     * Starts at Integer.MAX_VALUE so load-more is not blocked before any response has reported the
     * real page count.
     */
    private int totalpages = Integer.MAX_VALUE;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cod_account_manage_view);
        setTitle(R.string.user_accout_manager);
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.swipeRefresh.setOnRefreshListener(this);
        mBinding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mBinding.btNewAccount.setOnClickListener(this);
        mBinding.recyclerView.setAdapter(bindingAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.addItemDecoration(new RecyclerItemDivider(getContext()));
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // For example, with 20 items and the last visible position at 18, 18 + 2 >= 20
                // triggers a load once scrolling stops.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 加载更多功能的代码
                    if (lastVisibleItem + 2 >= linearLayoutManager.getItemCount()) {
                        // canScrollVertically(-1) is false while the list is still at its top, so
                        // a short list that fits on screen never asks for more pages.
                        if (page < totalpages && recyclerView.canScrollVertically(-1)) {
                            loadData(true);
                        }
                    }
                }
            }
        });
        // The first load replaces the adapter contents and decides whether the empty text or the
        // list is shown.
        loadData(false);
    }

    /**
     * With lodemore false the response replaces the adapter data; with true it is appended. An
     * empty page leaves page unchanged, so the next call asks for the same page again.
     */
    private void loadData(boolean lodemore) {
        this.showLoadingDialog(R.string.text_loading);
        // The observer is tied to the fragment's lifecycle. A null result only dismisses the
        // loading dialog and leaves the list and page as they were.
        HttpApi.getCodAccountList(page + 1).asyncResult().observe(getFragment(), result -> {
            dismissLoadingDialog();
            if (result == null)
                return;
            // Stops the spinner of a swipe refresh, because onRefresh reuses this same load path.
            if (mBinding.swipeRefresh.isRefreshing()) {
                mBinding.swipeRefresh.setRefreshing(false);
            }
            if (!result.success) {
                toast(result.message);
            } else {
                ListResp itemList = result.data;
                if (itemList != null) {
                    if (itemList.page != null) {
                        // totalpages changes only when the response carries page info; otherwise
                        // the previous limit stays in force.
                        this.totalpages = itemList.page.totalpages;
                    }
                    if (itemList.list != null && !itemList.list.isEmpty()) {
                        page++;
                    }
                    if (!lodemore) {
                        bindingAdapter.setDataList(itemList.list);
                        // The empty text replaces the whole swipe layout, so pull-to-refresh
                        // cannot be used while it is visible.
                        if (bindingAdapter.getItemCount() == 0) {
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                            mBinding.swipeRefresh.setVisibility(View.GONE);
                        } else {
                            mBinding.tvEmpty.setVisibility(View.GONE);
                            mBinding.swipeRefresh.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty or missing list during load-more only shows a toast and leaves
                        // the adapter unchanged.
                        if (itemList.list != null && !itemList.list.isEmpty()) {
                            bindingAdapter.addDataList(itemList.list);
                        } else {
                            toast(R.string.no_more);
                        }
                    }
                }
            }
        });
    }


    BaseBindingAdapter<CodAccountItemViewBinding, CodAccount> bindingAdapter = new BaseBindingAdapter<CodAccountItemViewBinding, CodAccount>(R.layout.cod_account_item_view) {
        @Override
        public void onBindView(CodAccountItemViewBinding binding, int position) {
            CodAccount codAccount = getItem(position);
            binding.tvBank.setText(codAccount.bankname);
            binding.tvBankNumber.setText(codAccount.banknumber);
            binding.tvOwner.setText(codAccount.openaccount);
            binding.codClView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes mode 1 together with the row's account; position is the one captured
                    // when the row was bound.
                    new NewAccountFragment().setParam(1, getItem(position)).setCallback(requestRefresh -> {
                        if (requestRefresh) {
                            onRefresh();
                        }
                    }).show(CodAccountManageFragment.this.getActivity());
                }
            });
            binding.accountDeleteIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting runs in two steps: verifySecurity collects a code that the user
                    // requests through onClickSendVerifyCode, and only then is the delete
                    // confirmed and sent.
                    VerifyCodeViewHelper.verifySecurity(CodAccountManageFragment.this.getFragment(),
                            new VerifyCodeViewHelper.OnVerifyCodeViewActionListener() {

                                @Override
                                public void onClickSendVerifyCode(Button btnSendVCode) {
                                    showLoadingDialog(R.string.text_loading);
                                    HttpApi.sendChangeCodInfoCode().asyncResult().observe(CodAccountManageFragment.this.getFragment(), result -> {
                                        dismissLoadingDialog();
                                        if (result != null) {
                                            if (!result.success) {
                                                CodAccountManageFragment.this.toast(result.message);
                                            } else {
                                                CodAccountManageFragment.this.toast(R.string.verify_code_send_success);
                                                // The send button counts down for 60 seconds, but
                                                // only after the server reports that the code was
                                                // sent.
                                                ViewUtil.startCountDown(btnSendVCode, 60);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onInputCodeResult(String verifyCode) {
                                    // The account is read when the code is entered, so its id is
                                    // the one sent with the verify code in the delete request.
                                    CodAccount codAccount = getItem(position);
                                    newDialogBuilder()
                                            .setMessage(R.string.dialog_delete_message)
                                            .setPositiveButton(R.string.dialog_btn_ok, (dialog, which) -> {
                                                showLoadingDialog(R.string.deleting);
                                                HttpApi.deleteCodAccount(codAccount.id, verifyCode).asyncResult().observe(CodAccountManageFragment.this.getFragment(), result -> {
                                                    dismissLoadingDialog();
                                                    if (result == null)
                                                        return;
                                                    if (!result.success) {
                                                        CodAccountManageFragment.this.toast(result.message);
                                                    } else {
                                                        CodAccountManageFragment.this.toast(R.string.delete_success);
                                                        // Removes the row locally at its bound position;
                                                        // page and totalpages are not changed.
                                                        removeItem(position);
                                                    }
                                                });
                                            })
                                            .setNegativeButton(R.string.cancel, null)
                                            .show();
                                }
                            });

                }
            });


        }
    };

    @Override
    public void onClick(View v) {
        // Passes mode 0 with no account; a refresh request from the callback reloads from the
        // first page.
        new NewAccountFragment().setParam(0, null).setCallback(requestRefresh -> {
            if (requestRefresh) {
                onRefresh();
            }
        }).show(CodAccountManageFragment.this.getActivity());
    }

    @Override
    public void onRefresh() {
        // Resetting page makes loadData fetch page 1 and replace the list. totalpages keeps its
        // old value until a response with page info updates it.
        page = 0;
        loadData(false);
    }
}
