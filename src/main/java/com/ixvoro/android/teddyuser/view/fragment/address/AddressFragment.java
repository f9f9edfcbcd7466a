/*
 * Lists the user's saved addresses of one kind in a paged list with pull-to-refresh, and offers
 * create, edit, delete and set-default actions. The kind comes from getInstance: 1 for senders, 2
 * for receivers. initView builds an AddressAdapter subclass for that kind and wires refresh and
 * load-more to getSenderList or getReceiverList, which share mPage and filter. The adapter calls
 * back through the AddressAdapter.Listener methods. After a successful change the fragment either
 * reloads from page 1 or patches the adapter in place, and a deletion is also posted to
 * UserManager.deleteLiveData.
 */
package com.ixvoro.android.teddyuser.view.fragment.address;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AddressItemBinding;
import com.ixvoro.android.teddyuser.databinding.AddressViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.DeleteInfo;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.view.adapter.AddressAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AddressFragment extends ViewFragment<AddressViewBinding> implements AddressAdapter
        .Listener {
    private static final String KEY = "type";
    /**
     * Search text sent with every page request; null means no filter. Set through filter().
     */
    String filter = null;
    /**
     * 1 means senders and 2 means receivers; it stays 0 when no arguments were given. initView
     * creates an adapter only for 1 and 2.
     */
    private int mType;
    private AddressAdapter mAdapter;
    /**
     * The next page to request. loadData resets it to 1, and every non-null response advances it
     * by one.
     */
    private int mPage = 1;

    /**
     * The type travels in the fragment arguments, so it is restored when the system recreates the
     * fragment.
     */
    public static AddressFragment getInstance(int type) {
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_view);
        if (null != getArguments()) {
            mType = getArguments().getInt(KEY, 0);
        }
    }

    @Override
    protected void initView() {
        if (mType == 1) {
            mBinding.addressCreateTv.setText(R.string.new_send_address);
            mAdapter = new AddressAdapter<Sender>(getContext(), AddressFragment.this, mType) {
                @Override
                public void onItemBind(AddressItemBinding binding, int position) {
                    Sender sender = getItem(position);
                    binding.addressItemNameTv.setText(sender.SenderName);
                    binding.addressItemPhoneTv.setText(sender.SenderPhone);
                    binding.addressItemDetailTv.setText(sender.SenderAddressDetail + "\n" + sender.getAddressData());
                    binding.addressItemDefaultIv.setVisibility(sender.IsDefault ? View.VISIBLE : View.GONE);
                }
            };
        } else if (mType == 2) {
            mBinding.addressCreateTv.setText(R.string.new_receive_address);
            mAdapter = new AddressAdapter<Receiver>(getContext(), AddressFragment.this, mType) {
                @Override
                public void onItemBind(AddressItemBinding binding, int position) {
                    Receiver receiver = getItem(position);
                    binding.addressItemNameTv.setText(receiver.ReceiverName);
                    binding.addressItemPhoneTv.setText(receiver.ReceiverPhone);
                    binding.addressItemDetailTv.setText(receiver.ReceiverAddressDetail + "\n" + receiver.getAddressData());
                    binding.addressItemDefaultIv.setVisibility(View.GONE);
                }
            };
        }
        // throttleFirst passes the first click and ignores any further clicks in the next 500 ms,
        // so rapid taps open only one create screen.
        RxView.clicks(mBinding.addressCreateTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The list is reloaded from page 1 only when the create screen reports true.
                CreateAddressFragment.getInstance(mType).addCreateCallBack(b -> {
                    if (b) {
                        loadData();
                    }
                }).show(AddressFragment.this.getActivity());

            }
        });
        mBinding.addressSr.setColorSchemeColors(getColor(R.color.colorPrimary));
        // The spinner is turned on before the first loadData so the initial fetch shows as a
        // refresh.
        mBinding.addressSr.setRefreshing(true);
        mBinding.addressSr.setOnRefreshListener(() -> {
            loadData();
        });
        // Load-more asks for the next page with refresh false, so results are appended. A type
        // other than 1 or 2 requests nothing here.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mType == 1) {
                getSenderList(false);
            } else if (mType == 2) {
                getReceiverList(false);
            }
        }, mBinding.addressRv);
        mBinding.addressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.addressRv.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider).setEndEnable(false)
                .setLeftMargin(getResources().getDimensionPixelOffset(R.dimen.item_left_margin)));
        mBinding.addressRv.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // Restarting at page 1 makes the response replace the list instead of extending it.
        mPage = 1;
        if (!mBinding.addressSr.isRefreshing()) {
            mBinding.addressSr.setRefreshing(true);
        }
        // Any type other than 1 falls through to the receiver list.
        if (mType == 1) {
            getSenderList(true);
        } else {
            getReceiverList(true);
        }
    }

    /**
     * A new filter always restarts the list from page 1.
     */
    public void filter(String filter) {
        this.filter = filter;
        loadData();
    }

    private void getReceiverList(boolean refresh) {
        HttpApi.getReceiverAddressList(mPage, filter).asyncResult().observe(this, result -> {
            // The spinner is stopped for every response, including a null one.
            mBinding.addressSr.setRefreshing(false);
            if (null == result) {
                return;
            }
            // The page advances for any non-null result, successful or not. For example, a refresh
            // asks for page 1, its response sets mPage to 2, and the next load-more asks for page
            // 2.
            mPage++;
            if (result.success && null != result.data) {
                mAdapter.setTotalCounts(result.data.totalrecords);
                // The total count is put into a string resource with String.format, and the result
                // is parsed as HTML so markup in the resource is rendered.
                String total = String.format(getString(R.string.send_address_total), String.valueOf(result.data
                        .totalrecords));
                mBinding.addressTotalTv.setText(Html.fromHtml(total));
                if (refresh) {
                    // A refresh sets the empty-state look for the current filter and replaces the
                    // data. Load-more only appends.
                    mAdapter.showEmptyTpye(filter);
                    mAdapter.setDataList(result.data.list);
                } else {
                    mAdapter.addDataList(result.data.list);
                }
            }
        });
    }

    /**
     * Same flow as getReceiverList, against the sender endpoint.
     */
    private void getSenderList(boolean refresh) {
        HttpApi.getSenderAddressList(mPage, filter).asyncResult().observe(this, result -> {
            mBinding.addressSr.setRefreshing(false);
            if (null == result) {
                return;
            }
            mPage++;
            if (result.success && null != result.data) {
                mAdapter.setTotalCounts(result.data.totalrecords);
                String total = String.format(getString(R.string.send_address_total), String.valueOf(result.data.totalrecords));
                mBinding.addressTotalTv.setText(Html.fromHtml(total));
                if (refresh) {
                    mAdapter.showEmptyTpye(filter);
                    mAdapter.setDataList(result.data.list);
                } else {
                    mAdapter.addDataList(result.data.list);
                }
            }
        });
    }

    @Override
    public void delete(final int position) {
        // Nothing happens until the user confirms; the cancel button has no listener.
        newDialogBuilder().setMessage(getString(R.string.sure_delete)).setPositiveButton(getString(R.string.delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AddressFragment.this.showLoadingDialog(R.string.wait);
                        if (AddressFragment.this.mType == 1) {
                            // Adapter positions count header rows, so the header count is
                            // subtracted to index dataList. With one header, position 3 maps to
                            // item 2.
                            Sender sender = (Sender) mAdapter.dataList.get(position - mAdapter.getHeaderLayoutCount());
                            int id = sender.UserId;
                            HttpApi.deleteSenderAddress(id).asyncResult().observe(getFragment(), result -> {
                                // The loading dialog closes for any result. A failure shows no
                                // message and leaves the row in place.
                                dismissLoadingDialog();
                                if (null != result && result.success) {
                                    DeleteInfo deleteInfo = new DeleteInfo();
                                    deleteInfo.type = mType;
                                    deleteInfo.deleteId = id;
                                    // Other screens learn of deletions through this shared
                                    // LiveData.
                                    UserManager.deleteLiveData.postValue(deleteInfo);
                                    toast(getString(R.string.delete_success));
                                    // The item is looked up again by identity because a refresh
                                    // may have rebuilt the list while the request was pending. If
                                    // it is no longer there, nothing is removed.
                                    int index = mAdapter.dataList.indexOf(sender);
                                    if (index >= 0) {
                                        mAdapter.remove(index);
                                    }
                                }
                            });
                        } else {
                            Receiver receiver = (Receiver) mAdapter.dataList.get(position - mAdapter.getHeaderLayoutCount());
                            int id = receiver.UserId;
                            HttpApi.deleteAddresseeAddress(id).asyncResult().observe(getFragment(), result -> {
                                dismissLoadingDialog();
                                if (null != result && result.success) {
                                    DeleteInfo deleteInfo = new DeleteInfo();
                                    deleteInfo.type = mType;
                                    deleteInfo.deleteId = id;
                                    UserManager.deleteLiveData.postValue(deleteInfo);
                                    toast(getString(R.string.delete_success));
                                    int index = mAdapter.dataList.indexOf(receiver);
                                    if (index >= 0) {
                                        mAdapter.remove(index);
                                    }
                                }
                            });
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    @Override
    public void setDefault(final int position) {
        newDialogBuilder().setMessage(getString(R.string.set_default_address)).setPositiveButton(getString(R.string.confirm
        ), new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only senders can be made default; for type 2, confirming does nothing.
                if (AddressFragment.this.mType == 1) {
                    Sender sender = (Sender) mAdapter.dataList.get(position - mAdapter.getHeaderLayoutCount());
                    // The flag is set on the in-memory item before the request is sent, and put
                    // back if the server refuses it.
                    boolean wasDefault = sender.IsDefault;
                    sender.IsDefault = true;
                    // On success the whole list is reloaded from page 1, so every row's default
                    // mark comes from the server.
                    HttpApi.updateSenderAddress(sender).asyncResult().observe(getFragment(), result -> {
                        if (null != result && result.success) {
                            toast(getString(R.string.set_success));
                            mBinding.addressSr.setRefreshing(true);
                            loadData();
                        } else {
                            sender.IsDefault = wasDefault;
                        }
                    });
                }
            }
        }).setNegativeButton(getString(R.string.cancel), null).show();

    }

    @Override
    public void alertContacts(final int position) {
        // The edit screen gets the chosen item, and its callback receives the edited object.
        if (mType == 1) {
            Sender sender = (Sender) mAdapter.dataList.get(position);
            CreateAddressFragment.getInstance(mType).setAddressData(sender).addEditCallBack(o -> {
                // An edited sender that is now default triggers a full reload, because the default
                // mark may have moved between rows. Otherwise the item is replaced in place and
                // its row is redrawn at the adapter position, which includes the header offset.
                if (o instanceof Sender && ((Sender) o).IsDefault) {
                    loadData();
                } else {
                    mAdapter.getDataList().set(position, o);
                    mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                }
            }).show(getActivity());
        } else {
            Receiver receiver = (Receiver) mAdapter.dataList.get(position - mAdapter.getHeaderLayoutCount());
            CreateAddressFragment.getInstance(mType).setAddressData(receiver).addEditCallBack(o -> {
                // Receivers carry no default mark, so the edited item is always replaced in place.
                mAdapter.getDataList().set(position, o);
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }).show(getActivity());

        }
    }


    @Override
    public void createNewContact() {
        // As with the create button, a true result reloads the list from page 1.
        CreateAddressFragment.getInstance(mType).setFirstCreate(true).addCreateCallBack(b -> {
            if (b) {
                loadData();
            }
        }).show(getActivity());
    }
}
