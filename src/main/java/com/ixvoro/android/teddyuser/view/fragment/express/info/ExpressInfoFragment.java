/*
 * Shows the detail of one express order the user sent and lets them act on it. setParam stores the
 * order id, mode, data source and cross-border flag. initView wires the click handlers, and
 * loadData fetches the detail through one of two HttpApi calls, chosen by the mode. Each
 * successful response is kept in the data field and passed to applyData, which first resets row
 * visibility and then shows rows by order type, status, send type, mode and cross-border flag. The
 * click actions (cancel, scan-to-bind, print, sign picture) read that stored detail, and cancel
 * and print trigger a fresh load.
 */
package com.ixvoro.android.teddyuser.view.fragment.express.info;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ExpressInfoBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.FilterData;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderDetail;
import com.ixvoro.android.teddyuser.model.express.ExpressStatus;
import com.ixvoro.android.teddyuser.view.base.ViewData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.complaints.ComplaintMainFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.declaration.GoodsDeclarationFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.fragment.pickup.ImagePreviewFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintOptionFragment;
import com.ixvoro.android.teddyuser.view.widget.ChoiceDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 我邮寄的快递详情页面，注意用于查看详情
 */
public class ExpressInfoFragment extends ViewFragment<ExpressInfoBinding> {
    /**
     * HTML wrapper for one COD status label. Html.fromHtml renders the %s text in the given font
     * color, and the trailing space separates consecutive labels.
     */
    String format = "<font color=\"#FF4E4A\">%s</font> ";
    private String orderId;
    /**
     * Also drives applyData: 1 hides notes, cancel, scan, courier, order id, order time, COD
     * account, delivery and appointment rows, while 0 enables the COD status labels.
     */
    private int expresstype;//0  待揽件，1 已完成 查看详情页面
    /**
     * Data source sent with the detail request; cancel and bind instead send the datasource taken
     * from the loaded detail.
     */
    private String datasource;
    /**
     * Boxed, but setParam assigns it only through Boolean.TRUE.equals, so afterwards it holds TRUE
     * or FALSE and the unboxing in applyData is defined. True hides print and shows the
     * cross-border label, country, declaration and ID rows.
     */
    private Boolean crossBorder;
    /**
     * Index of the last cancel reason picked in the ChoiceDialog, -1 until the user picks one. It
     * is passed back to the dialog as the current choice and sent to cancelOrder as the reason.
     */
    private int checkedItem = -1;
    /**
     * Last successful detail response, null until loadData first succeeds; the cancel, scan,
     * sign-picture and print handlers read it.
     */
    private ExpressOrderDetail data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout backing mBinding; applyData and addViewClicks reach its views by id.
        setContentView(R.layout.express_info);
    }

    /**
     * This must be called before the view initializes. type 0 loads through getOrderInfo and any
     * other value through getReceivedOrderInfo. A null crossBorder (the list row leaves it unset)
     * counts as a domestic order.
     */
    public ExpressInfoFragment setParam(String orderId, int type, String datasource, Boolean crossBorder) {
        this.orderId = orderId;
        this.expresstype = type;
        this.datasource = datasource;
        this.crossBorder = Boolean.TRUE.equals(crossBorder);
        // Returns this so setCallBack can be chained onto it.
        return this;
    }

    /**
     * Registers a listener that cancelOrder notifies with true after a successful cancellation.
     */
    public ExpressInfoFragment setCallBack(ViewCallback<Boolean> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.order_detail));
        // Clicks are wired before the request is sent. cancelOrder calls initView again after a
        // cancel, which repeats both steps.
        addViewClicks();
        loadData();
    }

    private void loadData() {
        // The observer dismisses the loading dialog on any result; on a null or failed result the
        // screen keeps its previous content.
        showLoadingDialog(R.string.text_loading);
        if (expresstype == 0) {
            // Type 0 uses getOrderInfo, and both branches handle the result the same way. The
            // observer is bound to getFragment() as its lifecycle owner.
            HttpApi.getOrderInfo(orderId, datasource, crossBorder).asyncResult().observe(getFragment(), new Observer<HttpResult<ExpressOrderDetail>>() {
                @Override
                public void onChanged(HttpResult<ExpressOrderDetail> result) {
                    dismissLoadingDialog();
                    if (result == null || !result.success) return;

                    // Assigned before the null check, so a successful response with no body clears
                    // the stored detail while the views stay as they were.
                    data = result.data;
                    if (data != null) {
                        applyData(data);
                    }
                }
            });
        } else {
            // Any non-zero type, 1 included, loads through getReceivedOrderInfo with the same
            // arguments.
            HttpApi.getReceivedOrderInfo(orderId, datasource, crossBorder).asyncResult().observe(getFragment(), new Observer<HttpResult<ExpressOrderDetail>>() {
                @Override
                public void onChanged(HttpResult<ExpressOrderDetail> result) {
                    dismissLoadingDialog();
                    if (result == null || !result.success) return;

                    data = result.data;
                    if (data != null) {
                        applyData(data);
                    }
                }
            });
        }
    }

    /**
     * Fills every section from one detail. It runs on each successful load, so it first resets the
     * optional rows to a base visibility and then shows them again as they apply. Later blocks
     * overwrite earlier ones, so the mode-1 block near the end wins over the status and send-type
     * blocks.
     */
    private void applyData(ExpressOrderDetail data) {
        // 可打印且非跨境时显示《打印》按钮
        mBinding.tvPrint.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mBinding.tvPrint.setVisibility(data.enablePrint && !crossBorder ? View.VISIBLE : View.GONE);

        ((TextView) mBinding.senderInfo.findViewById(R.id.address_name_tv)).setText(data.sendername);
        ((TextView) mBinding.senderInfo.findViewById(R.id.address_phone_tv)).setText(data.senderphone);
        ((TextView) mBinding.senderInfo.findViewById(R.id.address_detail_tv)).setText(data.senderaddress);
        ((TextView) mBinding.senderInfo.findViewById(R.id.address_country_tv)).setText(ViewUtil.format("%1$s%4$s%2$s%4$s%3$s",
                data.sendersubcountyname, data.sendercountyname, data.senderprovname, ViewUtil.getString(R.string.delimiter)));

        ((TextView) mBinding.receiverInfo.findViewById(R.id.address_name_tv)).setText(data.addresseename);
        ((TextView) mBinding.receiverInfo.findViewById(R.id.address_phone_tv)).setText(data.addresseephone);
        ((TextView) mBinding.receiverInfo.findViewById(R.id.address_detail_tv)).setText(data.shippingaddress);
        ((TextView) mBinding.receiverInfo.findViewById(R.id.address_country_tv)).setText(ViewUtil.format("%1$s%4$s%2$s%4$s%3$s",
                data.addresseesubcountyname, data.addresseecountyname, data.addresseeprovname, ViewUtil.getString(R.string.delimiter)));

        mBinding.tvOrderId.setText(data.orderid);
        // The appointment range is set only when both ends exist; the send-type block below may
        // replace the text.
        if (data.collectstarttime != null && data.collectendtime != null) {
            mBinding.tvAppointTime.setText(ViewUtil.format("%s ~ %s", ViewUtil.formatTimeWithoutYear(data.collectstarttime), ViewUtil.formatTimeWithoutYear(data.collectendtime)));
        }
        if (data.ordertime != null) {
            mBinding.tvOrderTime.setText(ViewUtil.formatTime(data.ordertime));
        }

        if (expresstype==1){//已预约的订单不显示备注
            mBinding.llNotes.setVisibility(View.GONE);
        }else {
            mBinding.llNotes.setVisibility(View.VISIBLE);
            mBinding.tvNote.setText(data.note != null ? data.note : "");
        }

        // Base state for every load: optional rows hidden, order time and appointment shown,
        // cancel hidden. The status switch re-shows what applies, and resetting here stops a
        // reload from leaving rows of an earlier status visible.
        mBinding.tvSignPic.setVisibility(View.GONE);
        mBinding.tvScan.setVisibility(View.GONE);
        mBinding.llExpressId.setVisibility(View.GONE);
        mBinding.divider.setVisibility(View.GONE);
        mBinding.llPostMan.setVisibility(View.GONE);
        mBinding.llOrderTime.setVisibility(View.VISIBLE);
        mBinding.llCodAccount.setVisibility(View.GONE);
        mBinding.llAppointment.setVisibility(View.VISIBLE);
        mBinding.btCancel.setVisibility(View.GONE);//取消按钮
        // The remark row appears only for a non-empty remark, though the text is set either way.
        mBinding.llRemarks.setVisibility(!TextUtils.isEmpty(data.remark) ? View.VISIBLE : View.GONE);
        mBinding.tvRemarks.setText(data.remark);


        // Exactly one package shows the plain count. Any other count, 0 included, shows the
        // tappable tvAmount, which opens MoreTicketDetail only when children holds at least one
        // entry.
        if (data.packagesum==1){
            mBinding.tvAmountInfo.setText(String.valueOf(data.packagesum));
            mBinding.tvAmountInfo.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvAmount.setVisibility(View.VISIBLE);
            mBinding.tvAmount.setText(String.valueOf(data.packagesum));
            mBinding.tvAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 多件时查看子单详情
                    if (data.children!=null&&data.children.size()>=1){
                        new MoreTicketDetail().setOrderDetail(data).showAsDialog(getActivity());
                    }
                }
            });
        }
        // 订单类型处理
        StringBuilder insuredBuilder = new StringBuilder();
        // Case 1 hides the value line, cases 4, 0 and 5 fill tvTypeValue, and any other value
        // keeps the layout's defaults for both views.
        switch (data.ordertype) {
            default:
                // 未标记类型时，直接使用xml默认值
                break;

            // 普通快递
            case 1:
                mBinding.tvOrderType.setText(R.string.ordinary);
                mBinding.tvTypeValue.setVisibility(View.GONE);
                break;
            // 保价快递
            case 4:
                mBinding.tvOrderType.setText(R.string.insured);
                // Two decimals, a space and the suffix character: an insuredvalue of 1500 shows as
                // 1500.00 followed by the suffix.
                mBinding.tvTypeValue.setText(ViewUtil.format("%.2f %s", data.insuredvalue, "\u0e3f"));
                // Cross-border insured orders leave the fee row untouched. Otherwise main accounts
                // see it and sub-accounts do not.
                if (!crossBorder){
                    mBinding.InsuredFeedLl.setVisibility(UserManager.isSubAccount() ? View.GONE : View.VISIBLE);
                    //保价费
                    mBinding.InsuredFeeTv.setText(ViewUtil.formatAmount(data.insuredfee)+"\u0e3f");
                }

                break;
            // 代收货款快递
            case 0:
                mBinding.tvOrderType.setText(R.string.cod);
                // insuredBuilder starts with the COD amount, so a codvalue of 250 gives 250.00
                // plus the suffix. Status labels are appended after it, and the whole string goes
                // through Html.fromHtml.
                insuredBuilder.append(ViewUtil.format("%.2f %s", data.codvalue, "\u0e3f"));
                // 子账号不显示代收账号
                mBinding.llCodAccount.setVisibility(UserManager.isSubAccount() ? View.GONE : View.VISIBLE);
                mBinding.tvCodAccount.setText(data.bankcardno);

                // 只有在待揽件才显示代收货款状态标签
                if (expresstype == 0) {
                    // Each Config.codArrays entry whose type equals codstatus adds a space and one
                    // colored label through the format field; a null codstatus adds none.
                    for (FilterData codArray : Config.codArrays) {
                        if (data.codstatus != null && data.codstatus.equals(codArray.type)) {
                            insuredBuilder.append(" ");
                            insuredBuilder.append(String.format(format, getString(codArray.stringRes)));
                        }
                    }
                }
                mBinding.tvTypeValue.setText(Html.fromHtml(insuredBuilder.toString()));
                break;

            // 代收货款且保价
            case 5:
                // Unlike case 0, the COD account row is shown only when codstatus matches an
                // entry. If several entries match, the last one's text is kept.
                String codStatus = "";
                for (FilterData codArray : Config.codArrays) {
                    if (data.codstatus != null && data.codstatus.equals(codArray.type)) {
                        codStatus = getString(codArray.stringRes);
                        mBinding.llCodAccount.setVisibility(UserManager.isSubAccount() ? View.GONE : View.VISIBLE);
                        mBinding.tvCodAccount.setText(data.bankcardno);
                    }
                }

                // This local format is the resource template, not the colored-label field. Its
                // three arguments are the COD amount, the status text and the insured amount, with
                // the amounts turned into strings by concatenation rather than by %.2f.
                String format = getString(R.string.cod_insured_formart);
                if (expresstype == 0) {
                    mBinding.tvTypeValue.setText(Html.fromHtml(String.format(format, data.codvalue + "", codStatus, "" + data.insuredvalue)));
                } else {
                    // Outside mode 0 the status argument is empty, so only the two amounts appear.
                    mBinding.tvTypeValue.setText(Html.fromHtml(String.format(format, data.codvalue + "", "", "" + data.insuredvalue)));
                }
                //保价费
                mBinding.InsuredFeedLl.setVisibility(UserManager.isSubAccount() ? View.GONE : View.VISIBLE);
                mBinding.InsuredFeeTv.setText(ViewUtil.formatAmount(data.insuredfee)+"\u0e3f");
                break;
        }

        // 订单状态文字及颜色设置
        ExpressStatus expressNewStatus = ViewUtil.getExpressNewStatus(data.status);
        mBinding.tvStatus.setText(expressNewStatus.textRes);
        mBinding.tvStatus.setTextColor(ViewUtil.getColor(expressNewStatus.colorRes));

        // 长按复制快递单号
        ViewUtil.addLongClickClipboard(mBinding.tvExpressId, data.expressid);

        // 以当前订单状态为基准，不同的订单状态显示不同的文案
        switch (data.status) {
            // 待揽件
            case "00":
                mBinding.tvStatusDetail.setText(expressNewStatus.desRes);
                mBinding.btCancel.setVisibility(View.VISIBLE);//取消按钮状态

                if (!TextUtils.isEmpty(data.expressid)) {
                    mBinding.tvExpressId.setText(data.expressid);
                    mBinding.llExpressId.setVisibility(View.VISIBLE);
                    mBinding.divider.setVisibility(View.VISIBLE);
                    mBinding.tvScan.setVisibility(View.GONE);
                } else {
                    mBinding.llExpressId.setVisibility(View.GONE);
                    mBinding.divider.setVisibility(View.GONE);
                    mBinding.tvScan.setVisibility(View.VISIBLE);
                }
                break;

            // Same as 00, plus the courier row with name and phone; dialPhone later reads that
            // phone.
            case "01":
                mBinding.tvStatusDetail.setText(expressNewStatus.desRes);
                mBinding.llPostMan.setVisibility(View.VISIBLE);
                mBinding.btCancel.setVisibility(View.VISIBLE);//取消按钮状态

                if (!TextUtils.isEmpty(data.expressid)) {
                    mBinding.tvExpressId.setText(data.expressid);
                    mBinding.llExpressId.setVisibility(View.VISIBLE);
                    mBinding.divider.setVisibility(View.VISIBLE);
                    mBinding.tvScan.setVisibility(View.GONE);
                } else {
                    mBinding.llExpressId.setVisibility(View.GONE);
                    mBinding.divider.setVisibility(View.GONE);
                    mBinding.tvScan.setVisibility(View.VISIBLE);
                }

                mBinding.tvPostManName.setText(data.employee);
                mBinding.tvPhone.setText(data.employeephone);
                break;

            case "03":
            case "06":
            case "16":
            case "20":
                // Only 06 offers the signed-picture link.
                if ("06".equals(data.status))
                    mBinding.tvSignPic.setVisibility(View.VISIBLE);
                mBinding.tvStatusDetail.setText(data .tracedetail);
                mBinding.llPostMan.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.expressid)) {
                    mBinding.tvExpressId.setText(data.expressid);
                    // Setting this label to query_order makes a tvModifyOrQuery tap open tracking
                    // instead of scanning, because the click handler compares the label's text.
                    mBinding.tvModifyOrQuery.setText(R.string.query_order);
                    mBinding.llExpressId.setVisibility(View.VISIBLE);
                    mBinding.divider.setVisibility(View.VISIBLE);
                    mBinding.tvScan.setVisibility(View.GONE);
                } else {
                    mBinding.llExpressId.setVisibility(View.GONE);
                    mBinding.divider.setVisibility(View.GONE);
                    mBinding.tvScan.setVisibility(View.VISIBLE);
                }

                mBinding.tvPostManName.setText(data.employee);
                mBinding.tvPhone.setText(data.employeephone);

                // Greys the appointment title and time, since pickup is already past for these
                // statuses.
                mBinding.tvAppointTimeTitle.setTextColor(ViewUtil.getColor(R.color.c_DBD5D5));
                mBinding.tvAppointTime.setTextColor(ViewUtil.getColor(R.color.c_DBD5D5));
                break;

            case "02":
            case "04":
            case "09":
                mBinding.tvStatusDetail.setText(expressNewStatus.desRes);
                break;

        }

        //如果是已完成待揽件，不提供取消
        if (expresstype == 1) {
            mBinding.btCancel.setVisibility(View.GONE);
        }

        // 派发方式处理
        if (data.sendtype == 0) {
            mBinding.tvDeliverWay.setText(getString(R.string.self_send));
            // 自送不显示预约自提时间
            mBinding.llAppointment.setVisibility(View.GONE);
        } else {
            mBinding.tvDeliverWay.setText(getString(R.string.reserve_pick));
            // When both collect times are null the pickup info text replaces the time. If only one
            // is null, neither this branch nor the earlier range runs, so tvAppointTime keeps the
            // layout text.
            if (data.collectstarttime == null && data.collectendtime == null)
                mBinding.tvAppointTime.setText(getString(R.string.out_bankok_pickinfo));
            mBinding.llAppointment.setVisibility(View.VISIBLE);
        }


        //如果是已预约跳转进来的信息，需要标记屏蔽部分可见控件，为了复用与之前的代码方便调整
        if (expresstype == 1) {
            // Runs after the status switch so it overrides it. Status 01, for example, would have
            // shown the courier row, which is hidden again here, and the query_order label routes
            // tvModifyOrQuery taps to tracking.
            mBinding.tvScan.setVisibility(View.GONE);
            mBinding.tvModifyOrQuery.setText(R.string.query_order);
            mBinding.llPostMan.setVisibility(View.GONE);
            mBinding.llOrderId.setVisibility(View.GONE);
            mBinding.llOrderTime.setVisibility(View.GONE);
            mBinding.llCodAccount.setVisibility(View.GONE);
            mBinding.llDeliverWay.setVisibility(View.GONE);
            mBinding.llAppointment.setVisibility(View.GONE);

        }

        //显示托运物
        if (!crossBorder && data.packagesum == 1) {
            // Single-package domestic orders show the goods row; an empty GoodsName keeps the
            // layout's default text.
            mBinding.llCommodity.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.GoodsName)) {
                mBinding.tvCommodity.setText(data.GoodsName);
            }

        }

        if (crossBorder) {
            // 展示跨境标签
            mBinding.vCrossBorderLabel.setVisibility(View.VISIBLE);
            // 展示跨境物品的国家
            mBinding.llCountry.setVisibility(View.VISIBLE);
            // Resolved from the addressee country name. The variable is effectively final, so the
            // declaration click can pass it on.
            CountryEnum countryEnum = CountryEnum.indexOf(data.addresseecountryname);
            mBinding.tvCountry.setText(countryEnum.getName());

            if (data.goodlist != null && data.goodlist.size() > 0) {
                mBinding.llGoodsDeclaration.setVisibility(View.VISIBLE);
                // Fills the placeholder with the goods count, so three goods show 3.
                mBinding.tvGoodsCount.setText(String.format(getString(R.string.place_holder_number_of_goods), data.goodlist.size()));
                mBinding.llGoodsDeclaration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the declaration list for the stored goods and the resolved
                        // destination country.
                        new GoodsDeclarationFragment().setItemList(data.goodlist, 2)
                                .setCountryEnum(countryEnum)
                                .show(getActivity());
                    }
                });
            }

            // Only CN destinations show the addressee ID number and card images. Tapping an image
            // opens a preview of its own URL.
            if (countryEnum == CountryEnum.CN) {
                mBinding.llIdCardInfo.setVisibility(View.VISIBLE);
                mBinding.tvIdNumber.setText(data.addresseelicencenumber);
                ViewUtil.loadImageWithHolder(data.addresseelicencefronurl, mBinding.ivIdcardFront);
                ViewUtil.loadImageWithHolder(data.addresseelicencebackurl, mBinding.ivIdcardBack);

                mBinding.ivIdcardFront.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ImagePreviewFragment().setData(data.addresseelicencefronurl).show(getActivity());
                    }
                });
                mBinding.ivIdcardBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ImagePreviewFragment().setData(data.addresseelicencebackurl).show(getActivity());
                    }
                });
            }
        }
    }

    private void addViewClicks() {
        // The handler receives the position in this list: 0 cancel, 1 copy, 2 phone, 3
        // modify/query, 4 scan, 5 sign picture, 6 print, 7 complaint. Reordering the list changes
        // which case runs for each view.
        setOnClickListener(Arrays.asList(mBinding.btCancel,
                mBinding.tvCopy,
                mBinding.tvPhone,
                mBinding.tvModifyOrQuery,
                mBinding.tvScan,
                mBinding.tvSignPic,
                mBinding.tvPrint,
                mBinding.btnGoComplaint),
                new ViewCallback<Integer>() {
                    // position 为上面列表中被点击控件的下标
                    @Override
                    public void onViewCallback(Integer position) {
                        switch (position) {
                            case 0:
                                // 取消订单事件，需要显示取消订单原因列表，带选择状态
                                String[] reason = ViewUtil.getStringArray(R.array.cancel_reason);
                                ChoiceDialog<String> choiceDialog = new ChoiceDialog<String>();
                                choiceDialog.setDataList(true, ViewUtil.getString(R.string.cancel_reason),
                                        Arrays.asList(reason)).setSingleChoiceItems(checkedItem, new ViewCallback<Integer>() {
                                    @Override
                                    public void onViewCallback(Integer data) {
                                        checkedItem = data;
                                        cancelOrder();
                                    }
                                }).showAsDialog(getActivity());
                                break;
                            case 1:
                                // 复制订单号
                                ViewUtil.copyToClipboard(mBinding.tvOrderId.getText().toString().trim());
                                break;
                            case 2:
                                // 拨打电话
                                dialPhone();
                                break;
                            case 3:
                                //如果当前状态是查询订单
                                boolean isQueryOrder = TextUtils.equals(mBinding.tvModifyOrQuery.getText(), ViewUtil.getString(R.string.query_order));
                                if (!isQueryOrder) {
                                    scan();
                                } else {
                                    //查询快递单号的物流详情
                                    ExpressDetailFragment.getInstance(mBinding.tvExpressId.getText().toString()).show(getActivity());
                                }
                                break; //查询订单
                            case 4:
                                scan();
                                break;
                            case 5:
                                showSignedPic();
                                break;//查看签收，获取签收图片URL
                            case 6:
                                //打印订单
                                new PrintOptionFragment().setDataSource(Arrays.asList(data.orderid))
                                        .setFragmentResult(new ViewCallback<Object>() {
                                            @Override
                                            public void onViewCallback(Object data) {
                                                loadData(); //重新请求数据 刷新订单状态
                                            }
                                        }).show(getActivity());
                                break;
                            case 7:
                                //去投诉
                                new ComplaintMainFragment().show(getActivity());
                                break;

                        }
                    }
                });
    }


    private void showSignedPic() {
        // Opens the signed picture for the loaded express id; tvSignPic is shown only for status
        // 06.
        new SignedPictureFragment().setBillCode(data.expressid).show(getActivity());
    }

    /**
     * Sends the cancel request with the cross-border flag, the order id, the selected reason index
     * and the loaded detail's datasource. On success it shows a toast, notifies the setCallBack
     * listeners with true, then runs initView, which re-registers the clicks and reloads the
     * detail. On a null or failed result it only dismisses the dialog.
     */
    private void cancelOrder() {
        showLoadingDialog(R.string.text_loading);
        HttpApi.cancelOrder(crossBorder, orderId, checkedItem, data.datasource).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                dismissLoadingDialog();
                if (result == null || !result.success) return;
                toast(R.string.cancel_success);
                onViewCallback(true);
                initView();
            }
        });
    }

    /**
     * Dials the courier phone shown in tvPhone. Empty text does nothing, and the dial only happens
     * when the permission callback reports true.
     */
    private void dialPhone() {
        String mPhone = mBinding.tvPhone.getText().toString();
        if (!mPhone.isEmpty()) {
            callPhonePermission(new ViewCallback<Boolean>() {
                @Override
                public void onViewCallback(Boolean data) {
                    if (data)
                        // 拨打电话
                        ViewUtil.gotoDial(mPhone);
                }
            });
        }
    }

    /**
     * Opens the capture screen with bill-code checking, then binds the first scanned value to this
     * order; an empty result list returns without a request. ExpressInfoFragment.this.data is
     * needed because the callback's parameter is also named data. On success the views are updated
     * in place with the scanned code instead of reloading.
     */
    private void scan() {
        new CaptureFragment().setCaptureView(ViewUtil.getString(R.string.bind_expressid))
                .setCheckBillCode(true)
                .setCaptureCallback(new ViewCallback<List<ViewData>>() {
                    @Override
                    public void onViewCallback(List<ViewData> data) {
                        if (data.isEmpty()) return;
                        final String text = data.get(0).text;
                        showLoadingDialog(R.string.text_loading);
                        HttpApi.bindExpress(orderId, text,
                                ExpressInfoFragment.this.data.datasource).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
                            @Override
                            public void onChanged(HttpResult<String> result) {
                                dismissLoadingDialog();
                                if (result == null || !result.success) return;
                                toast(R.string.bind_expressid);
                                mBinding.tvScan.setVisibility(View.GONE);
                                mBinding.llExpressId.setVisibility(View.VISIBLE);
                                mBinding.divider.setVisibility(View.VISIBLE);
                                mBinding.tvExpressId.setText(text);
                            }
                        });
                    }
                }).show(getActivity());
    }

    /**
     * Lets through only the first tvModifyOrQuery tap in each 500 ms window, drops taps unless the
     * login filter passes, and registers the subscription through addSubscribe. The consumer body
     * is empty.
     */
    private void query() {
        addSubscribe(RxView.clicks(mBinding.tvModifyOrQuery)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(UserManager.getLoginFilter(getActivity()))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }));
    }
}
