/*
 * Runs a delivery-order screen in three steps: a sender address form, a receiver address form,
 * then a package-spec step. All three are child fragments that showStepView swaps inside one
 * container. The current sender and receiver are kept on AppManager.get(). setSenderData and
 * setReceiveData write them there, redraw the summary cards and call
 * DeliveryModel.checkRequestEnable. Fee figures arrive through LiveData on an activity-scoped
 * DeliveryModel and are drawn by updateFeeCount or cleared by resetFee. initView chooses the first
 * step from a shared default-sender LiveData, fetching it when nothing has been requested yet.
 * toCreateOrder and toCreateOrderNew submit an order and then either close the screen or reset it
 * for another order.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.DeliveryViewBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.delivery.Booking;
import com.ixvoro.android.teddyuser.model.delivery.BusinessOrderInfo;
import com.ixvoro.android.teddyuser.model.delivery.PackageOrderResponse;
import com.ixvoro.android.teddyuser.model.express.ExpressOrder;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderNew;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.address.ChoseAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.address.StepCreateAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.fragment.main.MainFragment;
import com.ixvoro.android.teddyuser.view.web.WebviewFragment;
import com.ixvoro.android.teddyuser.view.widget.ParseDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * hideTitleView and setExpressId return this, so a caller can chain them on a new instance before
 * it is shown.
 */
public class DeliveryViewFragment extends ViewFragment<DeliveryViewBinding> {
    /**
     * Read in onCreateView to hide the title bar, and again after a successful order: true closes
     * this screen, false resets the form and keeps it open.
     */
    private boolean hideTitleView = false;
    /**
     * Static, so all instances share it. It holds the last step passed to showStepView (1 sender,
     * 2 receiver, 3 package spec), and initView sets it to -1 before any step is shown. The
     * default-sender observer in initView acts only while it is 1 or lower.
     */
    public static int STEP;
    /**
     * Built in initFm and built again by resetInfo after each order, which drops any text entered
     * for the previous order.
     */
    private StepCreateAddressFragment createSenderFm, createReceiverFm;
    private StepDeliveryFragment deliveryFm;
    /**
     * Created only once so parseLiveData never gets a second observer when initFm runs again. It
     * reads createSenderFm and createReceiverFm through the fragment each time, so it always
     * reaches the newest forms.
     */
    private Observer mObserver;
    /**
     * Filled by setParseLiveData. Type 1 goes to the sender form, type 2 to the receiver form, and
     * any other type is ignored.
     */
    private MutableLiveData<ParseDialog.ParseBean> parseLiveData = new MutableLiveData<>();
    /**
     * Kept so resetInfo can put the default sender back after an order is placed.
     */
    private Sender mDefaultSender;
    /**
     * True while the fee panel is open. feeClickFl toggles it and a tap on the shadow clears it.
     */
    private boolean feeContentHasShown;
    /**
     * Milliseconds used for both the constraint transition and the arrow rotation. It is declared
     * before transition, so that field initializer reads 300.
     */
    private long duation = 300;
    private DeliveryModel deliveryModel;
    /**
     * Compared with packageServiceLiveData values in onCreate. Types 0 and 5 show both fee rows, 4
     * shows only insurance, and 1 or any other value hides both.
     */
    public static final int TYPE_COD = 0; // 代收货款
    public static final int TYPE_NORMAL = 1; //普通
    public static final int TYPE_INSURE = 4; // 保价
    public static final int TYPE_INSURE_COD = 5; // 保价、代收货款
    private TransitionSet transition = new AutoTransition().setDuration(duation);
    private ConstraintSet constraintSet = new ConstraintSet();
    /**
     * When non-empty, it replaces expressid on the order in toCreateOrder and toCreateOrderNew.
     * When null or empty, the order's own value is kept.
     */
    private String expressId;
    /**
     * Placeholder written into every fee field whenever no fee figure is available.
     */
    static final String resetString = "\u0e3f --";

    //创建订单 指定快递单号
    public DeliveryViewFragment setExpressId(String expressId) {
        this.expressId = expressId;
        return this;
    }

    /**
     * When the fragment becomes visible again, the spec step refreshes its COD state. deliveryFm
     * is null until initFm has run, hence the check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        //顶部标题显示，重新刷新
        if (!hidden) {
            if (deliveryFm != null) {
                deliveryFm.setCodRefresh();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The observers below are bound to this fragment's lifecycle, but the model is fetched
        // with the activity as owner, so other fragments in the same activity share its state.
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.delivery));
        setContentView(R.layout.delivery_view);
        deliveryModel = ViewModelProviders.of(getActivity()).get(DeliveryModel.class);
        // Traced: type 0 or 5 shows both the COD and insurance rows, each reset to the
        // placeholder. Type 4 hides COD and shows insurance but leaves its current text. Type 1
        // hides both rows.
        deliveryModel.packageServiceLiveData.observe(this, type -> {
            //是否可以代收货款
            if (type == TYPE_COD || type == TYPE_INSURE_COD) {
                mBinding.codServiceFeeLl.setVisibility(View.VISIBLE);
                mBinding.CodServiceFee.setText(resetString);
            } else {
                mBinding.codServiceFeeLl.setVisibility(View.GONE);
            }
            //是否可以保价
            if (type == TYPE_COD || type == TYPE_INSURE_COD) {
                mBinding.insServiceFeeLl.setVisibility(View.VISIBLE);
                mBinding.insServiceFee.setText(resetString);
            } else {
                if (type == TYPE_INSURE) {
                    mBinding.insServiceFeeLl.setVisibility(View.VISIBLE);
                } else {
                    mBinding.insServiceFeeLl.setVisibility(View.GONE);
                }
            }
        });
        // Any change to piece count shows both fee rows with the placeholder, whatever the service
        // type, until the next fee result fills them in.
        deliveryModel.PiecesFeeLiveData.observe(this, value -> {
            mBinding.codServiceFeeLl.setVisibility(View.VISIBLE);
            mBinding.CodServiceFee.setText(resetString);
            mBinding.insServiceFeeLl.setVisibility(View.VISIBLE);
            mBinding.insServiceFee.setText(resetString);
        });
        // Fees are drawn only when the wrapper has a result, reports success and carries data.
        // Every other outcome, including a missing result, clears the fields.
        deliveryModel.requestPostFee.observe(this, response -> {
            if (response.getResult() != null) {
                if (response.isSuccess() && response.getResult().data != null) {
                    updateFeeCount(response.getResult().data);
                } else {
                    resetFee();
                }
            } else {
                resetFee();
            }
        });

        // A null fee object clears the fields instead of drawing them.
        deliveryModel.feeLiveData.observe(this, response -> {
            if (response != null) {
                updateFeeCount(response);
            } else {
                resetFee();
            }
        });

        // The Boolean value is ignored; any emission clears the fee fields.
        deliveryModel.resetFeeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean response) {
                resetFee();
            }
        });
    }

    /**
     * Adds the four per-piece amounts, each passed through formatAmountNumber with a null remote
     * fee counted as 0, then multiplies by pieces. For example, whole amounts express 50, insured
     * 5, COD 10 with no remote fee and 2 pieces give a total of 130 and a postage line of 100.
     */
    private void updateFeeCount(PostFeeNewResponse response) {
        float allFee = ViewUtil.formatAmountNumber(response.expressfee).floatValue() + ViewUtil.formatAmountNumber(response.insuredfee).floatValue() + ViewUtil.formatAmountNumber(response.codfee).floatValue() + ViewUtil.formatAmountNumber(response.remotefee == null ? 0.0 : response.remotefee.floatValue()).floatValue();
        allFee = allFee * response.pieces;
        mBinding.totalFee.setText("\u0e3f " + ViewUtil.formatAmount(allFee));
        mBinding.estimatedFreightTv.setText(getPriceString(ViewUtil.formatAmount(allFee)));
        // Only the postage line and the total are multiplied by pieces. The COD, insurance and
        // remote lines show the single amounts from the response.
        mBinding.postFee.setText("\u0e3f " + ViewUtil.formatAmount(response.expressfee * response.pieces));
        mBinding.CodServiceFee.setText("\u0e3f " + ViewUtil.formatAmount(response.codfee));
        mBinding.insServiceFee.setText("\u0e3f " + ViewUtil.formatAmount(response.insuredfee));
        // The remote row appears only when remotefee is non-null and not zero; otherwise it is
        // hidden.
        if (response.remotefee != null && response.remotefee != 0) {
            mBinding.remoteFeeLl.setVisibility(View.VISIBLE);
            mBinding.remoteFee.setText("\u0e3f " + ViewUtil.formatAmount(response.remotefee.floatValue()));
        } else {
            mBinding.remoteFeeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the placeholder into every fee field and "--" into the estimated freight line. Row
     * visibility is left as it is.
     */
    private void resetFee() {
        mBinding.totalFee.setText(resetString);
        mBinding.postFee.setText(resetString);
        mBinding.CodServiceFee.setText(resetString);
        mBinding.insServiceFee.setText(resetString);
        mBinding.remoteFee.setText(resetString);
        mBinding.estimatedFreightTv.setText(getPriceString("--"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call creates the view and the binding, so the title can only be hidden after
        // it. hideTitleView must be called before the view is created to affect the title bar.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        if (hideTitleView) {
            mBinding.deliverTitleView.setVisibility(View.GONE);
        }
        return mView;
    }

    public DeliveryViewFragment hideTitleView(boolean hide) {
        this.hideTitleView = hide;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // STEP is reset so that the default-sender observer below is allowed to choose the first
        // step.
        STEP = -1;
        // A value delivered through the base getData LiveData is treated as a receiver: it is
        // stored and the screen jumps to the package-spec step.
        getData().observe(this, (data -> {
            setReceiveData((Receiver) data);
            showStepView(3);
        }));
        // Must come before any showStepView call, because that method uses the step fragments
        // created here.
        initFm();
        //是否需要默认展示默认地址
        HomeFragment.defaultSenderLiveData.observe(this, (model) -> {
            // Skips the not-yet-requested marker, and only acts while no step or the sender step
            // is shown. This keeps a late default-sender result from pulling the user back from
            // the receiver or spec step.
            if (model.type != DefaultSenderModel.NOT_REQUEST && (STEP <= 1)) {
                mBinding.deliveryCl.setVisibility(View.VISIBLE);
                if (model.sender == null) {
                    showStepView(1);
                } else {
                    mDefaultSender = model.sender;
                    setSenderData(model.sender);
                    showStepView(2);
                }
            }
        });
        // With no cached result, the default sender is fetched and the result is published on the
        // shared LiveData, which the observer above turns into step 1 or 2. A failed request is
        // stored as a model with no sender, which leads to step 1. With a cached result, the step
        // is chosen at once.
        if (HomeFragment.defaultSenderLiveData.getValue() == null || HomeFragment.defaultSenderLiveData.getValue().type == DefaultSenderModel.NOT_REQUEST) {
            showLoadingDialog(R.string.text_loading);
            HttpApi.getDefaultSender().asyncResult().observe(this, (result) -> {
                dismissLoadingDialog();
                if (result.success && result.data != null) {
                    HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(result.data));
                } else {
                    HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(null));
                }
            });
        } else {
            mBinding.deliveryCl.setVisibility(View.VISIBLE);
            if (HomeFragment.defaultSenderLiveData.getValue().sender != null) {
                mDefaultSender = HomeFragment.defaultSenderLiveData.getValue().sender;
                setSenderData(mDefaultSender);
                showStepView(2);
            } else {
                showStepView(1);
            }
        }
        //条款协议
        String share4 = getString(R.string.agree_delivery_protocol);
        SpannableString shareString = new SpannableString(share4);
        // The clickable span runs from the first 《 to the end of the text. Tapping it opens the
        // agreement URL in a WebviewFragment titled with deliver_agreement.
        int index = share4.indexOf("《");
        shareString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                new WebviewFragment().setWebView(getString(R.string.deliver_agreement), HttpApi.getUserAgreementUrl()).show(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the c_249AFF color with no underline.
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.c_249AFF));
                ds.setUnderlineText(false);
            }
        }, index, shareString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.deliverClauseTv.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        mBinding.deliverClauseTv.setText(shareString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. The translucent highlight
        // stops the span from flashing a colored box when pressed.
        mBinding.deliverClauseTv.setHighlightColor(getColor(R.color.translucent));
        //是否上次已经同意了协议
        if (Config.isAgree()) {
            mBinding.deliverCb.setChecked(true);
        }
        //展开参考价格，遮罩点击
        RxView.clicks(mBinding.shadowView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                hideFeeView();
                feeContentHasShown = false;
            }
        });
        //展开参考价格，按钮点击
        RxView.clicks(mBinding.feeClickFl).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens or closes the panel based on the flag, then flips the flag so the next tap
                // does the opposite.
                if (feeContentHasShown) {
                    hideFeeView();
                } else {
                    showFeeView();
                }
                feeContentHasShown = !feeContentHasShown;
            }
        });
        //点击寄件人，地址编辑
        RxView.clicks(mBinding.deliverySenderInclude).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reloads the current sender into the form before returning to step 1, so the form
                // shows the same data as the card.
                createSenderFm.setAddressData(AppManager.get().mCurrentSender);
                showStepView(1);
            }
        });
        //点击收件人，地址编辑
        RxView.clicks(mBinding.deliveryReceiveInclude).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Same as the sender card, but for the receiver form and step 2. The sender
                // summary stays visible.
                createReceiverFm.setAddressData(AppManager.get().mCurrentReceiver);
                showStepView(2);
            }
        });
        // The edit buttons open the saved-address picker instead of the inline form.
        RxView.clicks(mBinding.senderEditIb).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //寄件人选择
                toChoseSender();
            }
        });
        RxView.clicks(mBinding.receiveEditIb).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //收件人选择入口
                toChoseReceiver();
            }
        });
        // The filter stops the tap with a toast while the agreement box is unchecked. Otherwise
        // the spec step builds the order from the current sender and receiver.
        RxView.clicks(mBinding.deliverSubmitBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter((new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (!mBinding.deliverCb.isChecked()) {
                            toast(getString(R.string.please_chose_agree_delivery_protocol));
                            return false;
                        } else {
                            return true;
                        }
                    }
                })).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                deliveryFm.getOrderInfo(AppManager.get().mCurrentSender, AppManager.get().mCurrentReceiver);
            }
        });
        //如果主账号类型为子账号,显示无权限提醒
        if(UserManager.isSubAccount()){
            mBinding.sv.setVisibility(View.GONE);
            mBinding.tvNoPermission.setVisibility(View.VISIBLE);
        }else{
            mBinding.sv.setVisibility(View.VISIBLE);
            mBinding.tvNoPermission.setVisibility(View.GONE);
        }
    }
    /**
     * Builds "prefix + price". The prefix is colored #2C2424, and the price is colored #FF4E4A and
     * sized with dppx(18). For example, price "130.00" appears as the estimated_freight_formart
     * text followed by a large red 130.00.
     */
    private SpannableStringBuilder getPriceString(String price){
        SpannableStringBuilder allPrice = new SpannableStringBuilder();
        SpannableString prefix = new SpannableString(getString(R.string.estimated_freight_formart));
        SpannableString pricestr = new SpannableString(price);
        allPrice.append(prefix);
        allPrice.append(pricestr);
        allPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#2C2424")),0,prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        allPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")),prefix.length(),prefix.length() + pricestr.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        allPrice.setSpan(new AbsoluteSizeSpan((int)dppx(18)),prefix.length(),prefix.length() + pricestr.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return allPrice;
    }
    //展开参考价格
    private void showFeeView() {
        // The shadow is shown first so that taps outside the panel close it.
        mBinding.shadowView.setVisibility(View.VISIBLE);
        // beginDelayedTransition must come before applyTo so the constraint change is animated
        // rather than applied at once. Cloning from the live layout each time keeps every other
        // constraint as it is now.
        TransitionManager.beginDelayedTransition(mBinding.deliveryView, transition);
        constraintSet.clone(mBinding.deliveryView);
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
        // The panel's bottom is tied to the top of the bottom bar, so it sits just above that bar.
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.BOTTOM, mBinding.deliveryBottomCl.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(mBinding.deliveryView);
        // The arrow is turned to 180 degrees over the same duration to show the open state.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.arrowIv, "rotation", 180);
        animator.setDuration(duation);
        animator.start();
    }

    //关闭参考价格
    private void hideFeeView() {
        // Reverses showFeeView: the panel's top is tied back to the top of the bottom bar and the
        // arrow turns back to 0.
        mBinding.shadowView.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(mBinding.deliveryView, transition);
        constraintSet.clone(mBinding.deliveryView);
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.TOP, mBinding.deliveryBottomCl.getId(), ConstraintSet.TOP);
        constraintSet.connect(mBinding.feeLl.getId(), ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.TOP);
        constraintSet.applyTo(mBinding.deliveryView);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.arrowIv, "rotation", 0);
        animator.setDuration(duation);
        animator.start();
    }

    //初始化地址填写fragment
    private void initFm() {
        // Form 1 is the sender form. When it finishes, it stores the sender, then goes to the
        // receiver step if none is set yet, or straight to the package-spec step.
        createSenderFm = StepCreateAddressFragment.getInstance(1).setFinishCallBack(new BestFragment.ViewCallback() {
            @Override
            public void onViewCallback(Object value) {
                setSenderData((Sender) value);
                if (AppManager.get().mCurrentReceiver == null) {
                    showStepView(2);
                } else {
                    mBinding.receiveGroup.setVisibility(View.VISIBLE);
                    showStepView(3);
                }
            }
        });
        // Form 2 is the receiver form. Its result is passed to the base setData rather than
        // handled here.
        createReceiverFm = StepCreateAddressFragment.getInstance(2);
        createReceiverFm.setFragmentResult(new BestFragment.ViewCallback() {
            @Override
            public void onViewCallback(Object value) {
                setData(value);
            }
        });
        //解析数据回调
        if (mObserver == null) {
            mObserver = new Observer<ParseDialog.ParseBean>() {
                @Override
                public void onChanged(ParseDialog.ParseBean parseBean) {
                    if (parseBean.type == 1) {
                        createSenderFm.setParseLiveData(parseBean);
                    } else if (parseBean.type == 2) {
                        createReceiverFm.setParseLiveData(parseBean);
                    }
                }
            };
            parseLiveData.observe(getFragment(), mObserver);
        }
        // A new spec step is built on every initFm call and given the current sender.
        deliveryFm = new StepDeliveryFragment().setSelectedSender(AppManager.get().mCurrentSender);
    }

    //控制地址步骤fragment显示
    private void showStepView(int step) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // STEP is recorded before the views change, so observers see the new step. Values other
        // than 1, 2 and 3 only update STEP.
        STEP = step;
        switch (step) {
            case 1://寄件人
                // Step 1 hides both summary cards and the bottom bar, leaving only the sender
                // form.
                if (AppManager.get().mCurrentSender != null) {
                    createSenderFm.setAddressData(AppManager.get().mCurrentSender);
                }
                showFm(ft, createSenderFm);
                mBinding.senderGroup.setVisibility(View.GONE);
                mBinding.receiveGroup.setVisibility(View.GONE);
                mBinding.deliveryBottomCl.setVisibility(View.GONE);
                break;
            case 2://收件人
                // Step 2 fills the receiver form from the current receiver, or clears it when
                // there is none. The sender summary stays visible.
                if (AppManager.get().mCurrentReceiver != null) {
                    createReceiverFm.setAddressData(AppManager.get().mCurrentReceiver);
                } else {
                    createReceiverFm.resetInfo();
                }
                showFm(ft, createReceiverFm);
                mBinding.receiveGroup.setVisibility(View.GONE);
                mBinding.deliveryBottomCl.setVisibility(View.GONE);
                break;
            case 3://包裹规格
                showFm(ft, deliveryFm);
                // Step 3 always shows the fee toggle. The receiver edit button is hidden for
                // cross-border receivers.
                if (AppManager.get().mCurrentReceiver != null) {
                    //如果是国际件，不显示编辑按钮
                    if (AppManager.get().mCurrentReceiver.isCrossBorder) {
                        mBinding.feeClickFl.setVisibility(View.VISIBLE);
                        mBinding.receiveEditIb.setVisibility(View.GONE);
                    } else {
                        mBinding.receiveEditIb.setVisibility(View.VISIBLE);
                        mBinding.feeClickFl.setVisibility(View.VISIBLE);
                    }
                    deliveryFm.setSelectedReceiver(AppManager.get().mCurrentReceiver);
                }
                mBinding.deliveryBottomCl.setVisibility(View.VISIBLE);
                break;
        }
    }

    private ViewFragment mLastShowFm;

    /**
     * Hides whichever step was last shown. It adds the new fragment to delivery_contain on first
     * use and only shows it afterwards. commitNowAllowingStateLoss runs the transaction at once,
     * so isAdded is already true on the next call, and it does not throw after the state has been
     * saved.
     */
    private void showFm(FragmentTransaction ft, ViewFragment fm) {
        if (mLastShowFm != null) {
            ft.hide(mLastShowFm);
        }
        if (!fm.isAdded()) {
            ft.add(R.id.delivery_contain, fm);
        } else {
            ft.show(fm);
        }
        mLastShowFm = fm;
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Country id of the last domestic receiver checked for remote fees. It starts at -1, so the
     * first domestic receiver is always checked, and it is shared by all instances.
     */
    private static int lastCheckCountryId = -1;

    public static int getLastCheckCountryId() {
        return lastCheckCountryId;
    }

    public static void setLastCheckCountryId(int lastCheckCountryId) {
        DeliveryViewFragment.lastCheckCountryId = lastCheckCountryId;
    }

    private void toChoseReceiver() {
        // Opens the picker with the current receiver's UserId, or -1 when there is none. The
        // chosen receiver is stored without changing the step.
        ChoseAddressFragment.getInstance(2, (AppManager.get().mCurrentReceiver != null ? AppManager.get().mCurrentReceiver.UserId : -1)).setReceiveCallBack(receiver -> {
            setReceiveData(receiver);
        }).setDeleteCallBack(info -> {
            // deleteType 1 clears the saved id of the form matching info.type: 1 sender, 2
            // receiver. toChoseSender repeats the same mapping.
            if (info.deleteType == 1) {
                switch (info.type) {
                    case 1://清除新建
                        createSenderFm.clearId();
                        break;
                    case 2:
                        createReceiverFm.clearId();
                        break;
                }
            }
        }).show(getActivity());
    }

    private void toChoseSender() {
        // Same as toChoseReceiver for the sender. Its delete callback uses the same type mapping
        // and clears the saved id in the matching form.
        ChoseAddressFragment.getInstance(1, (AppManager.get().mCurrentSender != null ? AppManager.get().mCurrentSender.UserId : -1)).setSenderCallBack(sender -> {
            setSenderData(sender);
        }).setDeleteCallBack(info -> {
            if (info.deleteType == 1) {
                switch (info.type) {
                    case 1://清除新建
                        createSenderFm.clearId();
                        break;
                    case 2:
                        createReceiverFm.clearId();
                        break;
                }
            }
        }).show(getActivity());
    }


    //创建旧版订单
    public void toCreateOrder(ExpressOrder order) {
        // Cross-border orders are posted directly through createCrossBorderOrder behind a loading
        // dialog. All others go through the Booking dialog. On a failed or empty response the
        // dialog is dismissed and nothing else happens.
        if (expressId != null && !expressId.isEmpty()) {
            order.expressid = expressId;
        }
        if (order.isCrossBorder) {
            showLoadingDialog(R.string.text_loading);
            HttpApi.createCrossBorderOrder(order).asyncResult().observe(getFragment(), (result -> {
                dismissLoadingDialog();
                if (result != null && result.success && result.data != null) {
                    // On success, the parent's recent-delivery list is refreshed when the parent
                    // is a MainFragment, and acceptance of the agreement is saved.
                    if (getParentFragment() instanceof MainFragment) ((MainFragment) getParentFragment()).refreshRecentDelivery();
                    Config.hasAgree();
                    if (hideTitleView) {
                        // The cross-border result uses the order id and datasource from the
                        // response with a final true flag. The Booking path passes a fixed "VIAPP"
                        // and false.
                        DeliveryResultFragment.getInstance(DeliveryResultFragment.SUCCESS, result.data.orderid, result.data.datasource, hideTitleView, true).show(getActivity());
                        finish();
                    } else {
                        resetInfo();
                        // The form is reset first so the user returns to an empty order. A true
                        // value from the result screen's finish callback switches the parent to
                        // tab 0.
                        DeliveryResultFragment.getInstance(DeliveryResultFragment.SUCCESS, result.data.orderid, result.data.datasource, hideTitleView, true).addFinfishCallBack(new BestFragment.ViewCallback<Boolean>() {
                            @Override
                            public void onViewCallback(Boolean value) {
                                if (value) {
                                    ((MainFragment) getParentFragment()).selectTab(0);
                                }
                            }
                        }).show(getActivity());
                    }
                }
            }));
        } else {
            // The Booking dialog reports its outcome as a PackageOrderResponse. Any other value, a
            // failure or a missing business info leaves the screen as it is.
            new Booking().setData(order).setFragmentResult(new BestFragment.ViewCallback() {
                @Override
                public void onViewCallback(Object value) {
                    if (value instanceof PackageOrderResponse) {
                        PackageOrderResponse response1 = (PackageOrderResponse) value;
                        if (response1.success() && response1.getBusinessInfo() != null) {
                            BusinessOrderInfo orderInfo = (BusinessOrderInfo) response1.getBusinessInfo();
                            if (getParentFragment() instanceof MainFragment) ((MainFragment) getParentFragment()).refreshRecentDelivery();
                            Config.hasAgree();
                            if (hideTitleView) {
                                DeliveryResultFragment.getInstance(DeliveryResultFragment.SUCCESS, orderInfo.getOrderId(), "VIAPP", hideTitleView, false).show(getActivity());
                                finish();
                            } else {
                                resetInfo();
                                DeliveryResultFragment.getInstance(DeliveryResultFragment.SUCCESS, orderInfo.getOrderId(), "VIAPP", hideTitleView, false).addFinfishCallBack(new BestFragment.ViewCallback<Boolean>() {
                                    @Override
                                    public void onViewCallback(Boolean value) {
                                        if (value) {
                                            ((MainFragment) getParentFragment()).selectTab(0);
                                        }
                                    }
                                }).show(getActivity());
                            }
                        }
                    }
                }
            }).showAsDialog(getActivity());
        }
    }

    public void toCreateOrderNew(ExpressOrderNew eon) {
        // Same Booking flow and success handling as the domestic branch of toCreateOrder, but it
        // submits the ExpressOrderNew type.
        if (expressId != null && !expressId.isEmpty()) {
            eon.expressid = expressId;
        }
        new Booking().setData(eon).setFragmentResult(new BestFragment.ViewCallback() {
            @Override
            public void onViewCallback(Object value) {
                if (value instanceof PackageOrderResponse) {
                    PackageOrderResponse response1 = (PackageOrderResponse) value;
                    if (response1.success() && response1.getBusinessInfo() != null) {
                        BusinessOrderInfo orderInfo = (BusinessOrderInfo) response1.getBusinessInfo();
                        if (getParentFragment() instanceof MainFragment) ((MainFragment) getParentFragment()).refreshRecentDelivery();
                        Config.hasAgree();
                        if (hideTitleView) {
                            DeliveryResultFragment.getInstance(DeliveryResultFragment.SUCCESS, orderInfo.getOrderId(), "VIAPP", hideTitleView, false).show(getActivity());
                            finish();
                        } else {
                            resetInfo();
                            DeliveryResultFragment.getInstance(DeliveryResultFragment.SUCCESS, orderInfo.getOrderId(), "VIAPP", hideTitleView, false).addFinfishCallBack(new BestFragment.ViewCallback<Boolean>() {
                                @Override
                                public void onViewCallback(Boolean value) {
                                    if (value) {
                                        ((MainFragment) getParentFragment()).selectTab(0);
                                    }
                                }
                            }).show(getActivity());
                        }
                    }
                }
            }
        }).showAsDialog(getActivity());
    }


    //创建订单后恢复页面信息
    private void resetInfo() {
        // New step fragments replace the old ones, dropping the old form input. The default sender
        // comes back and the receiver is cleared; a null receiver skips the remote-fee check.
        initFm();
        setSenderData(mDefaultSender);
        setReceiveData(null);
        // Without a default sender the user starts again at step 1, otherwise at the receiver
        // step.
        if (mDefaultSender == null) {
            showStepView(1);
        } else {
            showStepView(2);
        }
        mBinding.deliveryBottomCl.setVisibility(View.GONE);
    }

    public void setSenderData(Sender mCurrentSender) {
        // The sender is stored on the shared AppManager so the click handlers and order submission
        // read the same value. checkRequestEnable(1) is then told that an address changed.
        AppManager.get().mCurrentSender = mCurrentSender;
        deliveryModel.checkRequestEnable(1);
        mBinding.senderGroup.setVisibility(mCurrentSender != null ? View.VISIBLE : View.GONE);
        // deliveryFm is null before initFm has run, and a null sender is never passed on to it.
        if (mCurrentSender != null && deliveryFm != null) {
            deliveryFm.setSelectedSender(AppManager.get().mCurrentSender);
        }
        View senderInclude = mBinding.deliverySenderInclude;
        senderInclude.setVisibility(mCurrentSender == null ? View.GONE : View.VISIBLE);
        TextView nameTv = senderInclude.findViewById(R.id.address_name_tv), phoneTv = senderInclude.findViewById(R.id.address_phone_tv), detailTv = senderInclude.findViewById(R.id.address_detail_tv), countryTv = senderInclude.findViewById(R.id.address_country_tv);
        // For a null sender, the name, phone and detail lines are blanked and the card is hidden.
        if (mCurrentSender == null) {
            nameTv.setText("");
            phoneTv.setText("");
            detailTv.setText("");
        } else {
            nameTv.setText(mCurrentSender.SenderName);
            phoneTv.setText(mCurrentSender.SenderPhone);
            detailTv.setText(mCurrentSender.SenderAddressDetail);
            countryTv.setText(mCurrentSender.getAddressData());
        }
    }

    public void setReceiveData(Receiver mCurrentReceiver) {
        //国内件且国家变化时，检查是否偏远地区
        if (mCurrentReceiver != null
                && !mCurrentReceiver.isCrossBorder
                && mCurrentReceiver.countryid != getLastCheckCountryId()) {
            // The id is recorded before the request is sent, so the same country is not checked
            // again even if this request fails.
            setLastCheckCountryId(mCurrentReceiver.countryid);
            showLoadingDialog(R.string.text_loading);
            HttpApi.checkRemotedIspfee(mCurrentReceiver.ReceiverPostcode, mCurrentReceiver.provinceid,
                    mCurrentReceiver.cityid, mCurrentReceiver.countryid).asyncResult()
                    .observe(getFragment(), result -> {
                        dismissLoadingDialog();
                        if (result.success && result.data != null) {
                            // A remote address shows a dialog with the server's remotefeeremark.
                            // It cannot be cancelled and is closed only with OK.
                            if (result.data.isremotedispfee) {
                                new AlertDialog.Builder(getFragment().getContext())
                                        .setTitle(getString(R.string.remote_remind)).setCancelable(false)
                                        .setMessage(result.data.remotefeeremark).setPositiveButton(R.string.dialog_btn_ok, (dialog, buttonType) -> {
                                    dialog.dismiss();
                                }).show();
                            }
                        }
                    });
        }
        // The receiver is stored at once, without waiting for the asynchronous remote check; then
        // checkRequestEnable(1) and the card are updated as in setSenderData.
        AppManager.get().mCurrentReceiver = mCurrentReceiver;
        deliveryModel.checkRequestEnable(1);
        mBinding.receiveGroup.setVisibility(mCurrentReceiver != null ? View.VISIBLE : View.GONE);
        View receiverInclude = mBinding.deliveryReceiveInclude;
        receiverInclude.setVisibility(mCurrentReceiver == null ? View.GONE : View.VISIBLE);
        TextView nameTv = receiverInclude.findViewById(R.id.address_name_tv), phoneTv = receiverInclude.findViewById(R.id.address_phone_tv), detailTv = receiverInclude.findViewById(R.id.address_detail_tv), countryTv = receiverInclude.findViewById(R.id.address_country_tv);
        if (mCurrentReceiver == null) {
            nameTv.setText("");
            phoneTv.setText("");
            detailTv.setText("");
        } else {
            nameTv.setText(mCurrentReceiver.ReceiverName);
            phoneTv.setText(mCurrentReceiver.ReceiverPhone);
            detailTv.setText(mCurrentReceiver.ReceiverAddressDetail);
            countryTv.setText(mCurrentReceiver.getAddressData());
        }
    }

    /**
     * Routes a parsed address to the sender or receiver form through mObserver. LiveData.setValue
     * must be called on the main thread.
     */
    public void setParseLiveData(ParseDialog.ParseBean parseBean) {
        parseLiveData.setValue(parseBean);
    }

}
