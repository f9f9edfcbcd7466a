/*
 * Collects the delivery step of a shipping order: the package service (normal, cash on delivery,
 * insured, or both), weight, amounts, piece count, pickup or drop-off, appointment time, remarks,
 * note and goods or commodity details. Text watchers clamp input and publish it into the
 * activity-scoped DeliveryModel, while DeliveryPopuWindow and several dialog fragments report
 * choices back through the DeliveryListener methods and click callbacks. getOrderInfo validates
 * this state. It then builds either an ExpressOrder (cross-border) or, after checkNeedIntercept,
 * an ExpressOrderNew, and hands it to the parent DeliveryViewFragment. deliveryModel is obtained
 * in onCreate, and initView must run before any method that touches mBinding or the popup.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.StepDeliveryFragmentBinding;
import com.ixvoro.android.teddyuser.model.AppointTime;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.ShippingMethod;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.model.delivery.AddCommodityResponse;
import com.ixvoro.android.teddyuser.model.delivery.CommodityItem;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.delivery.GoodsItem;
import com.ixvoro.android.teddyuser.model.express.ExpressOrder;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderNew;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.cod.NewAccountFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.declaration.GoodsDeclarationFragment;
import com.ixvoro.android.teddyuser.view.widget.DeliveryPopuWindow;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements DeliveryListener so that the DeliveryPopuWindow built in initDeliveyPopWindow, which
 * receives this fragment as its listener, can push service type, pickup time, COD account, remarks
 * and notes back into the form.
 */
public class StepDeliveryFragment extends ViewFragment<StepDeliveryFragmentBinding> implements DeliveryListener {
    /**
     * 包裹服务
     */
    // 代收款
    public static final int TYPE_COD = 0;
    // 普通
    public static final int TYPE_NORMAL = 1;
    // 保价
    public static final int TYPE_INSURE = 4;
    // 保代
    public static final int TYPE_INSURE_COD = 5;
    /**
     * The pickup and drop-off checkbox listeners switch this between APPOINTMENT and SELF. Its
     * type becomes the order's sendtype, and type 1 together with canPickup makes an appointment
     * time mandatory in getOrderInfo.
     */
    private ShippingMethod shippingMethod = ShippingMethod.APPOINTMENT;
    private int INSURANCE_LIMIT = 30000;
    /**
     * Upper bound for the COD amount. The COD watcher rewrites larger input to "50000", and
     * getOrderInfo rejects anything above this or below 10.
     */
    private int COD_LIMIT = 50000;
    /**
     * Holds one of the TYPE_* constants. It is assigned only in setPackageServiceType and decides
     * which amount fields are validated and copied into the order.
     */
    private int mPackageServiceType = TYPE_NORMAL;
    private boolean hasCreate = false;
    /**
     * Created in initView and reused for every bottom popup. It stays null before that, which is
     * why createNewAccount and setCodRefresh check for null.
     */
    private DeliveryPopuWindow deliveryPopuWindow;
    private Sender mSelectedSender;
    private Receiver mSelectedReceiver;
    private CodAccount mCodAccount;
    /**
     * Set only by setPickTime and null until a time is picked. getOrderInfo refuses to continue
     * without it when pickup applies, because both order builders then read its formatted start
     * and end.
     */
    private AppointTime mAppointTime;
    //默认可以领取
    private boolean canPickup = true;
    /**
     * Shared with other fragments of the same activity, since onCreate obtains it with the
     * activity as scope. All amounts, weight, piece mode and service type are published here.
     */
    private DeliveryModel deliveryModel;
    /**
     * True when any commodity item returned by AddCommodityFragment has a CodValue above 0. It
     * makes a COD account mandatory in getOrderInfo and is cleared whenever the piece count is
     * retyped.
     */
    private boolean hasPiecesCod = false;
    /**
     * Copied from the receiver in setSelectedReceiver. It selects the weight cap (100 versus 500),
     * the weight hint, and which order builder getOrderInfo uses.
     */
    private boolean isCrossBorder;
    /**
     * Goods declared for a cross-border receiver. It is null until GoodsDeclarationFragment
     * returns, and getOrderInfo blocks cross-border orders while it is null or empty.
     */
    private List<GoodsItem> goodsItems;
    /**
     * Per-piece items for multi-piece orders. Typing a new piece count replaces it with an empty
     * list, unless the change came from the AddCommodityFragment callback.
     */
    private List<CommodityItem> commodityItems = new ArrayList<>();
    // 已带两位小数的重量
    private String rex = "^\\d*\\.\\d{2}";

    /**
     * 是否只是修改件数，*为true
     */
    private boolean hasPiecesFlag = false;

    /**
     * Updates the service label and the account row for the known types, then publishes the type.
     * It also shows the COD row only for types 0 and 5, and the insurance row only for types 4 and
     * 5. For example, TYPE_INSURE_COD (5) shows all three rows. An unknown value leaves the label
     * and account row unchanged but still hides the COD and insurance rows.
     */
    @Override
    public void setPackageServiceType(int type) {
        this.mPackageServiceType = type;
        switch (mPackageServiceType) {
//            COD: OrderType=0
            case TYPE_COD:
                mBinding.deliverPendingAccountFl.setVisibility(View.VISIBLE);
                mBinding.deliverPackageServiceTv.setText(R.string.cod);
                break;
//            PK: OrderType=1
            case TYPE_NORMAL:
                mBinding.deliverPendingAccountFl.setVisibility(View.GONE);
                mBinding.deliverPackageServiceTv.setText(R.string.ordinary);
                break;
//            CN: OrderType=4
            case TYPE_INSURE:
                mBinding.deliverPendingAccountFl.setVisibility(View.GONE);
                mBinding.deliverPackageServiceTv.setText(R.string.insured);
                break;
//            CC:OrderType=5
            case TYPE_INSURE_COD:
                mBinding.deliverPendingAccountFl.setVisibility(View.VISIBLE);
                mBinding.deliverPackageServiceTv.setText(R.string.cod_insured);
                break;
            default:
                break;
        }
        // Published before the row visibility changes so that observers of the shared model see
        // the current service type; this needs deliveryModel, so onCreate must have run.
        deliveryModel.packageServiceLiveData.setValue(mPackageServiceType);
        mBinding.deliverCodFl.setVisibility(mPackageServiceType == TYPE_COD || mPackageServiceType == TYPE_INSURE_COD ? View.VISIBLE : View.GONE);
        mBinding.deliverInsureFl.setVisibility(mPackageServiceType == TYPE_INSURE || mPackageServiceType == TYPE_INSURE_COD ? View.VISIBLE : View.GONE);
    }

    /**
     * The ViewModel is fetched here rather than in initView because initView's setup calls
     * setPackageServiceType, which writes to deliveryModel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.delivery));
        setContentView(R.layout.step_delivery_fragment);
        // Scoping to the activity gives every fragment of that activity the same DeliveryModel
        // instance, so the values published here are visible to them.
        deliveryModel = ViewModelProviders.of(getActivity()).get(DeliveryModel.class);
    }

    /**
     * Called by the popup when a time slot is chosen. It stores the slot and replaces the
     * placeholder with "start~end" in black.
     */
    @Override
    public void setPickTime(AppointTime appointTime) {
        this.mAppointTime = appointTime;
        mBinding.deliveryAppointmentTimeTv.setTextColor(getColor(R.color.black));
        mBinding.deliveryAppointmentTimeTv.setText(mAppointTime.getStartTime() + "~" + mAppointTime.getEndTime());
    }

    /**
     * Shows the bank name and a masked account ending with the last four characters of banknumber,
     * for example "1234567890" becomes "***7890". banknumber must have at least four characters,
     * or substring throws.
     */
    @Override
    public void setCodInfo(CodAccount codAccount) {
        mCodAccount = codAccount;
        mBinding.deliverPendingAccountTv.setTextColor(getColor(R.color.black));
        mBinding.deliverPendingAccountTv.setText(codAccount.bankname + " " + getString(R.string.tail_number) + " ***" + codAccount.banknumber.substring(codAccount.banknumber.length() - 4));
    }


    /**
     * Opens NewAccountFragment. When it reports true, the popup, if already created, reloads its
     * COD account data so the new account can be picked.
     */
    @Override
    public void createNewAccount() {
        new NewAccountFragment().setCallback(new BestFragment.ViewCallback<Boolean>() {
            @Override
            public void onViewCallback(Boolean codCallBack) {
                if (codCallBack) {
                    if (deliveryPopuWindow != null) {
                        deliveryPopuWindow.getCodData();
                    }
                }

            }
        }).show(getActivity());
    }


    /**
     * Text passed in is trimmed before display; a null remark would throw.
     */
    @Override
    public void setRemarks(String remark) {
        mBinding.deliveryRemarksTv.setText(remark.trim());
    }

    /**
     * The four fixed province ids against which the sender's provinceid is matched in
     * refreshBankokPick to decide whether pickup is offered.
     */
    private List<Integer> mBankokProvincesId;

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.text_loading);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * Trims the note before showing it; getExpressOrder and getExpressOrderNew later read the note
     * back from this view.
     */
    @Override
    public void setNote(String note) {
        mBinding.deliveryNoteTv.setText(note.trim());
    }

    /**
     * 更改弹出窗背景的透明度
     *
     * @param alpha
     */
    private void changeAlpha(float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Setup order matters here. The popup is built before any click can open it. The watchers are
     * attached before weightEt gets its initial text, so that text is published. The click list at
     * the end fixes the positions that click() switches on.
     */
    @Override
    protected void initView() {
        super.initView();
        hasCreate = true;
        // Fills the step label with "3" through the step_formart format string and renders it as
        // HTML.
        mBinding.deliveryStepTv.setText(Html.fromHtml(String.format(getString(R.string.step_formart), "3")));
        initWeightHint();
        preloadBangkokIds();
        initDeliveyPopWindow();
        initDeliveryWay();
        initPiecesServiceView();
        initPackServiceView();
        // The weight filter looks at the current text, not the result. It drops a two-decimal
        // value pasted into an empty field, a leading ".", and any insertion once the text already
        // has two decimals. Example: "3.5" plus "0" is accepted as "3.50", and every later
        // insertion is dropped.
        mBinding.weightEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (mBinding.weightEt.getText().toString().isEmpty() && source.toString().matches(rex)) {
                    return "";
                }
                if (source.toString().equals(".") && mBinding.weightEt.getText().toString().isEmpty()) {
                    return "";
                }
                if (!mBinding.weightEt.getText().toString().isEmpty() && mBinding.weightEt.getText().toString().contains(".") && mBinding.weightEt.getText().toString().matches(rex)) {
                    return "";
                }
                return source;
            }
        }});
        // Empty text publishes 0 and a lone "." is ignored. Cross-border weight above 100 is
        // rewritten to "100". Domestic weight shows the overweight tip above 50 and is rewritten
        // to "500" above 500. Each rewrite re-enters this watcher with the capped value, which is
        // then published.
        mBinding.weightEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    deliveryModel.weightLiveData.setValue(0F);
                    checkInsureLimit();
                    return;
                }
                if (".".contentEquals(charSequence)) return;
                if (isCrossBorder) {
                    if (Float.parseFloat(charSequence.toString()) > 100) {
                        mBinding.weightEt.setText("100");
                        // setSelection(3) places the cursor at the end of the three-character
                        // "100"; the same holds for "500" below.
                        mBinding.weightEt.setSelection(3);
                        return;
                    }
                } else {
                    // Recomputed on each domestic weight change so the insurance ceiling and
                    // goodsType follow the current commodity text.
                    checkInsureLimit();
                    if (Float.parseFloat(charSequence.toString()) > 50) {
                        mBinding.tvTipOverWeight.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvTipOverWeight.setVisibility(View.GONE);
                    }

                    if (Float.parseFloat(charSequence.toString()) > 500) {
                        mBinding.weightEt.setText("500");
                        mBinding.weightEt.setSelection(3);
                        return;
                    }
                }
                deliveryModel.weightLiveData.setValue(Float.valueOf(charSequence.toString()));
            }
        });
        // Setting the initial text fires the watcher above, so weightLiveData starts at 0.5
        // instead of staying unset.
        mBinding.weightEt.setText("0.5");


        // Blocks a "0" typed into an empty insured-value field so the amount cannot start with
        // zero.
        mBinding.deliveryInsureEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (mBinding.deliveryInsureEt.getText().toString().isEmpty() && source.toString().equals("0")) {
                    return "";
                }
                return source;
            }
        }});
        // Empty text returns without publishing. A value above insureMaxLimit (15000 or 30000,
        // from checkInsureLimit) is rewritten to the limit. Example: 20000 with a limit of 15000
        // becomes "15000", the watcher runs again, and 15000 is published.
        mBinding.deliveryInsureEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() == 0) {
                    return;
                }
                if (Float.parseFloat(charSequence.toString()) > insureMaxLimit) {
                    mBinding.deliveryInsureEt.setText(String.valueOf(insureMaxLimit));
                    // Both possible limits have five digits, so index 5 puts the cursor at the end
                    // of the rewritten text.
                    mBinding.deliveryInsureEt.setSelection(5);
                    return;
                }
                deliveryModel.insValueLiveData.setValue(Float.valueOf(charSequence.toString()));
            }
        });

        // Blocks a leading "0" in the COD amount, the same way as for the insured value.
        mBinding.deliveryCodEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (mBinding.deliveryCodEt.getText().toString().isEmpty() && source.toString().equals("0")) {
                    return "";
                }
                return source;
            }
        }});
        // Caps the COD amount at COD_LIMIT by rewriting the text to "50000", which re-enters this
        // watcher and publishes 50000.
        mBinding.deliveryCodEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() == 0) {
                    return;
                }
                if (Float.parseFloat(charSequence.toString()) > COD_LIMIT) {
                    mBinding.deliveryCodEt.setText("50000");
                    mBinding.deliveryCodEt.setSelection(5);
                    return;
                }
                deliveryModel.codValueLiveData.setValue(Float.valueOf(charSequence.toString()));
            }
        });

        // Blocks a leading "0" so the piece count starts at 1 or more.
        mBinding.deliveryPiecesEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (mBinding.deliveryPiecesEt.getText().toString().isEmpty() && source.toString().equals("0")) {
                    return "";
                }
                return source;
            }
        }});
        // Empty text or "1" switches to single-package mode. It clears COD, insured value, account
        // and commodity data, resets both popup sections and the service type to normal, and
        // publishes piece mode 0. Any other count switches to multi-piece mode: per-order services
        // and weight are hidden, the goods-add row is shown, and piece mode 1 is published.
        mBinding.deliveryPiecesEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() == 0 || charSequence.toString().equals("1")) {
                    mBinding.deliverPackageServiceCl.setVisibility(View.VISIBLE);
                    mBinding.deliveryCodEt.setText("");
                    mBinding.deliveryInsureEt.setText("");
                    mCodAccount=null;
                    mBinding.deliverPendingAccountTv.setText("");
                    mBinding.llGoodsAdd.setVisibility(View.GONE);
                    setPackageServiceType(TYPE_NORMAL);
                    deliveryPopuWindow.reset(DeliveryPopuWindow.TYPE_PENDING_ACCOUNT);
                    deliveryPopuWindow.reset(DeliveryPopuWindow.TYPE_PACKAGE_SERVICE);
                    mBinding.weightLl.setVisibility(View.VISIBLE);
                    mBinding.commodityInfoCl.setVisibility(View.VISIBLE);
                    mBinding.commodityInfoTv.setText("");
                    commodityItems = new ArrayList<>();
                    hasPiecesCod = false;
                    deliveryModel.piecesModeLiveData.setValue(0);
                } else {
                    mBinding.deliverPackageServiceCl.setVisibility(View.GONE);
                    mBinding.deliverCodFl.setVisibility(View.GONE);
                    mBinding.deliverInsureFl.setVisibility(View.GONE);
                    mBinding.deliverPendingAccountFl.setVisibility(View.GONE);
                    mBinding.llGoodsAdd.setVisibility(View.VISIBLE);
                    mBinding.weightLl.setVisibility(View.GONE);
                    mBinding.commodityInfoCl.setVisibility(View.GONE);
                    deliveryModel.piecesModeLiveData.setValue(1);
                    // When the change came from the AddCommodityFragment callback, the returned
                    // items are kept. Otherwise the typed count is published as the piece fee
                    // input and any earlier items are dropped.
                    if (hasPiecesFlag) {
                        hasPiecesFlag = false;
                    } else {
                        deliveryModel.PiecesFeeLiveData.setValue(Integer.valueOf(charSequence.toString()));
                        commodityItems = new ArrayList<>();
                        hasPiecesCod = false;
                    }
                }
                // Runs after the mode handling. Example: typing "12" first publishes 12 as the
                // piece count, then the text becomes "10", and the watcher runs again with 10.
                if (charSequence.length() != 0 && Float.parseFloat(charSequence.toString()) > 10) {
                    mBinding.deliveryPiecesEt.setText("10");
                    mBinding.deliveryPiecesEt.setSelection(2);
                    return;
                }
            }
        });

        // List order defines the positions passed to click(): 0 package service, 1 pickup time, 2
        // remarks, 3 COD account, 4 note, 5 goods declaration, 6 add commodity, 7 commodity info.
        // Reordering it requires changing the switch too.
        setOnClickListener(Arrays.asList(mBinding.deliverPackageServiceLl
                , mBinding.deliveryTimeLL
                , mBinding.deliverRemarksLl
                , mBinding.deliverPendingAccountFl
                , mBinding.deliverNoteLl
                , mBinding.llGoodsDeclaration
                , mBinding.llGoodsAdd
                , mBinding.commodityInfoLl
        ), new BestFragment.ViewCallback<Integer>() {
            @Override
            public void onViewCallback(Integer position) {
                click(position);
            }

        });
    }

    /**
     * Shows the allowed weight range that matches the cap applied by the weight watcher for the
     * current isCrossBorder value.
     */
    private void initWeightHint() {
        if (isCrossBorder) {
            mBinding.weightEt.setHint("(1-100)");
        } else {
            mBinding.weightEt.setHint("(0-500)");
        }
    }

    /**
     * Resets the service type to normal and hooks the info icon for the pieces service to its
     * explanatory popup.
     */
    private void initPiecesServiceView() {
        setPackageServiceType(TYPE_NORMAL);
        mBinding.stepDeliveryPiecesInfoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(DeliveryPopuWindow.TYPE_PIECES_SERVICE_INFO);
            }
        });
    }

    /**
     * Resets the service type to normal and hooks the package-service info icon to its explanatory
     * popup.
     */
    private void initPackServiceView() {
        setPackageServiceType(TYPE_NORMAL);
        mBinding.stepDeliveryServiceInfoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(DeliveryPopuWindow.TYPE_PACKAGE_SERVICE_INFO);
            }
        });
    }

    /**
     * The two checkboxes act as a radio pair. Checking one unchecks the other, disables itself so
     * it cannot be unchecked directly, and sets shippingMethod. The appointment-time row is shown
     * only for pickup. Unchecked events are ignored.
     */
    private void initDeliveryWay() {
        mBinding.pickupCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.deliverAppointmentTimeFl.setVisibility(View.VISIBLE);
                    mBinding.dropOffCb.setChecked(false);
                    shippingMethod = ShippingMethod.APPOINTMENT;
                    mBinding.pickUpTvLabel.setTextColor(getColor(R.color.c_2C2424));
                    mBinding.dropOffTvLabel.setTextColor(getColor(R.color.c_8e8989));

                    // Disabling the checked box keeps the user from clearing it by tapping, which
                    // would leave neither method selected.
                    mBinding.pickupCb.setEnabled(false);
                    mBinding.dropOffCb.setEnabled(true);

                }
            }
        });
        mBinding.dropOffCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.deliverAppointmentTimeFl.setVisibility(View.GONE);
                    mBinding.pickupCb.setChecked(false);
                    shippingMethod = ShippingMethod.SELF;
                    mBinding.pickUpTvLabel.setTextColor(getColor(R.color.c_8e8989));
                    mBinding.dropOffTvLabel.setTextColor(getColor(R.color.c_2C2424));
                    mBinding.pickupCb.setEnabled(true);
                    mBinding.dropOffCb.setEnabled(false);

                }
            }
        });
    }

    /**
     * The popup receives this fragment as its DeliveryListener; its dismiss listener undoes the
     * dimming from showPopupWindow.
     */
    private void initDeliveyPopWindow() {
        deliveryPopuWindow = new DeliveryPopuWindow(getActivity(), this);
        deliveryPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1f);
            }
        });
    }

    /**
     * Fills the province list and applies it at once. Without a sender, refreshBankokPick returns
     * false and changes nothing.
     */
    private void preloadBangkokIds() {
        mBankokProvincesId = Arrays.asList(62357, 62590, 62648, 62707);
        refreshBankokPick();
    }

    /**
     * Returns false without touching the UI or canPickup when the sender or list is missing. On a
     * match, pickup becomes allowed and the time row is clickable with its text cleared. Otherwise
     * canPickup turns false, the row stops responding and an explanatory message replaces the
     * time.
     */
    private boolean refreshBankokPick() {
        if (mSelectedSender == null || mBankokProvincesId == null) return false;
        for (Integer provinceId : mBankokProvincesId) {
            if (provinceId.intValue() == mSelectedSender.provinceid) {
                canPickup = true;
                mBinding.deliveryAppointmentTimeTv.setText("");
                mBinding.deliverTimeIv.setVisibility(View.VISIBLE);
                mBinding.deliveryTimeLL.setClickable(true);
                return true;
            }
        }
        mBinding.deliveryTimeLL.setClickable(false);
        canPickup = false;
        mBinding.deliveryAppointmentTimeTv.setText(R.string.out_bankok_pickinfo);
        mBinding.deliverTimeIv.setVisibility(View.GONE);
        return false;
    }

    /**
     * @param position 被点击的view在点击列表中的位置
     */
    private void click(Integer position) {
        switch (position) {

            case 0:
                showPopupWindow(DeliveryPopuWindow.TYPE_PACKAGE_SERVICE);
                break;
            case 1:
                if (mBankokProvincesId == null) {
                    mBankokProvincesId = Arrays.asList(62357, 62590, 62648, 62707);
                    if (refreshBankokPick())
                        showPopupWindow(DeliveryPopuWindow.TYPE_DELIVERY_TIME);
                } else
                    showPopupWindow(DeliveryPopuWindow.TYPE_DELIVERY_TIME);
                break;
            case 2:
                new RemarkDialogFragment().setDataAndCallBack(mBinding.deliveryRemarksTv.getText().toString(), new BestFragment.ViewCallback<String>() {
                    @Override
                    public void onViewCallback(String data) {
                        mBinding.deliveryRemarksTv.setText(data);
                    }
                }).showAsDialog(getActivity());
                break;
            case 3:
                showPopupWindow(DeliveryPopuWindow.TYPE_PENDING_ACCOUNT);
                break;
            case 4:
                new NoteDialogFragment().setDataAndCallBack(mBinding.deliveryNoteTv.getText().toString(), new BestFragment.ViewCallback<String>() {
                    @Override
                    public void onViewCallback(String data) {
                        mBinding.deliveryNoteTv.setText(data);
                    }
                }).showAsDialog(getActivity());
                break;
            case 5:
                // Passes the current goods list and the receiver's country index;
                // mSelectedReceiver must already be set. The callback stores the new list and
                // shows the item count and insured total.
                new GoodsDeclarationFragment().setItemList(goodsItems,1).setFinishCallBack(CountryEnum.indexOf(mSelectedReceiver.addresseecountryname), new BestFragment.ViewCallback<List<GoodsItem>>() {
                    @Override
                    public void onViewCallback(List<GoodsItem> data) {
                        goodsItems = data;
                        int count = data.size();
                        int insAmount = 0;
                        for (GoodsItem item : data) {
                            // Each line adds its insured value times its quantity. Example: items
                            // 100 × 2 and 50 × 1 give 250, so the total row is shown.
                            insAmount += item.insuredvalue * item.productamout;
                        }
                        mBinding.tvGoodsCount.setText(String.format(getString(R.string.place_holder_number_of_goods), count));
                        if (insAmount > 0) {
                            mBinding.llInsAmount.setVisibility(View.VISIBLE);
                            mBinding.tvInsAmount.setText(insAmount + getString(R.string.text_amount_unit));
                        } else {
                            mBinding.llInsAmount.setVisibility(View.GONE);
                        }
                    }
                }).show(getActivity());
                break;
            case 6:
                // Passes the current items and the typed piece count, which must be numeric. The
                // returned items replace commodityItems, and the returned fee is posted to the
                // model.
                new AddCommodityFragment().setItemList(commodityItems, Integer.parseInt(mBinding.deliveryPiecesEt.getText().toString())).setFinishCallBack(CountryEnum.indexOf(mSelectedReceiver.addresseecountryname), new BestFragment.ViewCallback<AddCommodityResponse>() {
                    @Override
                    public void onViewCallback(AddCommodityResponse data) {
                        commodityItems = data.commodityItems;
                        deliveryModel.feeLiveData.postValue(data.postFeeNewResponse);
                        // Set before writing the item count so the pieces watcher keeps these
                        // items instead of clearing them.
                        hasPiecesFlag=true;
                        mBinding.deliveryPiecesEt.setText("" + commodityItems.size());
                        boolean hasCod = false;
                        for (CommodityItem item : commodityItems) {
                            if (item.CodValue > 0) {
                                hasCod = true;
                                break;
                            }
                        }
                        hasPiecesCod = hasCod;
                        if (hasPiecesCod)
                            mBinding.deliverPendingAccountFl.setVisibility(View.VISIBLE);
                        // Publishes the service type that DeliveryModel derives from the returned
                        // items, not mPackageServiceType, which is unchanged here.
                        deliveryModel.packageServiceLiveData.setValue(deliveryModel.getOrderType(commodityItems));
                    }
                }).show(getActivity());
                break;
            case 7:
                // After the commodity text is edited, the insurance ceiling and goodsType are
                // recomputed, since both depend on that text.
                new CommodityDialogFragment().setDataAndCallBack(mBinding.commodityInfoTv.getText().toString(), new BestFragment.ViewCallback<String>() {
                    @Override
                    public void onViewCallback(String data) {
                        mBinding.commodityInfoTv.setText(data);
                        checkInsureLimit();
                    }
                }).showAsDialog(getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * Start values are 10 and 15000. checkInsureLimit later sets the minimum to 0 and the maximum
     * to 15000 or 30000. Only the maximum is enforced; the minimum appears only in hints and
     * toasts.
     */
    private int insureMinLimit = 10, insureMaxLimit = 15000;
    /**
     * Set to 1 when the commodity text equals the commodity_type_one string, otherwise -1. It is
     * published to the model and sent as goodsType in ExpressOrderNew.
     */
    private int goodsType = -1;

    /**
     * Compares the trimmed commodity text with the commodity_type_one string. A match raises the
     * insured-value ceiling to 30000 and sets goodsType 1; anything else keeps 15000 and sets -1.
     * Either way the hint and the model are updated.
     */
    private void checkInsureLimit() {
        if (mBinding.commodityInfoTv.getText().length() != 0
                && getString(R.string.commodity_type_one).equals(mBinding.commodityInfoTv.getText().toString().trim())) {
            insureMinLimit = 0;
            insureMaxLimit = 30000;
            mBinding.deliveryInsureEt.setHint(String.format(getString(R.string.insurance_limit_hint), insureMinLimit, insureMaxLimit));
            goodsType = 1;
            deliveryModel.goodsTypeLiveData.setValue(goodsType);
        } else {
            goodsType = -1;
            insureMinLimit = 0;
            insureMaxLimit = 15000;
            deliveryModel.goodsTypeLiveData.setValue(goodsType);
            mBinding.deliveryInsureEt.setHint(String.format(getString(R.string.insurance_limit_hint), insureMinLimit, insureMaxLimit));
        }
    }

    /**
     * Validates in a fixed order and stops with a toast at the first failure: sender, receiver,
     * COD amount in 10..50000 and account for COD types, account for pieces with COD, insured
     * value within the ceiling for insured types, goods for cross-border receivers, then
     * appointment time. Sender and receiver are stored even when null.
     */
    public void getOrderInfo(Sender sender, Receiver receiver) {
        // Without a parent fragment nothing happens, since the finished order is handed to the
        // parent as a DeliveryViewFragment.
        if (getParentFragment() == null) return;
        mSelectedSender = sender;
        mSelectedReceiver = receiver;
        if (sender == null) {
            toast(getString(R.string.please_chose_sender_info));
            return;
        }
        if (receiver == null) {
            toast(getString(R.string.please_chose_receiver_info));
            return;
        }
        if (mPackageServiceType == TYPE_COD || mPackageServiceType == TYPE_INSURE_COD) {
            if (mBinding.deliveryCodEt.getText().length() == 0) {
                toast(getString(R.string.cod_hint));
                return;
            } else {
                int cod = Integer.parseInt(mBinding.deliveryCodEt.getText().toString());
                // Example: 5 is rejected as below 10, and 60000 as above COD_LIMIT; both show the
                // same hint.
                if (cod > COD_LIMIT || cod < 10) {
                    toast(getString(R.string.cod_hint));
                    return;
                }
            }
            if (mCodAccount == null) {
                toast(getString(R.string.please_chose_account_info));
                return;
            }
        }
        if (hasPiecesCod && mCodAccount == null) {
            toast(getString(R.string.please_chose_account_info));
            return;
        }
        if (mPackageServiceType == TYPE_INSURE || mPackageServiceType == TYPE_INSURE_COD) {

            if (mBinding.deliveryInsureEt.getText().length() == 0) {
                toast(String.format(getString(R.string.insurance_limit_hint), insureMinLimit, insureMaxLimit));
                return;
            } else {
                int cod = Integer.parseInt(mBinding.deliveryInsureEt.getText().toString());
                if (cod > insureMaxLimit) {
                    toast(String.format(getString(R.string.insurance_limit_hint), insureMinLimit, insureMaxLimit));
                    return;
                }
            }
        }
        if (mSelectedReceiver.isCrossBorder) {
            if (goodsItems == null || goodsItems.isEmpty()) {
                toast(getString(R.string.tip_input_goods_detail));
                return;
            }
        }
        // A time is required only when pickup is chosen and the sender's province allows pickup;
        // otherwise the builders skip the collection times.
        if (shippingMethod.type == 1 && canPickup && mAppointTime == null) {
            toast(getString(R.string.please_chose_appointment_time));
            return;
        }
        if (isCrossBorder) {
            ((DeliveryViewFragment) getParentFragment()).toCreateOrder(getExpressOrder());
        } else {
            checkNeedIntercept();
        }

    }

    /**
     * Domestic-only checks before building the order. Weight above 50 is refused while no insured
     * value has ever been published. A visible weight field must not be empty, and a visible
     * commodity row must not be empty or blank. In multi-piece mode, every commodity item needs a
     * GoodsName.
     */
    private void checkNeedIntercept() {
        Float ss = deliveryModel.weightLiveData.getValue();
        // insValueLiveData stays null until an insured value is typed, so for example 60 with no
        // insured value entered is blocked with the overweight tip.
        if (ss != null && ss > 50 // 大于50
                && deliveryModel.insValueLiveData.getValue() == null//并且未使用保价
        ) {
            toast(R.string.tip_overweight);
            return;
        }
        if (mBinding.weightLl.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(mBinding.weightEt.getText().toString().trim())) {
            toast(R.string.please_enter_weight);
            return;
        }
        if (mBinding.commodityInfoCl.getVisibility() == View.VISIBLE
                && mBinding.commodityInfoTv.getText().length() == 0) {
            toast(R.string.tip_commodity_info);
            return;
        }
        if (mBinding.commodityInfoCl.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(mBinding.commodityInfoTv.getText().toString().trim())) {
            toast(R.string.tip_commodity_info);
            return;
        }
        if (mBinding.llGoodsAdd.getVisibility() == View.VISIBLE) {
            if (commodityItems.isEmpty()) {
                toast(R.string.tip_commodity_info);
                return;
            }
            for (CommodityItem item : commodityItems) {
                if (item.GoodsName == null || item.GoodsName.isEmpty()) {
                    toast(R.string.tip_commodity_info);
                    return;
                }
            }
        }
        ((DeliveryViewFragment) getParentFragment()).toCreateOrderNew(getExpressOrderNew());

    }

    // 拦截弹窗
    private void showInterCeptDialog(String msg) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.intercept_dialog, null);
        final Dialog dialog = DialogUtils.showDialogNormal(getActivity(), view, false);
        TextView contentTV = (TextView) view.findViewById(R.id.interceptContentTv);
        contentTV.setText(msg);
        view.findViewById(R.id.positive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the message with two buttons: the negative one only dismisses, and the positive one
     * builds an ExpressOrder, hands it to the parent, then dismisses.
     */
    private void showWarningDialog(String msg) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.warning_dialog, null);
        final Dialog dialog = DialogUtils.showDialogNormal(getActivity(), view, false);
        TextView contentTV = (TextView) view.findViewById(R.id.warningContentTv);
        contentTV.setText(msg);
        view.findViewById(R.id.negative_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.positive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DeliveryViewFragment) getParentFragment()).toCreateOrder(getExpressOrder());
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies sender and receiver fields, note, remark (only if not empty), service type and send
     * type. Collection times are added for pickup when allowed, COD and bank data for COD types,
     * and the insured value for insured types. For cross-border receivers it also adds the goods,
     * their count and the insured total.
     */
    private ExpressOrder getExpressOrder() {
        ExpressOrder expressOrder = new ExpressOrder();
        expressOrder.isprotocol = false;
        expressOrder.sendername = mSelectedSender.SenderName;
        expressOrder.senderphone = mSelectedSender.SenderPhone;
        expressOrder.senderpostcode = mSelectedSender.SenderPostcode;
        expressOrder.senderprovname = mSelectedSender.province;
        expressOrder.senderprovid = mSelectedSender.provinceid;
        expressOrder.sendercountyname = mSelectedSender.city;
        expressOrder.sendercountyid = mSelectedSender.cityId;
        expressOrder.sendersubcountyname = mSelectedSender.country;
        expressOrder.sendersubcountyid = mSelectedSender.countryid;
        expressOrder.senderaddress = mSelectedSender.SenderAddressDetail;
        expressOrder.senderlicencetype = mSelectedSender.SenderLicenceType;
        expressOrder.senderlicencenumber = mSelectedSender.SenderLicenceNumber;
        expressOrder.addresseename = mSelectedReceiver.ReceiverName;
        expressOrder.addresseephone = mSelectedReceiver.ReceiverPhone;
        expressOrder.addresseepostcode = mSelectedReceiver.ReceiverPostcode;
        expressOrder.addresseeprovname = mSelectedReceiver.province;
        expressOrder.addresseeprovid = mSelectedReceiver.provinceid;
        expressOrder.addresseecountyname = mSelectedReceiver.city;
        expressOrder.addresseecountyid = mSelectedReceiver.cityid;
        expressOrder.addresseesubcountyname = mSelectedReceiver.country;
        expressOrder.addresseesubcountyid = mSelectedReceiver.countryid;
        expressOrder.shippingaddress = mSelectedReceiver.ReceiverAddressDetail;
        expressOrder.saveSenderInfo = mSelectedSender.isSaveAddress;
        expressOrder.saveAddresseeInfo = mSelectedReceiver.isSaveAddress;
        expressOrder.addresseeparseid = mSelectedReceiver.parseid;
        expressOrder.senderparseid = mSelectedSender.parseid;
        expressOrder.note = mBinding.deliveryNoteTv.getText().toString();
        if (mBinding.deliveryRemarksTv.getText().toString().isEmpty() == false)
            expressOrder.remark = mBinding.deliveryRemarksTv.getText().toString();
        expressOrder.ordertype = mPackageServiceType;
        expressOrder.sendtype = shippingMethod.type;
        if (expressOrder.sendtype == 1 && canPickup) {
            // mAppointTime is non-null here only because getOrderInfo refuses the same condition
            // without a chosen time.
            expressOrder.collectstarttime = mAppointTime.getStartTimeFormart();
            expressOrder.collectendtime = mAppointTime.getEndTimeFormat();
        }
        if (mPackageServiceType == TYPE_COD || mPackageServiceType == TYPE_INSURE_COD) {
            // Double.valueOf needs non-empty text, which getOrderInfo checks for COD types;
            // mCodAccount is likewise checked there.
            expressOrder.codvalue = Double.valueOf(mBinding.deliveryCodEt.getText().toString());
            expressOrder.bankcode = mCodAccount.openbankcode;
            expressOrder.bankcardno = mCodAccount.banknumber;
            expressOrder.bankcardowner = mCodAccount.openaccount;
        }
        if (mPackageServiceType == TYPE_INSURE || mPackageServiceType == TYPE_INSURE_COD) {
            // getOrderInfo already checked that this text is non-empty for insured types.
            expressOrder.insuredvalue = Double.valueOf(mBinding.deliveryInsureEt.getText().toString());

        }

        expressOrder.weight = deliveryModel.weightLiveData.getValue();
        if (mSelectedReceiver.isCrossBorder) {
            expressOrder.goodlist = goodsItems;
            expressOrder.isCrossBorder = isCrossBorder;
            expressOrder.addresseecountryname = mSelectedReceiver.addresseecountryname;
            expressOrder.addresseelicencenumber = mSelectedReceiver.addresseelicencenumber;
            expressOrder.addresseelicencefronurl = mSelectedReceiver.addresseelicencefronurl;
            expressOrder.addresseelicencebackurl = mSelectedReceiver.addresseelicencebackurl;
            int insAmount = 0;
            // Same total as the goods declaration callback: insured value times quantity summed
            // over all lines.
            for (GoodsItem item : goodsItems) {
                int productamout = item.productamout;
                insAmount += item.insuredvalue * item.productamout;
            }
            expressOrder.goodsum = goodsItems.size();
            expressOrder.insuredtotalvalue = insAmount;
        }
        return expressOrder;
    }

    /**
     * Builds the domestic order. The base fields match getExpressOrder, plus the commodity text as
     * GoodsName and goodsType. For more than one package, the per-item values then replace weight,
     * COD, insured value and order type.
     */
    private ExpressOrderNew getExpressOrderNew() {
        ExpressOrderNew expressOrder = new ExpressOrderNew();
        expressOrder.isprotocol = false;
        expressOrder.sendername = mSelectedSender.SenderName;
        expressOrder.senderphone = mSelectedSender.SenderPhone;
        expressOrder.senderpostcode = mSelectedSender.SenderPostcode;
        expressOrder.senderprovname = mSelectedSender.province;
        expressOrder.senderprovid = mSelectedSender.provinceid;
        expressOrder.sendercountyname = mSelectedSender.city;
        expressOrder.sendercountyid = mSelectedSender.cityId;
        expressOrder.sendersubcountyname = mSelectedSender.country;
        expressOrder.sendersubcountyid = mSelectedSender.countryid;
        expressOrder.senderaddress = mSelectedSender.SenderAddressDetail;
        expressOrder.senderlicencetype = mSelectedSender.SenderLicenceType;
        expressOrder.senderlicencenumber = mSelectedSender.SenderLicenceNumber;
        expressOrder.addresseename = mSelectedReceiver.ReceiverName;
        expressOrder.addresseephone = mSelectedReceiver.ReceiverPhone;
        expressOrder.addresseepostcode = mSelectedReceiver.ReceiverPostcode;
        expressOrder.addresseeprovname = mSelectedReceiver.province;
        expressOrder.addresseeprovid = mSelectedReceiver.provinceid;
        expressOrder.addresseecountyname = mSelectedReceiver.city;
        expressOrder.addresseecountyid = mSelectedReceiver.cityid;
        expressOrder.addresseesubcountyname = mSelectedReceiver.country;
        expressOrder.addresseesubcountyid = mSelectedReceiver.countryid;
        expressOrder.shippingaddress = mSelectedReceiver.ReceiverAddressDetail;
        expressOrder.addresseeparseid = mSelectedReceiver.parseid;
        expressOrder.senderparseid = mSelectedSender.parseid;
        expressOrder.saveSenderInfo = mSelectedSender.isSaveAddress;
        expressOrder.saveAddresseeInfo = mSelectedReceiver.isSaveAddress;
        expressOrder.note = mBinding.deliveryNoteTv.getText().toString();
        expressOrder.GoodsName = mBinding.commodityInfoTv.getText().toString();
        expressOrder.goodsType = goodsType;
        if (mBinding.deliveryRemarksTv.getText().toString().isEmpty() == false)
            expressOrder.remark = mBinding.deliveryRemarksTv.getText().toString();
        expressOrder.ordertype = mPackageServiceType;
        expressOrder.sendtype = (shippingMethod.type);
        if (expressOrder.sendtype == 1 && canPickup) {
            expressOrder.collectstarttime = mAppointTime.getStartTimeFormart();
            expressOrder.collectendtime = mAppointTime.getEndTimeFormat();
        }
        if (mPackageServiceType == TYPE_COD || mPackageServiceType == TYPE_INSURE_COD) {
            expressOrder.codvalue = Double.valueOf(mBinding.deliveryCodEt.getText().toString());
            expressOrder.bankcode = mCodAccount.openbankcode;
            expressOrder.bankcardno = mCodAccount.banknumber;
            expressOrder.bankcardowner = mCodAccount.openaccount;
        }
        if (mPackageServiceType == TYPE_INSURE || mPackageServiceType == TYPE_INSURE_COD) {
            expressOrder.insuredvalue = Double.valueOf(mBinding.deliveryInsureEt.getText().toString());

        }
        expressOrder.weight = deliveryModel.weightLiveData.getValue();
        // The item list is used only when it holds at least two items. Otherwise the piece count
        // comes from the text, with empty meaning 1. A count above 1 then gets that many blank
        // items, for example "3" gives three new CommodityItem objects.
        if (commodityItems != null && !commodityItems.isEmpty() && commodityItems.size() != 1) {
            expressOrder.packagesum = commodityItems.size();
            expressOrder.goodlist = commodityItems;
        } else {
            expressOrder.packagesum = mBinding.deliveryPiecesEt.getText().length() == 0 ? 1 : Integer.valueOf(mBinding.deliveryPiecesEt.getText().toString());
            if (expressOrder.packagesum > 1) {
                commodityItems = new ArrayList<>();
                for (int i = expressOrder.packagesum; i > 0; i--) {
                    CommodityItem item = new CommodityItem();
                    commodityItems.add(item);
                }
                expressOrder.goodlist = commodityItems;
            }
        }
        // For multi-piece orders, the weights, COD and insured values are summed and each item is
        // numbered from "1". Example: COD 100 and 0 with insured 0 and 200 give COD 100 and
        // insured 200, so the order type becomes TYPE_INSURE_COD.
        if (expressOrder.packagesum > 1) {
            float wei = 0f, cod = 0f, ins = 0f;
            int i = 1;
            for (CommodityItem item : commodityItems) {
                wei += item.GoodsWeight;
                cod += item.CodValue;
                ins += item.InsuredValue;
                item.RowNo = "" + i;
                i++;
            }
            expressOrder.weight = wei;
            expressOrder.codvalue = (double) cod;
            expressOrder.insuredvalue = (double) ins;
            if (cod > 0 && ins > 0)
                expressOrder.ordertype = TYPE_INSURE_COD;
            else if (cod > 0)
                expressOrder.ordertype = TYPE_COD;
            else if (ins > 0)
                expressOrder.ordertype = TYPE_INSURE;
            else expressOrder.ordertype = TYPE_NORMAL;
            // Bank data is attached whenever an account was chosen, even if the summed COD is 0.
            if (mCodAccount != null) {
                expressOrder.bankcode = mCodAccount.openbankcode;
                expressOrder.bankcardno = mCodAccount.banknumber;
                expressOrder.bankcardowner = mCodAccount.openaccount;
            }
        }

        return expressOrder;
    }

    /**
     * @param types 弹出的窗口指定的类型
     */
    private void showPopupWindow(int types) {
        deliveryPopuWindow.setType(types).showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        changeAlpha(0.5f);
    }

    /**
     * Chainable setter that recomputes pickup availability for the new sender; before initView
     * fills the province list, that refresh does nothing.
     */
    public StepDeliveryFragment setSelectedSender(Sender sender) {
        mSelectedSender = sender;
        refreshBankokPick();
        return this;
    }

    /**
     * Receiver must be non-null and the view must exist, since mBinding is used. Setting the piece
     * count to "1" fires the pieces watcher, which resets the service type, amounts and commodity
     * data, so every receiver change starts from a single normal package.
     */
    public StepDeliveryFragment setSelectedReceiver(Receiver receiver) {
        // The overweight tip is hidden when cross-border status flips, because the weight caps and
        // the tip apply only to domestic orders.
        if (isCrossBorder != receiver.isCrossBorder)
            mBinding.tvTipOverWeight.setVisibility(View.GONE);
        mSelectedReceiver = receiver;
        isCrossBorder = receiver.isCrossBorder;
        if (receiver.isCrossBorder) {
            mBinding.llAmountInfo.setVisibility(View.GONE);
            mBinding.llCrossInfo.setVisibility(View.VISIBLE);
            mBinding.deliveryPiecesEt.setText("1");
            mBinding.deliverPiecesLl.setVisibility(View.GONE);
            mBinding.commodityInfoCl.setVisibility(View.GONE);

        } else {
            mBinding.llAmountInfo.setVisibility(View.VISIBLE);
            mBinding.llCrossInfo.setVisibility(View.GONE);
            mBinding.deliveryPiecesEt.setText("1");
            mBinding.deliverPiecesLl.setVisibility(View.VISIBLE);
            mBinding.commodityInfoCl.setVisibility(View.VISIBLE);
        }
        initWeightHint();
        return this;
    }

    /**
     * Forwards a COD refresh to the popup when it has been created; before initView this does
     * nothing.
     */
    public void setCodRefresh() {
        if (deliveryPopuWindow != null) {
            deliveryPopuWindow.setCodRefresh();
        }
    }
}
