/*
 * Shows a form that creates or edits one address and saves it through HttpApi, as a Sender when
 * the type is ADD or as a Receiver for any other type. getInstance stores the type in the
 * arguments, and setAddressData can supply an existing record. initView reads both and wires the
 * form, the licence-type popup, the city picker and the submit pipeline, so setAddressData and
 * setFirstCreate only take effect if they are called before it runs. Text typed by the user, or
 * clipboard text read in onResume, goes to a parse service, and setData and setDialogView show the
 * result in a confirm dialog whose choices fill the form. mSelectedCityData holds the region state
 * that the city picker, the parse dialog and submit validation all read or write. After a
 * successful save the matching callback runs and the fragment finishes after 500 ms.
 */
package com.ixvoro.android.teddyuser.view.fragment.address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.CreateAddressViewBinding;
import com.ixvoro.android.teddyuser.databinding.PopuLienceTypeBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.LocalDto;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.city.CityFragment;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateAddressFragment extends ViewFragment<CreateAddressViewBinding> {

    /**
     * ADD and EDIT serve two roles: they are the type argument and also the keys of the create and
     * edit callbacks. As a type, ADD selects the sender form and every other value selects the
     * receiver form.
     */
    public static final int ADD = 1;
    public static final int EDIT = 2;
    /**
     * Request code for the contact picker, matched again in onActivityResult.
     */
    private static final int CONTACTS_PICK = 9;
    /**
     * Argument key written by getInstance and read back in initView.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Kept so that setData can dismiss a candidate picker that is still open when a new parse
     * result arrives.
     */
    private CandidatesDialogFragment candidatesDialogFragment;
    /**
     * The parse confirm dialog and its inflated view are reused while the dialog is showing, so a
     * new result refreshes the dialog instead of opening a second one.
     */
    private Dialog dialog;
    private View dialogView;

    /**
     * Existing Sender or Receiver being edited, or null for a new address. Its runtime class must
     * match mType, because initView and submit cast it on that basis.
     */
    private Object mData;
    /**
     * Region chosen in the city picker, taken from the parse dialog or loaded from mData. Submit
     * refuses to continue unless this object, its zip code and its three ids are all non-null.
     */
    private CityData mSelectedCityData;
    /**
     * Parse candidate that the confirm button turns into mSelectedCityData. It is null when the
     * first candidate is missing or not available and no other one was picked.
     */
    private LocalDto mSelectedLocalDto;

    //地址智能解析的返回数据，解析单号用
    private String mParserId;

    /**
     * Factory that stores the type in the arguments; initView reads it back, using -1 when the key
     * is absent.
     */
    public static CreateAddressFragment getInstance(int type) {
        CreateAddressFragment fragment = new CreateAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.create_address));
        setContentView(R.layout.create_address_view);
    }

    /**
     * Registers the callback that receives the updated Sender or Receiver after a successful
     * update; returns this for chaining.
     */
    public CreateAddressFragment addEditCallBack(BestFragment.ViewCallback<Object> callback) {
        addViewCallback(EDIT, callback);
        return this;
    }

    /**
     * Registers the callback that receives true after a successful create; the new record itself
     * is not passed.
     */
    public CreateAddressFragment addCreateCallBack(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(ADD, callback);
        return this;
    }

    /**
     * When true, initView pre-ticks the set-as-default checkbox; a loaded sender's IsDefault later
     * overrides it.
     */
    public CreateAddressFragment setFirstCreate(boolean firstCreate) {
        this.isFirstCreate = firstCreate;
        return this;
    }

    private boolean isFirstCreate = false;

    /**
     * Sets up the whole form once, in an order that matters: mType must be read from the arguments
     * before the row-visibility checks, and popuBinding must exist before mData is loaded, because
     * loading a sender ticks the popup checkboxes.
     */
    @Override
    protected void initView() {
        //添加智能地址解析字数限制监听
        ViewUtil.addMaxLengthLimit(mBinding.createAddressAiSearchEt, 1000,
                R.string.parse_max_remind);
        //添加详细地址字数限制
        ViewUtil.addMaxLengthLimit(mBinding.createAddressDetailEt, 255,
                R.string.detail_max_remind);
        //编辑地址时隐藏智能解析
        if (mData != null) {
            mBinding.createAddressAiLL.setVisibility(View.GONE);
        }
        // Swaps the hint on focus: the template hint while focused, the auto-fill hint otherwise.
        mBinding.createAddressAiSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.createAddressAiSearchEt.setHint(R.string.ai_template);
                } else {
                    mBinding.createAddressAiSearchEt.setHint(getString(R.string.auto_fill));
                }
            }
        });


        //第一次添加寄件人地址
        if (isFirstCreate) {
            mBinding.createAddressSetDefaultCb.setChecked(true);
        }
        if (getArguments() != null) {
            // Without the argument mType stays -1, which matches neither ADD nor EDIT. The default
            // row is then hidden and submit takes the receiver branch.
            mType = getArguments().getInt(KEY_TYPE, -1);
        }
        //收件人
        if (mType == EDIT) {
            // Only EDIT hides the ID row; submit checks the ID field only for ADD.
            mBinding.createAddressIDLl.setVisibility(View.GONE);
        }
        //身份证，护照长度不同
        mBinding.createAddressIDEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});

        if (mType == ADD) {
            mBinding.createAddressSetDefaultLl.setVisibility(View.VISIBLE);
        } else {
            mBinding.createAddressSetDefaultLl.setVisibility(View.GONE);
        }
        /**
         * 解析地址的点击事件
         */
        RxView.clicks(mBinding.parseAddress).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // Manual parse of the typed text. throttleFirst above drops repeat taps
                        // within 500 ms, so a quick burst of taps sends one request.
                        parseString(mBinding.createAddressAiSearchEt.getText().toString(), true);

                    }
                }
        );
        // Content of the licence-type popup; the listeners below make its two checkboxes behave as
        // a radio pair.
        popuBinding = (PopuLienceTypeBinding) ViewUtil.inflate(getActivity(), R.layout.popu_lience_type);
        popuBinding.createAddressIdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a label ticks its checkbox, and that checkbox's listener then unticks
                // the other one.
                popuBinding.idCardCb.setChecked(true);
            }
        });
        popuBinding.createAddressPassportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuBinding.passportCb.setChecked(true);
            }
        });
        // Ticking either box clears the other, so at most one stays ticked after a tap.
        popuBinding.idCardCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popuBinding.passportCb.setChecked(false);
                }
            }
        });
        popuBinding.passportCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popuBinding.idCardCb.setChecked(false);
                }
            }
        });
        popuBinding.popuLicenceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm applies the ticked type; when the ID box is not ticked the passport
                // branch runs. The ID field is cleared because its length limit and allowed
                // characters have just changed.
                if (popuBinding.idCardCb.isChecked()) {
                    checkIdCard();
                    mBinding.createAddressIDEt.setText("");
                } else {
                    checkPassport();
                    mBinding.createAddressIDEt.setText("");
                }
                mPopuWindow.dismiss();
            }
        });
        popuBinding.lienceTypeCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopuWindow.dismiss();
            }
        });

        // Full-width popup, shown anchored at the bottom; it is focusable and has a background
        // drawable so it can take focus and close from outside touches.
        mPopuWindow.setContentView(popuBinding.getRoot());
        mPopuWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopuWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点
        mPopuWindow.setFocusable(true);
        mPopuWindow.setBackgroundDrawable(new ColorDrawable());
        mPopuWindow.setAnimationStyle(R.style.PopuWindow_Animation);
        // Restores full window opacity each time the popup closes, undoing the 0.5 dim applied
        // when it opened.
        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });

        // Pre-fills from the record being edited: ADD casts mData to Sender, EDIT casts it to
        // Receiver, and any other type leaves the form empty.
        if (mData != null) {
            if (mType == ADD) {
                setTitle(getString(R.string.alert_sender_address));
                Sender sender = (Sender) mData;
                // Rebuilds the region state from the record so that submit validation passes
                // without reopening the city picker.
                mSelectedCityData = new CityData();
                mSelectedCityData.city = sender.city;
                mSelectedCityData.cityId = sender.cityId;
                mSelectedCityData.country = sender.country;
                mSelectedCityData.countryId = sender.countryid;
                mSelectedCityData.province = sender.province;
                mSelectedCityData.provinceId = sender.provinceid;
                mSelectedCityData.zipCode = sender.SenderPostcode;

                mBinding.createAddressNameEt.setText(sender.SenderName);
                mBinding.createAddressContactNumberEt.setText(sender.SenderPhone);
                mBinding.createAddressCityTv.setText(sender.getAddressData());
                mBinding.createAddressDetailEt.setText(sender.SenderAddressDetail);
                mBinding.createAddressSetDefaultCb.setChecked(sender.IsDefault);

                // Licence type 1 selects ID card and any other value selects passport. The type is
                // applied before the number, so the number is set under the matching length filter
                // and key listener.
                if (sender.SenderLicenceType == 1) {
                    popuBinding.idCardCb.setChecked(true);
                    checkIdCard();
                } else {
                    popuBinding.passportCb.setChecked(true);
                    checkPassport();
                }
                mBinding.createAddressIDEt.setText(sender.SenderLicenceNumber);
            } else if (mType == EDIT) {
                // Receiver records carry no licence data, so only name, phone, region and detail
                // are filled.
                setTitle(getString(R.string.alert_receiver_address));
                Receiver receiver = (Receiver) mData;
                mSelectedCityData = new CityData();
                mSelectedCityData.city = receiver.city;
                mSelectedCityData.cityId = receiver.cityid;
                mSelectedCityData.country = receiver.country;
                mSelectedCityData.countryId = receiver.countryid;
                mSelectedCityData.province = receiver.province;
                mSelectedCityData.provinceId = receiver.provinceid;
                mSelectedCityData.zipCode = receiver.ReceiverPostcode;

                mBinding.createAddressNameEt.setText(receiver.ReceiverName);
                mBinding.createAddressContactNumberEt.setText(receiver.ReceiverPhone);
                mBinding.createAddressCityTv.setText(receiver.getAddressData());
                mBinding.createAddressDetailEt.setText(receiver.ReceiverAddressDetail);
            }
        }


        //弹出地址选择弹框
        addSubscribe(RxView.clicks(mBinding.createAddressCityLl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The lambda parameter shadows the field of the same name. The field
                        // changes only inside choseAddress, which also updates the region label.
                        new CityFragment()
                                .setCityCallback(mSelectedCityData -> choseAddress(mSelectedCityData))
                                .show(getContext());
                    }
                }));
        //证件类型弹出
        addSubscribe(RxView.clicks(mBinding.createAddressLienceTypeTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Hides the keyboard, shows the popup at the bottom and dims the window to
                        // half opacity until onDismiss restores it.
                        ViewUtil.hideSoftKeyboard(getActivity(), mBinding.getRoot());
                        mPopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                        changeAlpha(0.5f);
                    }
                }));
        // The parse button starts disabled; the watcher below enables it only while the field
        // holds at least one character.
        mBinding.parseAddress.setEnabled(false);
        //数据解析输入框
        mBinding.createAddressAiSearchEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                // Runs on every edit, so deleting the last character disables the button again.
                mBinding.parseAddress.setEnabled(sequence.length() == 0 ? false : true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }
        });
        //清除智能输入信息
        mBinding.clearAiAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field also disables the parse button through the text watcher.
                mBinding.createAddressAiSearchEt.setText("");
            }
        });



        // Submit pipeline: throttle taps to one per 500 ms, validate in the filter, then build and
        // send the record in the subscriber. Errors from either step go to the empty error
        // consumer at the end.
        addSubscribe(RxView.clicks(mBinding.createAddressBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {

                        // Checks run in order and stop at the first failure, which shows a toast
                        // and returns false so the click is dropped. The order decides which
                        // message the user sees.
                        if (ViewUtil.checkEditTextInvaild(mBinding.createAddressNameEt, 1)) {
                            toast(getString(R.string.address_input_name));
                            return false;
                        }
                        if (ViewUtil.checkEditTextInvaild(mBinding.createAddressContactNumberEt, 1)) {
                            toast(getString(R.string.address_input_number));
                            return false;
                        }
                        // The phone must be exactly 9 or 10 characters long: 8 or 11 fail. Numbers
                        // picked from contacts are first stripped to digits by formatPhoneNum, so
                        // only digits count for them.
                        if (mBinding.createAddressContactNumberEt.length() != 9 && mBinding.createAddressContactNumberEt.length() != 10) {
                            toast(getString(R.string.input_vaild_number));
                            return false;
                        }

                        // The region must be fully resolved. A CityData stored by choseAddress
                        // with a missing id, which leaves the label unchanged, still fails here.
                        if (mSelectedCityData == null ||
                                mSelectedCityData.zipCode == null ||
                                mSelectedCityData.cityId == null ||
                                mSelectedCityData.countryId == null ||
                                mSelectedCityData.provinceId == null) {
                            toast(getString(R.string.chose_city));
                            return false;
                        }

                        if (ViewUtil.checkEditTextInvaild(mBinding.createAddressDetailEt, 1)) {
                            toast(getString(R.string.address_input_detail));
                            return false;
                        }

                        //非编辑收件人地址弹框
                        if (mType == ADD) {
                            // Only the sender form (ADD) requires an ID number. The empty-field
                            // message depends on the current licence type.
                            if (ViewUtil.checkEditTextInvaild(mBinding.createAddressIDEt, 1)) {
                                if (mLicenceType == 1) {
                                    toast(getString(R.string.id_hint));
                                } else {
                                    toast(getString(R.string.passport_hint));
                                }
                                return false;
                            }
                            // An ID card number must have at least 13 characters, and the length
                            // filter allows at most 13, so exactly 13 passes. Passports have no
                            // minimum here.
                            if (mType == ADD && mLicenceType == 1) {
                                if (mBinding.createAddressIDEt.getText().length() < 13) {
                                    toast(getString(R.string.id_card_invaild));
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                }).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // When editing, the passed-in Sender object itself is changed, so the
                        // caller's instance holds the new values even before the request returns.
                        if (mType == ADD) {
                            Sender sender;
                            if (mData != null) {
                                sender = (Sender) mData;
                            } else {
                                sender = new Sender();
                            }
                            // mParserId is null unless a parse result was confirmed in the dialog.
                            sender.parseid = mParserId;
                            sender.SenderName = mBinding.createAddressNameEt.getText().toString();
                            sender.SenderPhone = mBinding.createAddressContactNumberEt.getText().toString();
                            sender.city = mSelectedCityData.city;
                            sender.cityId = mSelectedCityData.cityId;
                            sender.country = mSelectedCityData.country;
                            sender.countryid = mSelectedCityData.countryId;
                            sender.province = mSelectedCityData.province;
                            sender.provinceid = mSelectedCityData.provinceId;
                            sender.SenderPostcode = mSelectedCityData.zipCode;
                            sender.SenderAddressDetail = mBinding.createAddressDetailEt.getText().toString();
                            sender.SenderLicenceType = mLicenceType;
                            sender.SenderLicenceNumber = mBinding.createAddressIDEt.getText().toString();
                            // The previous default flag is saved before it is overwritten, so the
                            // update result can tell whether this sender has just stopped being
                            // the default.
                            boolean defalt = sender.IsDefault;
                            sender.IsDefault = mBinding.createAddressSetDefaultCb.isChecked();
                            showLoadingDialog(getString(R.string.text_loading));
                            if (mData != null) {
                                final Sender finalSender = sender;
                                // Only a non-null successful result changes state. On failure the
                                // loading dialog closes and the form stays open with no message.
                                HttpApi.updateSenderAddress(sender).asyncResult()
                                        .observe(getFragment(), result -> {
                                            dismissLoadingDialog();
                                            if (result != null && result.success) {
                                                // Home's default sender is replaced when this sender
                                                // is now the default. It is cleared when this sender
                                                // was the default and no longer is, for example when
                                                // the box is unticked on an old default. Otherwise
                                                // it is left as it was.
                                                if (finalSender.IsDefault) {
                                                    HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(finalSender));
                                                } else if (defalt) {
                                                    HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(null));
                                                }
                                                // The edit callback receives the updated Sender, and
                                                // finish is posted with a 500 ms delay after the
                                                // toast.
                                                onViewCallback(EDIT, finalSender);
                                                toast(R.string.update_sender_address_success);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 500);
                                            }
                                        });
                            } else {
                                final Sender finalSender = sender;
                                HttpApi.addSenderAddress(sender).asyncResult()
                                        .observe(getFragment(), result -> {
                                            dismissLoadingDialog();
                                            if (result != null && result.success) {
                                                /**
                                                 * 若新增的是默认发件人,在物流信息里面实时更新
                                                 */
                                                if (finalSender.IsDefault) {
                                                    // A newly created default sender is pushed to Home
                                                    // at once; a non-default one leaves Home's value as
                                                    // it was.
                                                    HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(finalSender));
                                                }
                                                // The create callback receives only true, not the
                                                // new record.
                                                onViewCallback(ADD, true);
                                                toast(R.string.add_sender_address_success);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 500);

                                            }
                                        });

                            }
                        } else {
                            Receiver receiver;
                            if (mData != null) {
                                receiver = (Receiver) mData;
                            } else {
                                receiver = new Receiver();
                            }
                            // The receiver branch also runs for a type of -1, and never reads the
                            // licence fields.
                            receiver.parseid = mParserId;
                            receiver.ReceiverName = mBinding.createAddressNameEt.getText().toString();
                            receiver.ReceiverPhone = mBinding.createAddressContactNumberEt.getText().toString();
                            receiver.ReceiverPostcode = mSelectedCityData.zipCode;
                            receiver.city = mSelectedCityData.city;
                            receiver.cityid = mSelectedCityData.cityId;
                            receiver.country = mSelectedCityData.country;
                            receiver.countryid = mSelectedCityData.countryId;
                            receiver.province = mSelectedCityData.province;
                            receiver.provinceid = mSelectedCityData.provinceId;
                            receiver.ReceiverAddressDetail = mBinding.createAddressDetailEt.getText().toString();
                            showLoadingDialog(getString(R.string.text_loading));
                            if (mData != null) {
                                receiver.UserId = ((Receiver) mData).UserId;
                                final Receiver finalReceiver = receiver;
                                HttpApi.updateAddresseeAddress(receiver).asyncResult()
                                        .observe(getFragment(), result -> {
                                            dismissLoadingDialog();
                                            if (result != null && result.success) {
                                                // The edit callback receives the updated Receiver.
                                                onViewCallback(EDIT, finalReceiver);
                                                toast(R.string.update_receive_address_success);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 500);
                                            }
                                        });
                            } else {
                                HttpApi.addAddresseeAddress(receiver).asyncResult()
                                        .observe(getFragment(), result -> {
                                            dismissLoadingDialog();
                                            if (result != null && result.success) {
                                                // As on the sender side, the create callback
                                                // receives only true.
                                                onViewCallback(ADD, true);
                                                toast(R.string.add_receive_address_success);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 500);
                                            }
                                        });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
        // The contact picker opens only after the permission helper reports the permission as
        // enabled. Its result arrives in onActivityResult under CONTACTS_PICK.
        mBinding.linkmanLl.setOnClickListener(view -> {
            contactsPermission(enabled -> {
                if (enabled) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, CONTACTS_PICK);
                }
            });
        });
    }

    /**
     * Bound once in initView; the pre-fill code and checkIdCard and checkPassport all rely on it
     * already existing.
     */
    PopuLienceTypeBinding popuBinding;
    /**
     * Stays -1 until initView reads the arguments; decides which form variant, which validation
     * and which API call apply.
     */
    private int mType = -1;//1: 发件人地址 2: 收件人地址
    /**
     * Read by submit both for validation and as the saved SenderLicenceType; only checkIdCard and
     * checkPassport change it.
     */
    private int mLicenceType = 1;//1: 身份证 2: 护照
    /**
     * Created together with the fragment and given its content once in initView, before any click
     * can show it.
     */
    private PopupWindow mPopuWindow = new PopupWindow();

    /**
     * Switches the ID field to ID-card mode: type 1, a 13-character limit and digits only through
     * the key listener. Existing text is kept; the popup confirm clears it.
     */
    private void checkIdCard() {
        mLicenceType = 1;
        mBinding.createAddressLienceTypeTv.setText(getString(R.string.ID_card));
        mBinding.createAddressIDEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        mBinding.createAddressIDEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.createAddressIDEt.setHint(R.string.id_hint);
        mBinding.createAddressIDEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }

    /**
     * Switches the ID field to passport mode: type 2, a 100-character limit, and ASCII letters and
     * digits only.
     */
    private void checkPassport() {
        mLicenceType = 2;
        mBinding.createAddressLienceTypeTv.setText(getString(R.string.passport));
        mBinding.createAddressIDEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        mBinding.createAddressIDEt.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.createAddressIDEt.setKeyListener(DigitsKeyListener.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890"));
        mBinding.createAddressIDEt.setHint(R.string.passport_hint);
    }


    /**
     * 从剪切板获取地址的内容
     */
    private void detectionClipText() {
        // Reads the clipboard and auto-parses it at most once for each distinct text. AppManager
        // remembers the last text read, so coming back to this screen with the same clipboard does
        // nothing.
        CharSequence text = kit().phone().getClipboardText(getContext());
        if (kit().isEmpty(text)) {
            return;
        }
        String clipText = text.toString();
        if (AppManager.getClipText() != null && AppManager.getClipText().equals(clipText)) {
            return; //上次剪切板有读过，就不再次读取
        }
        // Text of 1000 characters or more is neither recorded nor parsed, so 999 characters is the
        // longest text accepted; the same limit applies to the manual field.
        if (clipText.length() < 1000) {
            AppManager.updateClipText(clipText); //更新已读取的剪切板的值
            // The automatic parse reads the text back from AppManager rather than from this
            // argument, so updateClipText must run first.
            parseString(clipText, false);
        }
    }

    /**
     * 解析地址
     * isManual true,手动解析,false:自动解析
     *
     * @param parseText 待解析的文本
     */
    private void parseString(String parseText, boolean isManual) {
        // Manual mode shows a loading dialog and a toast when no usable result comes back;
        // automatic mode runs without any dialog and ignores failures.
        if (isManual) {
            showLoadingDialog(R.string.text_loading);
            // 手动解析
            HttpApi.parseAddressString(parseText.trim()).asyncResult()
                    .observe(getFragment(), result -> {
                        dismissLoadingDialog();
                        if (result != null && result.success && result.data != null) {
                            setData(result.data);
                        } else {
                            toast(R.string.cant_ai_address);
                        }
                    });
        } else {
            //自动解析
            HttpApi.parseAddressString(AppManager.getClipText()).asyncHttp()
                    .observe(getFragment(), api -> {
                        // asyncHttp wraps the result one level deeper, so the wrapper, the result
                        // and the data are each null-checked before use.
                        if (api != null && api.getResult() != null && api.getResult().success && api.getResult().data != null) {
                            setData(api.getResult().data);
                        }
                    });
        }
    }

    private void setData(AddressParseDto data) {
        // An open candidate picker is dismissed because its callback is bound to the previous
        // result's data.
        if (candidatesDialogFragment != null && !candidatesDialogFragment.isHidden()) {
            candidatesDialogFragment.dismiss();
        }
        // An open dialog is refilled in place. Otherwise a fresh view is inflated with the
        // sender-choice group hidden, filled, and then shown.
        if (dialog != null && dialog.isShowing()) {
            setDialogView(data);
        } else {
            dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.parse_dialog, null);
            dialogView.findViewById(R.id.hasSenderChoseGroup).setVisibility(View.GONE);
            setDialogView(data);
            dialog = DialogUtils.showDialogNormal(getActivity(), dialogView, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but only for new addresses; the once-per-text guard in
        // detectionClipText stops the same clipboard text from being parsed twice.
        if (mData == null) {
            detectionClipText();
        }
    }

    /**
     * Fills the dialog from a parse result and binds all three buttons again on each call, so the
     * listeners always use the latest data. The fix group, which lets the user pick another
     * candidate, appears only when there are two or more candidates.
     */
    private void setDialogView(AddressParseDto data) {
        TextView nameTv = dialogView.findViewById(R.id.parseDialog_nameTv);
        TextView phoneTv = dialogView.findViewById(R.id.parseDialog_phoneTv);
        TextView addressTv = dialogView.findViewById(R.id.parseDialog_addressTv);
        nameTv.setText(data.name);
        phoneTv.setText(data.phone);
        // Only an available first candidate is preselected. For example, with candidates A
        // (unavailable) and B, nothing is preselected, yet the fix group shows because there are
        // two candidates.
        if (data.candidates != null && data.candidates.size() > 0 && data.candidates.get(0).isAvailable()) {
            mSelectedLocalDto = data.candidates.get(0);
        } else {
            mSelectedLocalDto = null;
        }

        if (data.candidates == null || data.candidates.size() <= 1) {
            dialogView.findViewById(R.id.parseFixGroup).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.parseFixGroup).setVisibility(View.VISIBLE);
        }
        if (mSelectedLocalDto == null) {
            addressTv.setText(data.address);
        } else {
            // Shows the candidate's region on the first line and the parsed street text below it,
            // with an empty second line when that text is null.
            addressTv.setText(mSelectedLocalDto.getAddress() + "\n" + (data.address == null ? "" : data.address));
        }
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialogView.findViewById(R.id.parseFixGroup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                candidatesDialogFragment = new CandidatesDialogFragment()
                        .setData(data)
                        .setChoseCallBack(localDto -> {
                            // A candidate chosen in the picker replaces the preselection without
                            // checking isAvailable.
                            mSelectedLocalDto = localDto;
                            addressTv.setText(mSelectedLocalDto.getAddress() + "\n" +
                                    (data.address == null ? "" : data.address));
                        });
                candidatesDialogFragment.showAsDialog(getActivity());
            }
        });
        dialogView.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies only non-empty parsed fields, so blank results never overwrite
                // what the user typed.
                if (dialog != null) {
                    mParserId = data.parseid;
                    if (data.name != null && !data.name.isEmpty()) {
                        mBinding.createAddressNameEt.setText(data.name);
                    }
                    if (data.phone != null && !data.phone.isEmpty()) {
                        mBinding.createAddressContactNumberEt.setText(data.phone);
                    }
                    if (data.address != null && !data.address.isEmpty()) {
                        mBinding.createAddressDetailEt.setText(data.address);
                    }

                    // Without a postcode the confirm returns early: name, phone and detail are
                    // already applied, but the region is not, and the dialog stays open.
                    if (data.postcode == null) {
                        return;
                    }
                    // A region is applied only when a candidate is selected; otherwise
                    // mSelectedCityData keeps its previous value.
                    if (mSelectedLocalDto != null) {
                        choseAddress(getLocalDto2CityData(mSelectedLocalDto, data.postcode));
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Maps a candidate's province, city and district into CityData, with the district going into
     * the country fields that the form uses as its third region level. All three parts must be
     * non-null.
     */
    private CityData getLocalDto2CityData(LocalDto localDto, String postcode) {
        CityData cityData = new CityData();
        cityData.province = localDto.province.name;
        cityData.provinceId = localDto.province.id;
        cityData.city = localDto.city.name;
        cityData.cityId = localDto.city.id;
        cityData.country = localDto.district.name;
        cityData.countryId = localDto.district.id;
        cityData.zipCode = postcode;
        return cityData;
    }

    /**
     * Stores the region even when ids are missing, but updates the label only when all three ids
     * are set. For example, an address text of X with zip 123 is shown as X/123.
     */
    private void choseAddress(CityData data) {
        mSelectedCityData = data;
        if (mSelectedCityData.cityId != null &&
                mSelectedCityData.countryId != null &&
                mSelectedCityData.provinceId != null) {
            mBinding.createAddressCityTv.setText(data.getAddress() +
                    "/" + data.zipCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each row of the picked contact overwrites name and phone, so the last row wins; the
        // phone is stripped to digits before it is set.
        if (requestCode == CONTACTS_PICK && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // trim() needs a non-null display name in the row.
                mBinding.createAddressNameEt.setText(name.trim());
                mBinding.createAddressContactNumberEt.setText(formatPhoneNum(number));
            }
        }
    }

    /**
     * Dims or restores the whole activity window: 0.5 while the licence popup is open and 1.0
     * after it closes.
     */
    private void changeAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Supplies the record to edit. It must be a Sender when the type is ADD and a Receiver when it
     * is EDIT, to match the casts in initView and submit.
     */
    public CreateAddressFragment setAddressData(Object data) {
        this.mData = data;
        return this;
    }

    /**
     * Removes every +86 sequence and every non-digit character. For example, "+86 12-34" becomes
     * "1234": the +86 alternative is tried first at each position, so its digits are dropped
     * rather than kept.
     */
    private String formatPhoneNum(String phoneNum) {
        String regEx = "(\\+86)|[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(phoneNum);
        return m.replaceAll("");
    }
}
