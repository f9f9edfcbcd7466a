/*
 * Shows the outcome of submitting a delivery order and offers follow-up actions on that order.
 * getInstance stores the result type, order id, data source and flags as fragment arguments, and
 * initView reads them back. The print, tracking and scan-to-bind buttons all use the stored order
 * id and data source. The icon and texts follow the result type. Back press and the result button
 * report to the host through the view callback or by finishing.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.DeliveryResultViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.info.ExpressInfoFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintOptionFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class DeliveryResultFragment extends ViewFragment<DeliveryResultViewBinding> {
    /**
     * Result type codes passed to getInstance; any other value leaves the layout's default icon
     * and text.
     */
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;

    private String mDataSource;
    private String orderId;
    /**
     * Stays -1 when no arguments are present, so neither the success nor the failure styling is
     * applied.
     */
    private int mType = -1;
    private boolean crossBorder;

    private static String KEY = "type";
    private static String KEY_ORDERID = "type_orderId";
    private static String KEY_DATASOURCE = "dataSource";
    private static String KEY_SCAN = "type_IsScan";
    private static String KEY_CROSS_BORDER = "crossBorder";

    /**
     * The scan flag is stored under its own key alongside the other values.
     */
    public static DeliveryResultFragment getInstance(int type, String orderId, String dataSource, boolean isScan, boolean isCrossBorder) {
        DeliveryResultFragment fragment = new DeliveryResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        bundle.putString(KEY_ORDERID, orderId);
        bundle.putString(KEY_DATASOURCE, dataSource);
        bundle.putBoolean(KEY_SCAN, isScan);
        bundle.putBoolean(KEY_CROSS_BORDER, isCrossBorder);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so the callback can be chained after getInstance.
     */
    public DeliveryResultFragment addFinfishCallBack(BestFragment.ViewCallback<Boolean> callBack) {
        addViewCallback(callBack);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.deliver_result));
        setContentView(R.layout.delivery_result_view);
    }

    @Override
    protected boolean onBackPressed() {
        // The host is told true before the base class handles the back press, so it hears about it
        // even if the base class then closes the screen.
        onViewCallback(true);
        return super.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY);
            // The data source has a fixed default, and a missing order id becomes an empty string.
            mDataSource = getArguments().getString(KEY_DATASOURCE, "VIAPP");
            orderId = getArguments().getString(KEY_ORDERID, "");
            crossBorder = getArguments().getBoolean(KEY_CROSS_BORDER, false);
        }

        mBinding.deliveryPrintBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Print options receive a one-element list holding this order id.
                new PrintOptionFragment()
                        .setDataSource(Arrays.asList(orderId))
                        .setFragmentResult(o -> {
                            //返回true时，把绑定单号的按钮隐藏
                            if (o == Boolean.TRUE) {
                                // A TRUE result hides the bind button, so a printed order cannot
                                // then be bound through this screen.
                                mBinding.deliveryScanBtn.setVisibility(View.GONE);
                            }
                        })
                        .show(getActivity());
            }
        });

        // Each tap opens the tracking details for this order, with 0 as the second parameter and
        // the cross-border flag passed along.
        RxView.clicks(mBinding.deliveryResultCheckTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new ExpressInfoFragment()
                                .setParam(orderId, 0, mDataSource,crossBorder)
                                .show(getActivity());
                    }
                });

        RxView.clicks(mBinding.deliveryScanBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The scanner is set to check bill codes, and only the first result is
                        // read, so the callback expects at least one result.
                        new CaptureFragment().setCaptureView(getString(R.string.scan))
                                .setCheckBillCode(true)
                                .setCaptureCallback(results -> {
                                    // An empty scanned code is ignored, with no loading shown and
                                    // no request made.
                                    if (!TextUtils.isEmpty(results.get(0).text)) {
                                        showLoadingDialog(R.string.text_loading);
                                        // The result is observed with this fragment as lifecycle
                                        // owner, so the update stops if the fragment is destroyed.
                                        HttpApi.bindExpress(orderId, results.get(0).text, mDataSource).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
                                            @Override
                                            public void onChanged(HttpResult<String> result) {
                                                // The loading dialog closes for every result. Only a
                                                // successful one changes the button and shows a
                                                // toast.
                                                dismissLoadingDialog();
                                                if (result != null && result.success) {
                                                    mBinding.deliveryScanBtn.setTextColor(getColor(R.color.c_999999));
                                                    // After a successful bind, the button is greyed out
                                                    // and disabled, so the same order cannot be bound
                                                    // twice from this screen.
                                                    mBinding.deliveryScanBtn.setEnabled(false);
                                                    toast(R.string.bind_order_success);
                                                }
                                            }
                                        });
                                    }
                                })
                                .show(getActivity());
                    }
                });

        if (mType == SUCCESS) {
            mBinding.deliveryResultIv.setImageResource(R.drawable.ic_succeed);
            mBinding.deliveryResultTv.setText(R.string.success_delivery);
            mBinding.deliveryResultTv.setTextColor(Color.parseColor("#35CD8F"));
            mBinding.deliveryResultBtn.setText(R.string.more_order);
        } else if (mType == FAILED) {
            mBinding.deliveryResultIv.setImageResource(R.drawable.ic_error);
            mBinding.deliveryResultTv.setText(R.string.delivery_faild);
            mBinding.deliveryResultTv.setTextColor(Color.parseColor("#F63834"));
            mBinding.deliveryResultBtn.setText(R.string.more_try_order);
        }

        // The result button only finishes the screen. Unlike back press, it does not call the view
        // callback here.
        RxView.clicks(mBinding.deliveryResultBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }
}
