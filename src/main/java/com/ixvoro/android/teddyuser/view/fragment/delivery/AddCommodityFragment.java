/*
 * Shows an editable list of goods for one delivery, each row holding a name, a weight, a
 * cash-on-delivery value and an insured value, and keeps a live fee quote for the whole list. Row
 * edits write into the adapter's CommodityItem objects and call delayUpdate, which debounces
 * through a main-looper Handler into checkRequestEnable. That method builds one batch request from
 * the current sender, receiver and rows, cancels the previous request, shows placeholders, and
 * later fills the fee views through updateFeeCount or resetFee on the UI thread. The package
 * service value in the activity-scoped DeliveryModel decides whether the COD and insurance fee
 * rows appear. Submit validates the rows and back does not; both hand the rows and the last quote
 * to the callback and close the page.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.kit.view.adapter.BaseBindingAdapter;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.AddCommodityBinding;
import com.ixvoro.android.teddyuser.databinding.ItemCommodityBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.delivery.AddCommodityResponse;
import com.ixvoro.android.teddyuser.model.delivery.CommodityItem;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.fee.FeeDetailBatchDto;
import com.ixvoro.android.teddyuser.model.fee.FeeDetailBatchRequest;
import com.ixvoro.android.teddyuser.model.fee.WaybillFeeBatchDto;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Des:
 * 添加物品页面
 *
 */
public class AddCommodityFragment extends ViewFragment<AddCommodityBinding> {
    /**
     * Stored by setFinishCallBack; no other shown method reads it.
     */
    private CountryEnum countryEnum;
    /**
     * Working copies filled by setItemList; initView hands this list to the adapter, so items
     * added after initView has run do not reach the rows.
     */
    private List<CommodityItem> itemList = new ArrayList<>();
    /**
     * Result passed to the view callback: commodityItems is set on submit or back, and
     * postFeeNewResponse holds the last successful quote or null after a failed one.
     */
    private AddCommodityResponse addCommodityResponse = new AddCommodityResponse();
    /**
     * Tracks whether the fee detail panel is open; feeClickFl flips it and a tap on the shadow
     * forces it to false.
     */
    private boolean feeContentHasShown;
    /**
     * Matches a whole text of digits, a dot and exactly two more digits, such as "12.34"; the
     * weight filter uses it to stop a third decimal place.
     */
    private String rex = "^\\d*\\.\\d{2}";
    /**
     * Handle of the latest fee request, kept so the next checkRequestEnable can mark it cancelled
     * before starting another.
     */
    private HttpApi executeCallBack = null;
    /**
     * Message code for the debounced quote refresh; delayUpdate removes and re-sends messages with
     * this code.
     */
    private int UPDATE = 100;
    private DeliveryModel deliveryModel;
    /**
     * Placeholder shown in every fee field while no valid quote is known.
     */
    static final String resetString = "฿ --";
    /**
     * Bound to the main looper, so checkRequestEnable runs on the UI thread and may touch views
     * directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE) {
                checkRequestEnable();
            }
        }
    };

    /**
     * Binds one CommodityItem per row of item_commodity and wires its dialog, delete button, input
     * filters and focus-bound text watchers.
     */
    private final BaseBindingAdapter<ItemCommodityBinding, CommodityItem> bindingAdapter = new BaseBindingAdapter<com.ixvoro.android.teddyuser.databinding.ItemCommodityBinding, CommodityItem>(R.layout.item_commodity) {
        @Override
        public void onBindView(ItemCommodityBinding binding, final int position) {
            final CommodityItem item = getItem(position);
            // Focus is cleared while the old focus listeners still take their text watchers off,
            // then the listeners are removed and fields emptied, then filled only with nonzero
            // values, so a recycled row never keeps another item's numbers.
            binding.weightEt.clearFocus();
            binding.weightEt.setOnFocusChangeListener(null);
            binding.deliveryCodEt.clearFocus();
            binding.deliveryCodEt.setOnFocusChangeListener(null);
            binding.deliveryInsureEt.clearFocus();
            binding.deliveryInsureEt.setOnFocusChangeListener(null);
            binding.weightEt.setText("");
            binding.deliveryCodEt.setText("");
            binding.deliveryInsureEt.setText("");
            binding.commodityInfoTv.setText("");
            // A zero value leaves its field empty so the hint shows; a weight of 1.5 is formatted
            // with two decimals as "1.50".
            if (item.GoodsWeight != 0) {
                binding.weightEt.setText(ViewUtil.format("%.2f", item.GoodsWeight));
            }
            // COD and insured values show as whole numbers; Math.round turns 99.6 into 100.
            if (item.CodValue != 0) {
                binding.deliveryCodEt.setText(ViewUtil.format("%d", Math.round(item.CodValue)));
            }
            if (item.InsuredValue != 0) {
                binding.deliveryInsureEt.setText(ViewUtil.format("%d", Math.round(item.InsuredValue)));
            }
            if (item.GoodsName != null) {
                binding.commodityInfoTv.setText(item.GoodsName);
            }
            // With exactly two rows the delete icon turns grey, and the click handler below
            // ignores the tap.
            if (getDataList().size() == 2) {
                binding.ivDelete.setImageResource(R.drawable.ic_gray_delete);
            } else {
                binding.ivDelete.setImageResource(R.drawable.ic_delete);
            }
            // Opens the name dialog with the row's current label text; the callback writes the
            // chosen text back to both the label and the item's GoodsName.
            binding.commodityInfoLl.setOnClickListener(view -> new CommodityDialogFragment().setDataAndCallBack(binding.commodityInfoTv.getText().toString(), new BestFragment.ViewCallback<String>() {
                @Override
                public void onViewCallback(String data) {
                    binding.commodityInfoTv.setText(data);
                    CommodityItem item = bindingAdapter.getItem(position);
                    item.GoodsName = data;
                }
            }).showAsDialog(getActivity()));
            binding.ivDelete.setOnClickListener((v) -> {
                if (getDataList().size() == 2) {
                    return;
                }
                // Asks for confirmation first; on confirm the row is removed, the whole list is
                // rebound so row titles renumber, and a new quote is scheduled.
                newDialogBuilder()
                        .setMessage(getString(R.string.sure_delete))
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeItem(position);
                                bindingAdapter.notifyDataSetChanged();
                                delayUpdate();
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();

            });
            // Rows are titled from 1, so position 0 shows as number 1.
            binding.tvTitle.setText(getString(R.string.text_num) + ":" + (position + 1));
            // Drops a typed "0" while the field is empty, so the value cannot start with a zero;
            // "0" after other digits, as in "10", still goes through.
            binding.deliveryInsureEt.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (binding.deliveryInsureEt.getText().toString().isEmpty() && source.toString().equals("0")) {
                        return "";
                    }
                    return source;
                }
            }});
            binding.deliveryCodEt.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (binding.deliveryCodEt.getText().toString().isEmpty() && source.toString().equals("0")) {
                        return "";
                    }
                    return source;
                }
            }});
            binding.weightEt.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // A dot typed into an empty weight field is dropped, so the text cannot begin
                    // with ".".
                    if (source.toString().equals(".") && binding.weightEt.getText().toString().isEmpty()) {
                        return "";
                    } else if (!binding.weightEt.getText().toString().isEmpty() && binding.weightEt.getText().toString().contains(".")) {
                        // Once the whole text already has two decimals, as in "3.25", every
                        // further insertion is rejected; deletions still work because their
                        // replacement text is empty anyway.
                        if (binding.weightEt.getText().toString().matches(rex)) {
                            return "";
                        }
                    }
                    return source;
                }

            }});
            // Re-attaches the focus listeners cleared above, now bound to this row's position and
            // binding.
            initFocus(position, binding);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_commodity);
        // Scoped to the activity, so this fragment shares the package service value with other
        // screens of the same activity.
        deliveryModel = ViewModelProviders.of(getActivity()).get(DeliveryModel.class);
        deliveryModel.packageServiceLiveData.observe(this,
                integer -> {
                    // Service values 0 and 5 show both the COD and insurance fee rows with
                    // placeholders; any other value hides both.
                    if (integer == 0 || integer == 5) {
                        mBinding.codServiceFeeLl.setVisibility(View.VISIBLE);
                        mBinding.CodServiceFee.setText(resetString);
                    } else {
                        mBinding.codServiceFeeLl.setVisibility(View.GONE);
                    }
                    if (integer == 0 || integer == 5) {
                        mBinding.insServiceFeeLl.setVisibility(View.VISIBLE);
                        mBinding.insServiceFee.setText(resetString);
                    } else {
                        mBinding.insServiceFeeLl.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Copies each field into a fresh CommodityItem, so edits made on this page do not change the
     * caller's objects before the callback. For example, an empty list with a count of 2 gives two
     * blank rows. This takes effect only if it is called before initView.
     */
    public AddCommodityFragment setItemList(List<CommodityItem> itemList, int count) {
        for (CommodityItem item : itemList) {
            CommodityItem commodityItem = new CommodityItem();
            commodityItem.RowNo = item.RowNo;
            commodityItem.InsuredValue = item.InsuredValue;
            commodityItem.GoodsWeight = item.GoodsWeight;
            commodityItem.CodValue = item.CodValue;
            commodityItem.GoodsName = item.GoodsName;
            this.itemList.add(commodityItem);
        }
        if (itemList.isEmpty()) {
            for (int i = 0; i < count; i++) {
                CommodityItem item = new CommodityItem();
                this.itemList.add(item);
            }
        }
        return this;
    }

    /**
     * The registered callback receives addCommodityResponse when the user submits or presses back.
     */
    public AddCommodityFragment setFinishCallBack(CountryEnum countryEnum, BestFragment.ViewCallback<AddCommodityResponse> callback) {
        this.countryEnum = countryEnum;
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        setTitle(R.string.text_commodity_add);
        configRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setAdapter(bindingAdapter);
        if (itemList != null) {
            bindingAdapter.setDataList(itemList);
        }
        // throttleFirst ignores further taps within 500 ms of the first, so a double tap adds one
        // row; the list is capped at 10 rows.
        addSubscribe(RxView.clicks(mBinding.cvAddGoods).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (bindingAdapter.getDataList().size() == 10) {
                toast(R.string.tip_commodity_count_limit);
                return;
            }
            bindingAdapter.addData(new CommodityItem());
            bindingAdapter.notifyDataSetChanged();
            // 添加新商品时更新数据
            delayUpdate();
            //页面重新布局后要刷新根据容器进行滚动
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.nestedScrollView.scrollTo(0, mBinding.cvAddGoods.getBottom());
                }
            }, 200);
        }));
        addSubscribe(RxView.clicks(mBinding.deliverSubmitBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            addCommodityResponse.commodityItems = bindingAdapter.getDataList();
            // Checks rows in list order and stops at the first bad one with a toast. A weight of
            // 60 with an insured value of 0 fails the overweight rule before the name is even
            // checked. Names must be non-empty and weights non-zero.
            for (CommodityItem item : addCommodityResponse.commodityItems) {
                if (item.GoodsWeight > 50 && item.InsuredValue == 0) {
                    toast(R.string.tip_overweight);
                    return;
                }
                if (item.GoodsName == null || item.GoodsName.isEmpty()) {
                    toast(R.string.tip_commodity_info);
                    return;
                }
                if (item.GoodsWeight == 0) {
                    toast(R.string.please_enter_weight);
                    return;
                }
            }
            // 当物品信息正确有效的情况下，保存页面数据退出
            onViewCallback(addCommodityResponse);
            // Submit returns the rows together with whatever quote postFeeNewResponse holds at
            // that moment, which may be null.
            finish();
        }));
        // Tapping the shadow behind the open fee panel closes it.
        RxView.clicks(mBinding.shadowView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideFeeView();
                        feeContentHasShown = false;
                    }

                });
        RxView.clicks(mBinding.feeClickFl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The flag is flipped after the animation starts, so it always names the
                        // state just chosen.
                        if (feeContentHasShown) {
                            //如果显示就消失
                            hideFeeView();
                        } else {
                            showFeeView();
                        }
                        feeContentHasShown = !feeContentHasShown;
                    }

                });
        // Requests a first quote once the view is ready, using the rows passed to setItemList.
        delayUpdate();
    }

    // 输入框的输出数字限制
    public void initFocus(int position, ItemCommodityBinding binding) {
        // Each watcher is attached only while its field has focus, so the setText calls in
        // onBindView and a row's rebinding never write into the item or schedule a quote.
        TextChangedListener weightlistener = new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing a field stores 0 and schedules a new quote.
                if (s.length() == 0) {
                    CommodityItem item = bindingAdapter.getItem(position);
                    item.GoodsWeight = 0;
                    delayUpdate();
                    return;
                }
                // Crossing 50 only shows the overweight tip; the value is still accepted and
                // stored.
                if ((float) ViewUtil.toDouble(s.toString()) > 50) {
                    // 重量超过50kg 超重提醒显示
                    binding.tvTipOverWeight.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTipOverWeight.setVisibility(View.GONE);
                }
                // Values above 500 are replaced by "500" with the cursor at its end. Because the
                // field keeps focus, this setText runs the watcher again with "500", and that
                // second pass stores 500 and schedules the quote.
                if ((float) ViewUtil.toDouble(s.toString()) > 500) {
                    binding.weightEt.setText("500");
                    binding.weightEt.setSelection(3);
                    return;
                }
                // 修改重量信息触发更新重量/报价
                delayUpdate();
                CommodityItem item = bindingAdapter.getItem(position);
                item.GoodsWeight = (float) ViewUtil.toDouble(s.toString());
            }
        };
        TextChangedListener codlistener = new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    CommodityItem item = bindingAdapter.getItem(position);
                    item.CodValue = 0;
                    delayUpdate();
                    return;
                }
                // Same clamp-and-reenter pattern as weight: above 50000 the text becomes "50000"
                // and the second pass stores it.
                if ((float) ViewUtil.toDouble(s.toString()) > 50000) {
                    binding.deliveryCodEt.setText("50000");
                    binding.deliveryCodEt.setSelection(5);
                    return;
                }
                delayUpdate();
                CommodityItem item = bindingAdapter.getItem(position);
                item.CodValue = (float) ViewUtil.toDouble(s.toString());
            }
        };
        TextChangedListener insprice = new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    CommodityItem item = bindingAdapter.getItem(position);
                    item.InsuredValue = 0;
                    delayUpdate();
                    return;
                }
                // Insured values are capped at 30000 the same way.
                if ((float) ViewUtil.toDouble(s.toString()) > 30000) {
                    binding.deliveryInsureEt.setText("30000");
                    binding.deliveryInsureEt.setSelection(5);
                    return;
                }
                delayUpdate();
                CommodityItem item = bindingAdapter.getItem(position);
                item.InsuredValue = (float) ViewUtil.toDouble(s.toString());
            }
        };
        // Adding on focus gain and removing on focus loss keeps at most one copy of each watcher
        // on the field at a time.
        binding.weightEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.weightEt.addTextChangedListener(weightlistener);
            } else {
                binding.weightEt.removeTextChangedListener(weightlistener);
            }
        });
        binding.deliveryCodEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.deliveryCodEt.addTextChangedListener(codlistener);
            } else {
                binding.deliveryCodEt.removeTextChangedListener(codlistener);
            }
        });
        binding.deliveryInsureEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                binding.deliveryInsureEt.addTextChangedListener(insprice);
            } else {
                binding.deliveryInsureEt.removeTextChangedListener(insprice);
            }
        });
    }

    /**
     * Does nothing until both a sender and a receiver are set in AppManager, so no quote is shown
     * before then. Otherwise it sends one detail per row, and the result arrives through
     * updateFeeCount or resetFee.
     */
    public void checkRequestEnable() {
        if (AppManager.get().mCurrentSender == null || AppManager.get().mCurrentReceiver == null) {
            return;
        }
        final Sender mCurrentSender = AppManager.get().mCurrentSender;
        final Receiver mCurrentReceiver = AppManager.get().mCurrentReceiver;
        // 有寄件人和收件人时尝试更新报价
        FeeDetailBatchRequest feeDetailBatchRequest = new FeeDetailBatchRequest();
        feeDetailBatchRequest.SenderPostcode = mCurrentSender.SenderPostcode;
        feeDetailBatchRequest.SenderProvId = mCurrentSender.provinceid;
        feeDetailBatchRequest.SenderCountyId = mCurrentSender.cityId;
        feeDetailBatchRequest.SenderSubCountyId = mCurrentSender.countryid;
        // Rows are numbered from 1 in list order here, whatever RowNo the items carry; three rows
        // are sent as 1, 2 and 3.
        int i = 1;
        for (CommodityItem item : bindingAdapter.getDataList()) {
            FeeDetailBatchDto feeDetailBatchDto = new FeeDetailBatchDto();
            feeDetailBatchDto.AddresseePostcode = mCurrentReceiver.ReceiverPostcode;
            feeDetailBatchDto.AddresseeProvId = mCurrentReceiver.provinceid;
            feeDetailBatchDto.AddresseeCountyId = mCurrentReceiver.cityid;
            feeDetailBatchDto.AddresseeSubCountyId = mCurrentReceiver.countryid;
            feeDetailBatchDto.CodValue = item.CodValue;
            feeDetailBatchDto.InsuredValue = item.InsuredValue;
            feeDetailBatchDto.RowNo = i++;
            feeDetailBatchDto.Weight = item.GoodsWeight;
            feeDetailBatchRequest.Details.add(feeDetailBatchDto);
        }
        // Marks the previous request as cancelled through its hasCancel flag before replacing the
        // handle with the new one.
        if (executeCallBack != null) {
            executeCallBack.hasCancel = true;
        }
        // Fields show placeholders while this request is in flight, so an old total is never shown
        // for the new rows.
        resetFee();
        // For domestic receivers the service type is recomputed from the rows, which fires the
        // onCreate observer and shows or hides the COD and insurance fee rows.
        if (!mCurrentReceiver.isCrossBorder) {
            deliveryModel.packageServiceLiveData.setValue(deliveryModel.getOrderType(bindingAdapter.getDataList()));
        }
        // Results are posted to the UI thread because every branch updates views. A missing
        // result, a failed call or null data all clear the stored quote and restore the
        // placeholders.
        executeCallBack = HttpApi.getNewFees(feeDetailBatchRequest).executeCallBack(false, httpResultHttpApi -> {
            if (httpResultHttpApi.getResult() != null) {
                if (httpResultHttpApi.isSuccess() && httpResultHttpApi.getResult().data != null) {
                    BestKit.get().executor().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateFeeCount(httpResultHttpApi.getResult().data);
                        }
                    });
                } else {
                    // 请求失败 显示重置。
                    BestKit.get().executor().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addCommodityResponse.postFeeNewResponse = null;
                            resetFee();
                        }
                    });
                }
            } else {
                BestKit.get().executor().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addCommodityResponse.postFeeNewResponse = null;
                        resetFee();
                    }
                });
            }
        });
    }

    /**
     * Debounces quote requests: each call removes any pending UPDATE message and posts a new one
     * 500 ms ahead. Typing "1", "2" and "." 100 ms apart therefore gives a single request 500 ms
     * after the dot.
     */
    private void delayUpdate() {
        mHandler.removeMessages(UPDATE);
        Message message = Message.obtain();
        message.what = UPDATE;
        mHandler.sendMessageDelayed(message, 500);
    }

    /**
     * Adds up each fee type across all rows, treating a null remote fee as 0, and stores the
     * totals in addCommodityResponse. The total shown is the sum of the four parts; rows quoting
     * express fees of 30 and 40 give an express part of 70.
     */
    private void updateFeeCount(List<WaybillFeeBatchDto> data) {
        PostFeeNewResponse postFeeNewResponse = new PostFeeNewResponse();
        postFeeNewResponse.codfee = 0.00f;
        postFeeNewResponse.expressfee = 0.00f;
        postFeeNewResponse.insuredfee = 0.00f;
        postFeeNewResponse.remotefee = 0.00f;
        for (WaybillFeeBatchDto dto : data) {
            postFeeNewResponse.expressfee = ViewUtil.formatAmountNumber(postFeeNewResponse.expressfee) + ViewUtil.formatAmountNumber(dto.expressfee);
            // 获取相加后的保价费部分//
            postFeeNewResponse.insuredfee = ViewUtil.formatAmountNumber(postFeeNewResponse.insuredfee) + ViewUtil.formatAmountNumber(dto.insuredfee);
            // 获取相加后的代收货款部分//
            postFeeNewResponse.codfee = ViewUtil.formatAmountNumber(postFeeNewResponse.codfee) + ViewUtil.formatAmountNumber(dto.codfee);
            // 获取相加后的偏远部分//
            postFeeNewResponse.remotefee = ViewUtil.formatAmountNumber(postFeeNewResponse.remotefee == null ? 0 : postFeeNewResponse.remotefee) + ViewUtil.formatAmountNumber(dto.remotefee == null ? 0 : dto.remotefee);
        }
        // 更新存储的报价数据
        addCommodityResponse.postFeeNewResponse = postFeeNewResponse;
        //求和得到结果
        Float result = ViewUtil.formatAmountNumber(postFeeNewResponse.expressfee) + ViewUtil.formatAmountNumber(postFeeNewResponse.insuredfee) + ViewUtil.formatAmountNumber(postFeeNewResponse.codfee) + ViewUtil.formatAmountNumber(postFeeNewResponse.remotefee == null ? 0 : postFeeNewResponse.remotefee);
        // 更新显示的总价
        mBinding.totalFee.setText("฿ " + ViewUtil.formatAmount(result));
        // getPriceString reads a string resource, which needs the fragment to be attached to its
        // activity.
        if (isAdded()) {
            mBinding.estimatedFreightTv.setText(getPriceString(ViewUtil.formatAmount(result)));
        }
        // 更新显示各部分价格
        mBinding.postFee.setText("฿ " + ViewUtil.formatAmount(postFeeNewResponse.expressfee));
        mBinding.CodServiceFee.setText("฿ " + ViewUtil.formatAmount(postFeeNewResponse.codfee));
        mBinding.insServiceFee.setText("฿ " + ViewUtil.formatAmount(postFeeNewResponse.insuredfee));
        // The remote fee row is hidden when its total is null or zero and shown with its amount
        // otherwise.
        if (postFeeNewResponse.remotefee == null || postFeeNewResponse.remotefee == 0) {
            mBinding.remoteFeeLl.setVisibility(View.GONE);
        } else {
            mBinding.remoteFeeLl.setVisibility(View.VISIBLE);
            mBinding.remoteFee.setText("฿ " + ViewUtil.formatAmount(postFeeNewResponse.remotefee));
        }
    }

    /**
     * Restores every fee field to the placeholder and the estimate line to "--"; it does not clear
     * the stored quote, which the failure paths above do themselves.
     */
    private void resetFee() {
        mBinding.totalFee.setText(resetString);
        mBinding.postFee.setText(resetString);
        mBinding.CodServiceFee.setText(resetString);
        mBinding.insServiceFee.setText(resetString);
        mBinding.remoteFee.setText(resetString);
        if (isAdded()) {
            mBinding.estimatedFreightTv.setText(getPriceString("--"));
        }
    }


    /**
     * Builds the estimate line as the label in a dark color followed by the price in red at 18dp.
     * With a 10-character label and "--", the label spans 0 to 10 and the price spans 10 to 12.
     */
    private SpannableStringBuilder getPriceString(String priceStr) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString price = new SpannableString(priceStr);
        SpannableString tips = new SpannableString(getString(R.string.estimated_freight_formart));
        ssb.append(tips);
        ssb.append(price);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2C2424")), 0, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")), tips.length(), tips.length() + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan((int) dppx(18)), tips.length(), tips.length() + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * Shared by the layout transition and the arrow rotation, so both take 300 ms.
     */
    private long duation = 300;
    private TransitionSet transition = new AutoTransition().setDuration(duation);
    /**
     * Reused for each toggle; clone first copies the layout's current constraints so only feeLl's
     * edges change.
     */
    private ConstraintSet constraintSet = new ConstraintSet();

    // 展开费用明细
    private void showFeeView() {
        mBinding.shadowView.setVisibility(View.VISIBLE);
        // The transition must begin before applyTo, since it records the starting layout to
        // animate from.
        TransitionManager.beginDelayedTransition(mBinding.addCommodity, transition);
        constraintSet.clone(mBinding.addCommodity);
        // Detaches the panel's top and pins its bottom to the top of the bottom bar, so the panel
        // sits just above that bar.
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.BOTTOM, mBinding.deliveryBottomCl.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(mBinding.addCommodity);
        // The arrow turns to 180 degrees when the panel opens and back to 0 when it closes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.arrowIv, "rotation", 180);
        animator.setDuration(duation);
        animator.start();
    }

    private void hideFeeView() {
        mBinding.shadowView.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(mBinding.addCommodity, transition);
        constraintSet.clone(mBinding.addCommodity);
        // Pins the panel's top to the top of the bottom bar, moving it down to the bar's top edge
        // so it is hidden.
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.TOP, mBinding.deliveryBottomCl.getId(), ConstraintSet.TOP);
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
        constraintSet.applyTo(mBinding.addCommodity);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.arrowIv, "rotation", 0);
        animator.setDuration(duation);
        animator.start();
    }

    @Override
    protected boolean onBackPressed() {
        // Back returns the rows without validation, so half-filled rows and the current quote
        // still reach the caller.
        addCommodityResponse.commodityItems = bindingAdapter.getDataList();
        onViewCallback(addCommodityResponse);
        finish();
        // Returning true marks the back press as handled here.
        return true;
    }

}
