/*
 * Shows a paged, searchable list of either sender or receiver addresses, chosen by the type
 * argument, and lets the user pick, add, edit, delete or set a default address. initView reads the
 * arguments, builds an adapter for that address type and wires the search box, cancel and add
 * buttons, pull-to-refresh and load-more. loadData resets mPage to 1 and calls getSenderList or
 * getReceiverList, which fetch a page through HttpApi and either replace or append the adapter's
 * data. The adapter calls back into chose, edit, delete, setDefault and createNewContact, and
 * results go to the caller through view callbacks keyed CHOSE or DELETE. mPage, condition and
 * mType are shared by every fetch.
 */
package com.ixvoro.android.teddyuser.view.fragment.address;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ChoseAddressItemBinding;
import com.ixvoro.android.teddyuser.databinding.ChoseInfoViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.DeleteInfo;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.view.adapter.ChoseAddressAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 地址选取页面
 */
public class ChoseAddressFragment extends ViewFragment<ChoseInfoViewBinding> implements ChoseAddressAdapter.Listener {
    /**
     * Has two roles: it is the type value that selects the sender list, and it is the callback key
     * under which picked or re-sent addresses are delivered.
     */
    private final int CHOSE = 1;
    /**
     * Search text sent with every list request and passed to the adapter's empty-state view. It is
     * "" at first, the trimmed query after a search, and null after cancel; the cancel check
     * treats null and "" alike.
     */
    String condition = "";
    /**
     * Has two roles: it is the type value that selects the receiver list, and it is the callback
     * key for delete notifications.
     */
    private final int DELETE = 2;
    /**
     * Next page to request. loadData resets it to 1, and each non-null response raises it, even an
     * unsuccessful one. For example, a refresh fetches page 1 and leaves 2; a load-more then
     * fetches 2 and leaves 3.
     */
    private int mPage = 1;
    /**
     * Stays -1 when no arguments are given. Only CHOSE and DELETE create an adapter.
     */
    private int mType = -1;  //选择的地址列表类型
    /**
     * Handed to the adapter and compared with the UserId of the adapter's chosen item in
     * onBackPressed.
     */
    private int mChoseId = -1;  //选中地址id
    private ChoseAddressAdapter mAdapter;
    /**
     * Set by the edit callback. onBackPressed only tests it for non-null.
     */
    private Object updataAdddress;//点击编辑后更新的地址
    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";
    /**
     * The isChose flag of the last edit that returned an address. Together with updataAdddress, it
     * makes back navigation re-send the chosen item.
     */
    private boolean mEditSelected = false;   //编辑选中


    /**
     * Stores type and id in the arguments; initView reads them back, with -1 as the default for
     * each.
     */
    public static ChoseAddressFragment getInstance(int type, int id) {
        ChoseAddressFragment fragment = new ChoseAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_info_view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.chose_address));
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE, -1);
            mChoseId = getArguments().getInt(KEY_ID, -1);
        }
        // setCompoundDrawables draws a drawable at its current bounds, so a 13dp square is set
        // first; without bounds the icon would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search);
        drawable.setBounds(0, 0, (int) dppx(13), (int) dppx(13));
        mBinding.choseAddressEt.setCompoundDrawables(drawable,
                null,
                null,
                null);
        mBinding.choseAddressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search stores the trimmed text, reloads from page 1 and hides the keyboard.
                // Returning false leaves the editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    condition = mBinding.choseAddressEt.getText().toString().trim();

                    loadData();
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(mBinding.choseAddressEt.getWindowToken(), 0);
                }
                return false;
            }
        });

        mBinding.choseAddressEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cancel button stays visible after focus is lost if text remains, so a typed
                // query can still be cleared.
                if (hasFocus) {
                    mBinding.choseAddressCancelTv.setVisibility(View.VISIBLE);
                } else {
                    if (mBinding.choseAddressEt.getText().toString().isEmpty()) {
                        mBinding.choseAddressCancelTv.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 点击取消按钮
        RxView.clicks(mBinding.choseAddressCancelTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clears the field and focus and hides cancel. The list is reloaded only
                        // when a filter was active; otherwise the current data already matches.
                        // throttleFirst drops repeat clicks within 500 ms.
                        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(mBinding.choseAddressEt.getWindowToken(), 0);
                        mBinding.choseAddressEt.clearFocus();
                        mBinding.choseAddressEt.setText("");
                        mBinding.choseAddressCancelTv.setVisibility(View.GONE);
                        if (condition == null || condition.isEmpty()) {
                            return;
                        }
                        condition = null;
                        loadData();
                    }
                });

        // 新增地址按钮
        RxView.clicks(mBinding.choseAddressAddBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // Opens the create form for the current type. The list reloads only when the
                    // form reports true.
                    CreateAddressFragment.getInstance(mType)
                            .addCreateCallBack(b -> {
                                if (b) {
                                    loadData();
                                }
                            })
                            .show(getActivity());
                });

        // The adapter's element type follows mType. CHOSE binds Sender items and shows the default
        // marker for the default address; DELETE binds Receiver items and always hides the marker.
        if (mType == CHOSE) {
            mAdapter = new ChoseAddressAdapter<Sender>(getContext(), this, mChoseId, mType) {
                @Override
                public void onItemBind(ChoseAddressItemBinding bind, int position) {
                    Sender sender = getItem(position);
                    bind.choseAddressNameTv.setText(sender.SenderName);
                    bind.choseAddressPhoneTv.setText(sender.SenderPhone);
                    bind.choseAddressDetailTv.setText(sender.SenderAddressDetail);
                    bind.choseAddressCountryTv.setText(sender.getAddressData());
                    bind.choseAddressDefaultIv.setVisibility(sender.IsDefault ? View.VISIBLE : View.GONE);
                }
            };
        } else if (mType == DELETE) {
            mAdapter = new ChoseAddressAdapter<Receiver>(getContext(), this, mChoseId, mType) {
                @Override
                public void onItemBind(ChoseAddressItemBinding bind, int position) {
                    Receiver receiver = getItem(position);
                    bind.choseAddressNameTv.setText(receiver.ReceiverName);
                    bind.choseAddressPhoneTv.setText(receiver.ReceiverPhone);
                    bind.choseAddressDetailTv.setText(receiver.ReceiverAddressDetail);
                    bind.choseAddressCountryTv.setText(receiver.getAddressData());
                    bind.choseAddressDefaultIv.setVisibility(View.GONE);
                }
            };
        }
        // Load-more fetches page mPage with isRefresh false, so results are appended and mPage is
        // not reset.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mType == CHOSE) {
                getSenderList(false);
            } else if (mType == DELETE) {
                getReceiverList(false);
            }
        }, mBinding.choseAddressRv);
        mBinding.choseAddressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider between rows, none after the last, inset by the item left margin.
        mBinding.choseAddressRv.addItemDecoration(new RecyclerItemDivider(getContext(),R.drawable.rv_divider)
                .setEndEnable(false)
                .setLeftMargin(getResources().getDimensionPixelOffset(R.dimen.item_left_margin)));
        mBinding.choseAddressRv.setAdapter(mAdapter);
        mBinding.choseAddressSr.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh goes through loadData, so it restarts at page 1 with the current
        // condition.
        mBinding.choseAddressSr.setOnRefreshListener(() -> {
            loadData();
        });

        // First fetch, made once the adapter and list are ready.
        loadData();
    }

    /**
     * Resets paging and fetches with isRefresh true, so the response replaces the adapter's list
     * instead of extending it.
     */
    private void loadData() {
        mPage = 1;
        if (mType == CHOSE) {
            getSenderList(true);
        } else if (mType == DELETE) {
            getReceiverList(true);
        }
    }

    /**
     * The spinner shows only for refreshes. A null result clears the list and shows the empty
     * state for the current condition. Otherwise the page counter is raised before the success
     * check, and data then replaces or extends the list depending on isRefresh.
     */
    private void getReceiverList(boolean isRefresh) {
        mBinding.choseAddressSr.setRefreshing(isRefresh);
        HttpApi.getReceiverAddressList(mPage, condition).asyncResult().observe(getFragment(), result -> {
            mBinding.choseAddressSr.setRefreshing(false);
            if (result == null) {
                mAdapter.showEmptyTpye(condition);
                mAdapter.setDataList(new ArrayList<>());
                return;
            }
            mPage++;
            if (!result.success || result.data == null) return;
            // The total lets the adapter judge whether more pages remain for load-more.
            mAdapter.setTotalCounts(result.data.totalrecords);
            if (isRefresh) {
                mAdapter.showEmptyTpye(condition);
                mAdapter.setDataList(result.data.list);
            } else {
                mAdapter.addDataList(result.data.list);
            }
        });
    }

    /**
     * Same flow as getReceiverList, except that a null result returns at once and keeps whatever
     * list is showing.
     */
    private void getSenderList(boolean isRefresh) {
        mBinding.choseAddressSr.setRefreshing(isRefresh);
        HttpApi.getSenderAddressList(mPage, condition).asyncResult().observe(getFragment(), result -> {
            mBinding.choseAddressSr.setRefreshing(false);
            if (result == null) {
                return;
            }
            mPage++;
            if (!result.success || result.data == null) return;
            mAdapter.setTotalCounts(result.data.totalrecords);
            if (isRefresh) {
                mAdapter.showEmptyTpye(condition);
                mAdapter.setDataList(result.data.list);
            } else {
                mAdapter.addDataList(result.data.list);
            }
        });
    }

    /**
     * Picks of either type are delivered under the CHOSE key; any other object sends null. The
     * screen then closes.
     */
    @Override
    public void chose(Object pData) {
        if (pData instanceof Sender) {
            onViewCallback(CHOSE, (Sender) pData);
        } else if (pData instanceof Receiver) {
            onViewCallback(CHOSE, (Receiver) pData);
        } else {
            onViewCallback(CHOSE, null);
        }
        finish();
    }


    @Override
    protected boolean onBackPressed() {
        // This applies only after an edit of the selected row returned an address. The adapter's
        // chosen item is re-sent under CHOSE, for either list type, when its UserId equals
        // mChoseId, so the caller receives the updated data. Every path ends in the default back
        // handling.
        if (updataAdddress != null && mEditSelected) {
            if (mType == CHOSE) {
                Sender data = (Sender) mAdapter.getmChoseData();
                if (data == null) {
                    return super.onBackPressed();
                }
                if (data.UserId == mChoseId) {
                    onViewCallback(CHOSE, data);
                }
            } else if (mType == DELETE) {
                Receiver data = (Receiver) mAdapter.getmChoseData();
                if (data == null) {
                    return super.onBackPressed();
                }
                if (data.UserId == mChoseId) {
                    onViewCallback(CHOSE, data);
                }
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void edit(Object editSender, boolean isChose) {
        // Opens the form filled with editSender. A non-null result records isChose and the edited
        // object for onBackPressed, then reloads page 1.
        CreateAddressFragment.getInstance(mType)
                .addEditCallBack(tempSender -> {
                    if (tempSender != null) {
                        mEditSelected = isChose;
                        updataAdddress = tempSender;
                        loadData();
                    }
                })
                .setAddressData(editSender)
                .show(getActivity());
    }

    @Override
    public void delete(int position, int maxSelect) {
        newDialogBuilder()
                .setMessage(R.string.sure_delete)
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position is checked again on confirm because the list may have shrunk
                        // while the dialog was open.
                        if (position >= mAdapter.dataList.size()) {
                            return;
                        }
                        if (mType == CHOSE) {
                            Sender sender = (Sender) mAdapter.dataList.get(position);
                            // Only the sender branch shows a loading dialog; the receiver branch
                            // below sends its request without one.
                            showLoadingDialog(R.string.text_loading);
                            HttpApi.deleteSenderAddress(sender.UserId).asyncResult().observe(getFragment(), result -> {
                                dismissLoadingDialog();
                                if (result == null) {
                                    return;
                                }
                                if (result.success) {
                                    // When maxSelect is 1, the deleted id is posted app-wide
                                    // through UserManager.deleteLiveData and the caller gets a
                                    // DELETE callback with deleteType 1.
                                    if (maxSelect == 1) {
                                        DeleteInfo deleteSender = new DeleteInfo();
                                        deleteSender.type = mType;
                                        deleteSender.deleteType = 1;
                                        deleteSender.deleteId = sender.UserId;
                                        UserManager.deleteLiveData.postValue(deleteSender);
                                        onViewCallback(DELETE, new DeleteInfo(mType, 1));
                                    }
                                    // The row is found again by identity rather than by position,
                                    // since the list can change while the request is in flight; it
                                    // is removed only if still present.
                                    int index = mAdapter.dataList.indexOf(sender);
                                    if (index >= 0) {
                                        mAdapter.remove(index);
                                    }
                                } else {
                                    toast(result.message);
                                }

                            });
                        } else {
                            Receiver receiver = (Receiver) mAdapter.dataList.get(position);
                            HttpApi.deleteAddresseeAddress(receiver.UserId).asyncResult().observe(getFragment(), result -> {
                                if (result == null) {
                                    return;
                                }
                                if (result.success) {
                                    if (maxSelect == 1) {
                                        DeleteInfo deleteReceiver = new DeleteInfo();
                                        deleteReceiver.type = mType;
                                        deleteReceiver.deleteType = 1;
                                        deleteReceiver.deleteId = receiver.UserId;
                                        UserManager.deleteLiveData.postValue(deleteReceiver);
                                        onViewCallback(DELETE, new DeleteInfo(mType, 1));
                                    }
                                    // Found by identity, as in the sender branch, so a reloaded or
                                    // shortened list is not changed at the wrong row.
                                    int index = mAdapter.dataList.indexOf(receiver);
                                    if (index >= 0) {
                                        mAdapter.remove(index);
                                    }
                                } else {
                                    toast(result.message);
                                }

                            });
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void setDefault(int pos) {
        newDialogBuilder()
                .setMessage(getString(R.string.set_default_address))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    if (mType == CHOSE) {
                        // pos counts header rows, so the header count is subtracted to index
                        // dataList; with one header, pos 3 maps to index 2. Only the CHOSE type
                        // acts on confirm.
                        Sender sender = (Sender) mAdapter.dataList.get(pos - mAdapter.getHeaderLayoutCount());
                        boolean wasDefault = sender.IsDefault;
                        // Set before the request and restored to its old value on a null or failed
                        // result. On success the list is reloaded from page 1.
                        sender.IsDefault = true;
                        HttpApi.updateSenderAddress(sender).asyncResult().observe(getFragment(), result -> {
                            if (result == null) {
                                sender.IsDefault = wasDefault;
                                return;
                            }
                            if (result.success) {
                                toast(R.string.set_success);
                                loadData();
                            } else {
                                sender.IsDefault = wasDefault;
                                toast(result.message);
                            }

                        });
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void createNewContact() {
        // Same flow as the add button: open the create form and reload only when it reports true.
        CreateAddressFragment.getInstance(mType)
                .addCreateCallBack(b -> {
                    if (b) {
                        loadData();
                    }
                })
                .show(getActivity());
    }

    /**
     * Registers under the CHOSE key, the same key setSenderCallBack uses, since chose delivers
     * both types there. Returns this for chaining.
     */
    public ChoseAddressFragment setReceiveCallBack(BestFragment.ViewCallback<Receiver> callback) {
        addViewCallback(CHOSE, callback);
        return this;
    }

    public ChoseAddressFragment setSenderCallBack(BestFragment.ViewCallback<Sender> callback) {
        addViewCallback(CHOSE, callback);
        return this;
    }

    /**
     * Receives the DeleteInfo sent after a successful delete when maxSelect is 1.
     */
    public ChoseAddressFragment setDeleteCallBack(BestFragment.ViewCallback<DeleteInfo> callback) {
        addViewCallback(DELETE, callback);
        return this;
    }
}
