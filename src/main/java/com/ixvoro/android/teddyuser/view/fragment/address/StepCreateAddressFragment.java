/*
 * Collects one address, for a sender or a recipient depending on the step number, in an editable
 * form, and turns it into a Sender or Receiver once the continue button passes validation. Data
 * can arrive through setAddressData, the saved-address chooser, the map or city picker,
 * server-side text parsing, parse results and a debounced search dropdown. All of these write the
 * same shared state: mData, mId, mSelectedCityData and the text fields. Most helpers touch
 * mBinding, so they need initView to have run, while setAddressData and setParseLiveData also
 * accept earlier calls. Senders are saved on the server before being handed on, while receivers
 * are handed on directly, with cross-border recipients carrying country and ID card data.
 */
package com.ixvoro.android.teddyuser.view.fragment.address;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PopuLienceTypeBinding;
import com.ixvoro.android.teddyuser.databinding.StepCreateAddressViewBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.manager.util.IDCardValidator;
import com.ixvoro.android.teddyuser.model.CheckRemoteResponse;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.DeleteInfo;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.ListNewResp;
import com.ixvoro.android.teddyuser.model.address.ListResp;
import com.ixvoro.android.teddyuser.model.address.LocalDto;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.city.CityFragment;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.map.MapChoseFragment;
import com.ixvoro.android.teddyuser.view.fragment.pickup.ImagePickDialog;
import com.ixvoro.android.teddyuser.view.fragment.pickup.ImagePreviewFragment;
import com.ixvoro.android.teddyuser.view.widget.ChoiceDialog;
import com.ixvoro.android.teddyuser.view.widget.ParseDialog;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Form fragment whose layout and field rules switch on mStep (1 sender, 2 recipient). For
 * recipients, an order type (domestic or cross-border) and a destination country further change
 * which sections show and which checks apply.
 */
public class StepCreateAddressFragment extends ViewFragment<StepCreateAddressViewBinding> {

    private static final String TAG = "Step";
    /**
     * Object last given to setAddressData. On submit it is reused and changed in place instead of
     * building a new Sender or Receiver, and it is cast according to mStep, so its type must match
     * the step.
     */
    private Object mData;
    /**
     * Server id of the address being edited. Null means the next sender submit creates a new
     * address; non-null means it updates this one. It is dropped when that address is deleted
     * elsewhere.
     */
    private Integer mId;
    /**
     * 1 selects the ID card rules and 2 the passport rules; checkIdCard and checkPassport keep it
     * in step with the ID field.
     */
    private int mLicenceType = 1;
    /**
     * Location set by every picker, parse and prefill path. The continue check reads its ids and
     * postcode, and the map step copies them into the result.
     */
    private CityData mSelectedCityData;
    /**
     * Content of the licence-type bottom sheet, inflated once in initLienceType and used as
     * mPopuWindow's content view.
     */
    PopuLienceTypeBinding popuBinding;
    private PopupWindow mPopuWindow = new PopupWindow();
    /**
     * Stays -1 until setStep is called. SENDER_TYPE (1) or RECIPIENT_TYPE (2) decides the casts,
     * the layout and which server endpoints are called.
     */
    private int mStep = -1;
    /**
     * URLs returned by the ID card upload for the front and back sides. Both are required for
     * cross-border orders to China, and resetIdCardView sets them back to null.
     */
    private String mFrontIdCard = null;
    private String mBackIdCard = null;
    /**
     * Autocomplete dropdown built in initNewListPopup and re-anchored under whichever field gains
     * focus.
     */
    private ListPopupWindow popupWindow;
    /**
     * Holds a parse result until initView observes it, so setParseLiveData can be called before
     * the view exists and the value is still applied.
     */
    private final MutableLiveData<ParseDialog.ParseBean> parseLiveData = new MutableLiveData<>();
    /**
     * The country chooser offers only this list; a country's index in it drives the single-choice
     * selection.
     */
    private final List<CountryEnum> countryEnumList = Arrays.asList(CountryEnum.MY);
    /**
     * 0 for a domestic order, 1 for cross-border. Only the recipient step sets it, and each change
     * clears the form through the observer in initCrossBorderView.
     */
    private final MutableLiveData<Integer> orderLiveData = new MutableLiveData<>();
    /**
     * Destination country for cross-border orders. It is set to MY whenever cross-border is
     * chosen, and each change clears the form.
     */
    private final MutableLiveData<CountryEnum> countryLiveData = new MutableLiveData<>();

    /**
     * Factory that sets the step before the fragment is shown; for example getInstance(2) builds
     * the recipient form.
     */
    public static StepCreateAddressFragment getInstance(int step) {
        return new StepCreateAddressFragment().setStep(step);
    }

    public StepCreateAddressFragment setStep(int step) {
        this.mStep = step;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_create_address_view);
        // Listens for address deletions published through UserManager for as long as this
        // fragment's lifecycle is active.
        UserManager.deleteLiveData.observe(getFragment(), new Observer<DeleteInfo>() {
            @Override
            public void onChanged(DeleteInfo deleteInfo) {
                // If the deleted sender is the globally current one, its UserId is set to 0 so
                // later code treats it as unsaved. This happens only while the fragment sits
                // inside a parent fragment.
                if (deleteInfo.type == SENDER_TYPE && getParentFragment() != null) {
                    Sender mSender = AppManager.get().mCurrentSender;
                    if (mSender != null && deleteInfo.deleteId.equals(mSender.UserId)) {
                        mSender.UserId = 0;
                    }
                }
                // When the deleted address is the one this form is editing, dropping mId makes the
                // next submit create a new address rather than update the deleted one. The equals
                // call is made on deleteId, so a null mId simply does not match.
                if (deleteInfo.type == mStep && deleteInfo.deleteId != null && deleteInfo.deleteId.equals(mId)) {
                    clearId();
                }
            }
        });
    }

    public void clearId() {
        this.mId = null;
    }

    /**
     * Stores the data and, once the binding exists, copies it into the fields. Before that it only
     * stores it, and initView replays it through setAddressData(mData). A null argument just
     * forgets the previous data without touching the fields.
     */
    public void setAddressData(Object data) {
        mData = data;
        if (mBinding == null) {
            return;
        }
        if (data != null) {
            if (mStep == SENDER_TYPE) {
                Sender sender = (Sender) data;
                mBinding.createAddressNameEt.setText(sender.SenderName);
                // A UserId of 0 marks an unsaved address, so mId stays null and a later submit
                // creates it.
                mId = sender.UserId == 0 ? null : sender.UserId;
                mBinding.createAddressContactNumberEt.setText(sender.SenderPhone);
                mBinding.createAddressDetailEt.setText(sender.SenderAddressDetail);
                // The sender label always appends the postcode; for example address text A with
                // postcode 40000 gives "A/40000".
                mBinding.createAddressCityTv.setText(sender.getAddressData() + "/" + sender.SenderPostcode);
                mBinding.cbSaveSenderAddress.setChecked(sender.isSaveAddress);
                mLicenceType = sender.SenderLicenceType;
                // Rebuilds mSelectedCityData from the sender so the continue check passes without
                // picking the city again.
                sender2CityData(sender);
                // The licence type is applied before the number is written because checkIdCard and
                // checkPassport replace the input filters. TextView applies its filters in
                // setText, so the number is trimmed by the rules of the right type.
                if (mLicenceType == 1) {
                    checkIdCard();
                } else {
                    checkPassport();
                }
                mBinding.createAddressIDEt.setText(sender.SenderLicenceNumber);
                mBinding.createAddressSetDefaultCb.setChecked(sender.IsDefault);
            } else if (mStep == RECIPIENT_TYPE) {
                Receiver receiver = (Receiver) data;
                mBinding.createAddressNameEt.setText(receiver.ReceiverName);
                mId = receiver.UserId == 0 ? null : receiver.UserId;
                mBinding.createAddressContactNumberEt.setText(receiver.ReceiverPhone);
                mBinding.createAddressDetailEt.setText(receiver.ReceiverAddressDetail);
                // Recipients may have no postcode; the label then shows the address alone, with no
                // trailing slash.
                if (TextUtils.isEmpty(receiver.ReceiverPostcode)) {
                    mBinding.createAddressCityTv.setText(receiver.getAddressData());
                } else {
                    mBinding.createAddressCityTv.setText(receiver.getAddressData() + "/" + receiver.ReceiverPostcode);
                }
                mBinding.cbSaveSenderAddress.setChecked(receiver.isSaveAddress);
                receiver2CityData(receiver);
            }
        }
    }

    /**
     * Puts the recipient form back into domestic mode. The LiveData is set even when no view
     * exists yet; its observer clears the form once it is active.
     */
    public void resetInfo() {
        if (mStep == RECIPIENT_TYPE) {
            orderLiveData.setValue(0);
            if (mBinding == null) {
                return;
            }
            mBinding.rbDomestic.setChecked(true);
        }
    }

    /**
     * Copies a receiver's stored location into a fresh CityData. Receiver spells the city id field
     * cityid where Sender uses cityId, which is why each model has its own converter.
     */
    private void receiver2CityData(Receiver data) {
        mSelectedCityData = new CityData();
        mSelectedCityData.zipCode = data.ReceiverPostcode;
        mSelectedCityData.cityId = data.cityid;
        mSelectedCityData.city = data.city;
        mSelectedCityData.country = data.country;
        mSelectedCityData.countryId = data.countryid;
        mSelectedCityData.province = data.province;
        mSelectedCityData.provinceId = data.provinceid;
    }

    /**
     * Sender counterpart of receiver2CityData, taking the postcode from SenderPostcode.
     */
    private void sender2CityData(Sender data) {
        mSelectedCityData = new CityData();
        mSelectedCityData.zipCode = data.SenderPostcode;
        mSelectedCityData.cityId = data.cityId;
        mSelectedCityData.city = data.city;
        mSelectedCityData.country = data.country;
        mSelectedCityData.countryId = data.countryid;
        mSelectedCityData.province = data.province;
        mSelectedCityData.provinceId = data.provinceid;
    }

    /**
     * Registers the callback with the base class and returns this so it can be chained after
     * getInstance.
     */
    public StepCreateAddressFragment setFinishCallBack(ViewCallback<Object> callBack) {
        addViewCallback(callBack);
        return this;
    }

    /**
     * Stores the parsed location and shows its address with the postcode. The callers in
     * parseString then overwrite the label with the candidate's own address text.
     */
    private void choseAddress(CityData data) {
        mSelectedCityData = data;
        mBinding.createAddressCityTv.setText(data.getAddress() + "/" + data.zipCode);
    }

    /**
     * Maps a parse candidate onto CityData. The district name and id go into the country and
     * countryId slots, which the continue check then treats as the country level.
     */
    private CityData getLocalDto2CityData(LocalDto localDto, String zipcode) {
        CityData cityData = new CityData();
        cityData.province = localDto.province.name;
        cityData.provinceId = localDto.province.id;
        cityData.city = localDto.city.name;
        cityData.cityId = localDto.city.id;
        cityData.country = localDto.district.name;
        cityData.countryId = localDto.district.id;
        cityData.zipCode = zipcode;
        return cityData;
    }

    /**
     * Single click handler for the six views registered in initView; it picks the branch by
     * comparing the clicked view with each one.
     */
    private void click(View view) {
        if (mBinding.myAddressIv.equals(view)) {
            if (mStep == SENDER_TYPE) {
                // Opens the saved-address chooser in sender mode, marking the current global
                // sender by UserId, or -1 when there is none. A picked sender goes straight to
                // onViewCallback instead of being loaded into the fields.
                ChoseAddressFragment.getInstance(1, AppManager.get().mCurrentSender != null ? AppManager.get().mCurrentSender.UserId : -1)
                                    .setSenderCallBack(new ViewCallback<Sender>() {
                                        @Override
                                        public void onViewCallback(Sender sender) {
                                            StepCreateAddressFragment.this.onViewCallback(sender);
                                        }
                                    }).setDeleteCallBack(new ViewCallback<DeleteInfo>() {
                    @Override
                    public void onViewCallback(DeleteInfo deleteInfo) {
                        // With no saved address being edited there is nothing to forget. Otherwise
                        // a deletion of type SENDER_TYPE drops mId so the next submit creates a
                        // new entry.
                        if (mId == null) {
                            return;
                        }
                        if (deleteInfo.deleteType == SENDER_TYPE) {
                            mId = null;
                        }
                    }
                }).show(getActivity());
            } else if (mStep == RECIPIENT_TYPE) {
                // Opens the same chooser in recipient mode. A picked receiver goes to
                // onFragmentResult without passing through the form.
                ChoseAddressFragment.getInstance(RECIPIENT_TYPE, AppManager.get().mCurrentReceiver != null ?
                        AppManager.get().mCurrentReceiver.UserId : -1).setReceiveCallBack(new ViewCallback<Receiver>() {
                    @Override
                    public void onViewCallback(Receiver receiver) {
                        onFragmentResult(receiver);
                    }
                }).setDeleteCallBack(new ViewCallback<DeleteInfo>() {
                    @Override
                    public void onViewCallback(DeleteInfo deleteInfo) {
                        if (mId == null) {
                            return;
                        }
                        if (deleteInfo.deleteType == SENDER_TYPE) {
                            mId = null;
                        }
                    }
                }).show(getActivity());
            }
        } else if (mBinding.createAddressCityLl.equals(view)) {
            // Cross-border orders pick a city from a list filtered by the chosen country; domestic
            // orders use the map.
            if (orderLiveData.getValue() != null && orderLiveData.getValue() == 1) {
                new CityFragment().setCountryEnum(countryLiveData.getValue())
                                  .setCityCallback(new ViewCallback<CityData>() {
                                      @Override
                                      public void onViewCallback(CityData data) {
                                          mSelectedCityData = data;
                                          // City entries may lack a postcode, so the slash is
                                          // added only when one exists. The picked address detail
                                          // replaces whatever was typed.
                                          if (TextUtils.isEmpty(data.zipCode)) {
                                              mBinding.createAddressCityTv.setText(data.getAddress());
                                          } else {
                                              mBinding.createAddressCityTv.setText(data.getAddress() + "/" + data.zipCode);
                                          }
                                          mBinding.createAddressDetailEt.setText(data.addressDetail);
                                      }
                                  })
                                  .show(getActivity());
            } else {
                new MapChoseFragment().addMapCallBack(new ViewCallback<CityData>() {
                    @Override
                    public void onViewCallback(CityData cityData) {
                        mSelectedCityData = cityData;
                        // The remote-area fee check runs only when the picked country id differs
                        // from the last one checked. That id is kept in DeliveryViewFragment, so
                        // repeated picks in the same area skip the request.
                        if (DeliveryViewFragment.getLastCheckCountryId() != cityData.countryId) {
                            DeliveryViewFragment.setLastCheckCountryId(cityData.countryId);

                            showLoadingDialog(R.string.text_loading);
                            HttpApi.checkRemotedIspfee(cityData.zipCode, cityData.provinceId, cityData.cityId, cityData.countryId)
                                   .asyncResult()
                                   .observe(getFragment(), new Observer<HttpResult<CheckRemoteResponse>>() {
                                       @Override
                                       public void onChanged(HttpResult<CheckRemoteResponse> result) {
                                           dismissLoadingDialog();
                                           // A warning appears only for a successful response
                                           // flagged as remote; failures just close the loading
                                           // dialog. The dialog cannot be cancelled, so the user
                                           // must press OK.
                                           if (result.success && result.data != null && result.data.isremotedispfee) {
                                               new AlertDialog.Builder(getFragment().getContext())
                                                       .setTitle(getString(R.string.remote_remind))
                                                       .setCancelable(false)
                                                       .setMessage(result.data.remotefeeremark)
                                                       .setPositiveButton(R.string.dialog_btn_ok, (dialog, which) -> {
                                                           dialog.dismiss();
                                                       })
                                                       .show();
                                           }
                                       }
                                   });
                        }

                        // The label and detail are filled right away, without waiting for the fee
                        // check to answer.
                        mBinding.createAddressCityTv.setText(cityData.getAddress() + "/" + cityData.zipCode);
                        mBinding.createAddressDetailEt.setText(cityData.addressDetail);
                    }
                }).show(getActivity());
            }
        } else if (mBinding.clearAiAddress.equals(view)) {
            mBinding.createAddressAiSearchEt.setText("");
        } else if (mBinding.parseAddress.equals(view)) {
            // Sends the free text to the server parser. The button is enabled only while this
            // field has text.
            parseString(mBinding.createAddressAiSearchEt.getText().toString(), true);
        } else if (mBinding.createAddressPhotoIv.equals(view)) {

        } else if (mBinding.stepCreateClearTv.equals(view)) {
            clearData();
        }
    }

    /**
     * 清空UI
     */
    private void clearData() {
        // Wipes the fields and the location and resets the licence to ID card. On the recipient
        // step it also empties the ID number and resets both uploaded card images. mId is kept, so
        // a cleared form still updates the same saved address.
        mData = null;
        mSelectedCityData = null;
        mBinding.createAddressNameEt.setText("");
        mBinding.createAddressContactNumberEt.setText("");
        mBinding.createAddressDetailEt.setText("");
        mBinding.createAddressCityTv.setText("");
        mLicenceType = 1;
        checkIdCard();
        mBinding.createAddressIDEt.setText("");
        mSelectedCityData = null;
        if (mStep == RECIPIENT_TYPE) {
            mBinding.etIdCard.setText(null);
            resetIdCardView(mBinding.ivIdcardFront, mBinding.rlCardFront, mBinding.tvReTakeFront, 1);
            resetIdCardView(mBinding.ivIdcardBack, mBinding.rlCardBack, mBinding.tvReTakeBack, 2);
        }
        // Ends with resetView so no field keeps focus or the autocomplete watcher.
        resetView();
    }

    /**
     * Id from the last server parse or parse result; it is copied into the sender or receiver on
     * submit.
     */
    String mParseId;

    /**
     * Only the isNew path does anything. It fills each field the parser returned as non-empty and
     * leaves the other fields as typed.
     */
    private void parseString(String text, boolean isNew) {
        if (isNew) {
            showLoadingDialog(R.string.text_loading);
            HttpApi.parseAddressString(text)
                    .asyncResult()
                    .observe(getFragment(), new Observer<HttpResult<AddressParseDto>>() {
                        @Override
                        public void onChanged(HttpResult<AddressParseDto> result) {
                            dismissLoadingDialog();
                            // A null, failed or empty response leaves the form untouched apart
                            // from closing the loading dialog.
                            if (result == null || !result.success || result.data == null) {
                                return;
                            }
                            AddressParseDto dto = result.data;
                            mParseId = dto.parseid;
                            if (dto.name != null && !dto.name.isEmpty()) {
                                mBinding.createAddressNameEt.setText(dto.name);
                            }
                            if (dto.phone != null && !dto.phone.isEmpty()) {
                                mBinding.createAddressContactNumberEt.setText(dto.phone);
                            }
                            if (dto.address != null && !dto.address.isEmpty()) {
                                mBinding.createAddressDetailEt.setText(dto.address);
                            }
                            // The location is set only when a postcode came back together with at
                            // least one candidate. A single available candidate is applied
                            // directly. Several candidates, or one that is not available, are
                            // offered in a dialog, and the pick is combined with the same
                            // postcode.
                            if (dto.postcode != null && !dto.postcode.isEmpty() && dto.candidates.size() > 0) {
                                if (dto.candidates.size() == 1 && dto.candidates.get(0).isAvailable()) {
                                    choseAddress(getLocalDto2CityData(dto.candidates.get(0), dto.postcode));
                                    mBinding.createAddressCityTv.setText(dto.candidates.get(0).getAddress() + "/" + dto.postcode);
                                } else {
                                    new CandidatesDialogFragment().setData(dto)
                                                                  .setChoseCallBack(new ViewCallback<LocalDto>() {

                                                                      @Override
                                                                      public void onViewCallback(LocalDto localDto) {
                                                                          choseAddress(getLocalDto2CityData(localDto, dto.postcode));
                                                                          mBinding.createAddressCityTv.setText(localDto.getAddress() + "/" + dto.postcode);
                                                                      }
                                                                  })
                                                                  .showAsDialog(getActivity());
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // Caps the parse text at 1000 characters and the address detail at 255, each with its own
        // reminder string.
        ViewUtil.addMaxLengthLimit(mBinding.createAddressAiSearchEt, 1000, R.string.parse_max_remind);
        ViewUtil.addMaxLengthLimit(mBinding.createAddressDetailEt, 255, R.string.detail_max_remind);

        // Applies any data that was given before the view existed.
        setAddressData(mData);
        if (mStep == SENDER_TYPE) {
            mBinding.deliveryShippingTitle.setText(R.string.where_to_shipping);
            mBinding.deliveryShippingTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_sender_mark),
                    null,
                    null,
                    null);
        } else if (mStep == RECIPIENT_TYPE) {
            mBinding.deliveryShippingTitle.setText(R.string.where_to_going);
            mBinding.deliveryShippingTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_receive_mark),
                    null,
                    null,
                    null);
            // Recipients get the domestic or cross-border choice instead of the default flag and
            // licence fields. The cross-border details stay hidden until that option is chosen.
            mBinding.llCrossBorder.setVisibility(View.GONE);
            mBinding.rgOderType.setVisibility(View.VISIBLE);
            mBinding.createAddressSetDefaultLl.setVisibility(View.GONE);
            mBinding.createAddressIDLl.setVisibility(View.GONE);
        }

        // Shows the fuller template hint while the parse field has focus and the short auto-fill
        // hint otherwise.
        mBinding.createAddressAiSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view1, boolean b) {
                if (b) {
                    mBinding.createAddressAiSearchEt.setHint(R.string.ai_template);
                } else {
                    mBinding.createAddressAiSearchEt.setHint(getString(R.string.auto_fill));
                }
            }
        });

        initLienceType();

        // Underlines the clear link and keeps anti-aliasing, since setFlags replaces all paint
        // flags.
        mBinding.stepCreateClearTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        setOnClickListener(Arrays.asList(
                mBinding.myAddressIv,
                mBinding.createAddressCityLl,
                mBinding.clearAiAddress,
                mBinding.parseAddress,
                mBinding.createAddressPhotoIv,
                mBinding.stepCreateClearTv
        ), (View.OnClickListener) view -> click(view));

        // Enables the parse button only while the parse text is non-empty, so parseString is not
        // started with blank input.
        mBinding.createAddressAiSearchEt.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    mBinding.parseAddress.setEnabled(true);
                } else {
                    mBinding.parseAddress.setEnabled(false);
                }
            }
        });

        // Formats the step number into an HTML string; for example step 2 fills the placeholder
        // with "2".
        mBinding.deliveryStepTv.setText(Html.fromHtml(String.format(getString(R.string.step_formart), String.valueOf(mStep))));

        // Continue pipeline: clicks within 500 ms of an accepted click are dropped, the filter
        // validates and toasts the first problem, the map builds the model, and the subscriber
        // saves it or hands it on.
        RxView.clicks(mBinding.continueBtn)
              .throttleFirst(500, TimeUnit.MILLISECONDS)
              .filter(new Predicate<Object>() {
                  @Override
                  public boolean test(Object o) throws Exception {
                      // Removes the autocomplete watchers, focus and keyboard before checking, so
                      // a pending search cannot reopen the dropdown over the result.
                      resetView();
                      // 姓名
                      if (ViewUtil.checkEditTextInvaild(mBinding.createAddressNameEt, 1)) {
                          toast(getString(R.string.address_input_name));
                          return false;
                      }
                      // 电话号码
                      if (ViewUtil.checkEditTextInvaild(mBinding.createAddressContactNumberEt, 1)) {
                          toast(getString(R.string.address_input_number));
                          return false;
                      } else {
                          // Phone length rules: cross-border to CN needs 11 to 14 characters and
                          // to MY 8 to 15, while domestic needs exactly 9 or 10. For example a
                          // 12-digit number passes for CN but fails as domestic.
                          if (orderLiveData.getValue() != null && orderLiveData.getValue() == 1) {
                              if (countryLiveData.getValue() == CountryEnum.CN && (mBinding.createAddressContactNumberEt.length() < 11 || mBinding.createAddressContactNumberEt.length() > 14)) {
                                  toast(getString(R.string.input_vaild_number));
                                  return false;
                              }
                              if (countryLiveData.getValue() == CountryEnum.MY && (mBinding.createAddressContactNumberEt.length() < 8 || mBinding.createAddressContactNumberEt.length() > 15)) {
                                  toast(getString(R.string.input_vaild_number));
                                  return false;
                              }
                          } else if (mBinding.createAddressContactNumberEt.length() != 9 && mBinding.createAddressContactNumberEt.length() != 10) {
                              toast(getString(R.string.input_vaild_number));
                              return false;
                          }
                      }

                      // 地址
                      if (orderLiveData.getValue() != null && orderLiveData.getValue() == 1) {
                          if (countryLiveData.getValue() == CountryEnum.CN && (mSelectedCityData == null || mSelectedCityData.countryId == null || mSelectedCityData.provinceId == null || mSelectedCityData.cityId == null)) {
                              toast(getString(R.string.chose_city));
                              return false;
                          } else if (countryLiveData.getValue() == CountryEnum.MY && (mSelectedCityData == null || mSelectedCityData.zipCode == null || mSelectedCityData.provinceId == null || mSelectedCityData.cityId == null)) {
                              toast(getString(R.string.chose_city));
                              return false;
                          }
                      } else if (mSelectedCityData == null || mSelectedCityData.zipCode == null || mSelectedCityData.countryId == null || mSelectedCityData.provinceId == null || mSelectedCityData.cityId == null) {
                          toast(getString(R.string.chose_city));
                          return false;
                      }

                      if (ViewUtil.checkEditTextInvaild(mBinding.createAddressDetailEt, 1)) {
                          toast(getString(R.string.address_input_detail));
                          return false;
                      }
                      if (mStep == SENDER_TYPE && ViewUtil.checkEditTextInvaild(mBinding.createAddressIDEt, 1)) {
                          if (mLicenceType == 1) {
                              toast(getString(R.string.id_hint));
                          } else {
                              toast(getString(R.string.passport_hint));
                          }
                          return false;
                      }
                      // checkIdCard caps ID card numbers at 13 digits, so with this check only
                      // exactly 13 digits pass. Passports only need to be non-empty.
                      if (mStep == SENDER_TYPE && mLicenceType == 1 && mBinding.createAddressIDEt.getText().length() < 13) {
                          toast(getString(R.string.id_card_invaild));
                          return false;
                      }
                      // Cross-border recipients in China also need a valid ID number and both
                      // uploaded card images.
                      if (orderLiveData.getValue() != null && orderLiveData.getValue() == 1 && countryLiveData.getValue() == CountryEnum.CN) {
                          String idCard = mBinding.etIdCard.getText().toString();
                          if (!IDCardValidator.isValid(idCard)) {
                              toast(getString(R.string.tip_receiver_idcard_error));
                              return false;
                          }
                          if (TextUtils.isEmpty(mFrontIdCard)) {
                              toast(getString(R.string.tip_idcard_front_empty));
                              return false;
                          }
                          if (TextUtils.isEmpty(mBackIdCard)) {
                              toast(getString(R.string.tip_idcard_back_empty));
                              return false;
                          }
                      }
                      return true;
                  }
              })
              .map(new Function<Object, Object>() {
                  @Override
                  public Object apply(Object o) throws Exception {
                      // Reuses mData when it is present, so the object passed to setAddressData is
                      // updated in place; otherwise a new model is built.
                      if (mStep == SENDER_TYPE) {
                          Sender sender;
                          if (mData != null) {
                              sender = (Sender) mData;
                          } else {
                              sender = new Sender();
                          }
                          sender.parseid = mParseId;
                          sender.SenderName = mBinding.createAddressNameEt.getText().toString();
                          sender.SenderPhone = mBinding.createAddressContactNumberEt.getText().toString();
                          sender.SenderPostcode = mSelectedCityData.zipCode;
                          sender.city = mSelectedCityData.city;
                          sender.cityId = mSelectedCityData.cityId;
                          sender.province = mSelectedCityData.province;
                          sender.provinceid = mSelectedCityData.provinceId;
                          sender.country = mSelectedCityData.country;
                          sender.countryid = mSelectedCityData.countryId;
                          sender.SenderAddressDetail = mBinding.createAddressDetailEt.getText().toString();
                          sender.SenderLicenceType = mLicenceType;
                          sender.SenderLicenceNumber = mBinding.createAddressIDEt.getText().toString();
                          sender.IsDefault = mBinding.createAddressSetDefaultCb.isChecked();
                          return sender;
                      } else {
                          Receiver receiver;
                          if (mData != null) {
                              receiver = (Receiver) mData;
                          } else {
                              receiver = new Receiver();
                          }
                          receiver.parseid = mParseId;
                          receiver.ReceiverName = mBinding.createAddressNameEt.getText().toString();
                          receiver.ReceiverPhone = mBinding.createAddressContactNumberEt.getText().toString();
                          receiver.ReceiverPostcode = mSelectedCityData.zipCode;
                          receiver.city = mSelectedCityData.city;
                          receiver.cityid = mSelectedCityData.cityId;
                          receiver.province = mSelectedCityData.province;
                          receiver.provinceid = mSelectedCityData.provinceId;
                          receiver.country = mSelectedCityData.country;
                          receiver.countryid = mSelectedCityData.countryId;
                          receiver.ReceiverAddressDetail = mBinding.createAddressDetailEt.getText().toString();
                          // The cross-border flag follows the order type. Only then are the
                          // country name, ID number and uploaded image URLs attached.
                          receiver.isCrossBorder = orderLiveData.getValue() != null && orderLiveData.getValue() == 1;
                          if (receiver.isCrossBorder) {
                              receiver.addresseecountryname = countryLiveData.getValue().getValue();
                              String idCard = mBinding.etIdCard.getText().toString();
                              receiver.addresseelicencenumber = idCard;
                              receiver.addresseelicencefronurl = mFrontIdCard;
                              receiver.addresseelicencebackurl = mBackIdCard;
                          }
                          return receiver;
                      }
                  }
              }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Senders are saved on the server before being passed on. Both response observers
                // close the loading dialog.
                if (mStep == SENDER_TYPE) {
                    showLoadingDialog(R.string.text_loading);
                    Sender sender = (Sender) o;
                    sender.isSaveAddress = mBinding.cbSaveSenderAddress.isChecked();
                    // No id means create: the response body holds the new id as text, and it is
                    // parsed into mId so a later submit updates instead of creating again.
                    if (mId == null) {
                        HttpApi.addSenderAddress(sender)
                               .asyncResult()
                               .observe(getFragment(), new Observer<HttpResult<String>>() {
                                   @Override
                                   public void onChanged(HttpResult<String> result) {
                                       dismissLoadingDialog();
                                       // create
                                       if (result != null && result.success && result.data != null) {
                                           // Storing the id before fillSender lets fillSender
                                           // stamp it onto the sender.
                                           mId = Integer.parseInt(result.data);
                                           fillSender(sender);
                                           onViewCallback(sender);
                                       }
                                   }
                               });
                    } else {
                        // update
                        sender.UserId = mId;
                        // An update sends the known id with the sender; only a successful reply
                        // passes the sender on.
                        HttpApi.updateSenderAddress(sender)
                               .asyncResult()
                               .observe(getFragment(), new Observer<HttpResult<String>>() {
                                   @Override
                                   public void onChanged(HttpResult<String> result) {
                                       dismissLoadingDialog();
                                       if (result != null && result.success) {
                                           onViewCallback(sender);
                                       }
                                   }
                               });
                    }
                    // Returns early so the receiver path below runs only on the recipient step.
                    return;
                }
                // Receivers are not sent to the server here. fillReceiver adds the location and
                // the save flag, then the receiver goes to onFragmentResult.
                Receiver receiver = (Receiver) o;
                fillReceiver(receiver);
                onFragmentResult(receiver);
                Log.e("stepCreate", receiver.toString());
            }
        });
        // Cross-border controls exist only for recipients, and the save checkbox label names the
        // right party.
        if (mStep == RECIPIENT_TYPE) {
            initCrossBorderView();
            mBinding.tvSaveSenderAddress.setText(getString(R.string.save_recipient_address));
        } else {
            mBinding.tvSaveSenderAddress.setText(getString(R.string.save_sender_address));
        }
        // Fills the form from a parse result, whether it was stored before or after the view was
        // created.
        parseLiveData.observe(this, new Observer<ParseDialog.ParseBean>() {
            @Override
            public void onChanged(ParseDialog.ParseBean parseBean) {
                if (parseBean != null) {
                    fillParseData(parseBean);
                }
            }
        });

        // Must run before any focus listener fires, since those listeners re-anchor popupWindow.
        initNewListPopup();

        // On focus, the phone field resets the search text and mode, anchors the dropdown under
        // itself and becomes the only field carrying textWatcher. Losing focus detaches the
        // watcher.
        mBinding.createAddressContactNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                //重置
                currentStr = "";
                viewType = PHONE_NUMBER_TYPE;
                if (b) {
                    popupWindow.setAnchorView(view);
                    mBinding.createAddressContactNumberEt.addTextChangedListener(textWatcher);
                    mBinding.createAddressNameEt.removeTextChangedListener(textWatcher);
                    mBinding.createAddressDetailEt.removeTextChangedListener(textWatcher);
                } else {
                    mBinding.createAddressContactNumberEt.removeTextChangedListener(textWatcher);
                }
            }
        });

        // The name field does the same, but anchors the dropdown under the ll1 container.
        mBinding.createAddressNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                //重置,防止切换显示的还是切换之前的数据
                currentStr = "";
                viewType = NAME_TYPE;
                if (b) {
                    popupWindow.setAnchorView(mBinding.ll1);
                    mBinding.createAddressNameEt.addTextChangedListener(textWatcher);
                    mBinding.createAddressContactNumberEt.removeTextChangedListener(textWatcher);
                    mBinding.createAddressDetailEt.removeTextChangedListener(textWatcher);
                } else {
                    mBinding.createAddressNameEt.removeTextChangedListener(textWatcher);
                }
            }
        });

        // The address field does the same, anchoring under its parent container.
        mBinding.createAddressDetailEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                //重置
                currentStr = "";
                viewType = ADDRESS_TYPE;
                if (b) {
                    popupWindow.setAnchorView(mBinding.llAddressParent);
                    mBinding.createAddressDetailEt.addTextChangedListener(textWatcher);
                    mBinding.createAddressContactNumberEt.removeTextChangedListener(textWatcher);
                    mBinding.createAddressNameEt.removeTextChangedListener(textWatcher);
                } else {
                    mBinding.createAddressDetailEt.removeTextChangedListener(textWatcher);
                }
            }
        });
    }

    /**
     * Field currently being searched: one of the three TYPE constants below, set by the focus
     * listeners.
     */
    private int viewType = 0;
    /**
     * Trimmed text of the focused field. It is read again when a response arrives, to filter the
     * list.
     */
    private String currentStr = "";
    private final int PHONE_NUMBER_TYPE = 1;
    private final int NAME_TYPE = 2;
    private final int ADDRESS_TYPE = 3;
    /**
     * Step values that mStep is compared against throughout the class.
     */
    private final int SENDER_TYPE = 1;
    private final int RECIPIENT_TYPE = 2;

    /**
     * 请求服务器获取数据
     *
     * @param mobile  电话号码
     * @param name    姓名
     * @param address 地址
     */
    private void getSenderAddressList(String mobile, String name, String address) {
        // Passes only the searched field's text, leaving the other two null. The response is
        // filtered again locally against currentStr as it stands when the reply arrives.
        HttpApi.getSenderAddressList(name, mobile, address)
               .asyncResult().observe(this, new Observer<HttpResult<ListNewResp<Sender>>>() {
            @Override
            public void onChanged(HttpResult<ListNewResp<Sender>> result) {
                if (result.success && result.data != null) {
                    refreshPopupWindowData(result.data.list, null, currentStr, popupWindow);
                }
            }
        });
    }

    private void getReceiverAddressList(String mobile, String name, String address) {
        // Receiver lookup; it differs from the sender one only in the endpoint and in the ListResp
        // wrapper around the list.
        HttpApi.getReceiverAddressList(name, mobile, address)
               .asyncResult().observe(this, new Observer<HttpResult<ListResp<Receiver>>>() {
            @Override
            public void onChanged(HttpResult<ListResp<Receiver>> result) {
                if (result.success && result.data != null) {
                    refreshPopupWindowData(null, result.data.list, currentStr, popupWindow);
                }
            }
        });
    }

    private void initNewListPopup() {
        popupWindow = new ListPopupWindow(getContext());
        // Width is the screen width minus 15 dp on each side; for example 1080 px at density 3
        // gives 1080 - 90 = 990 px.
        popupWindow.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - (2 * ViewUtil.dpToPx(15)));
        // A tapped row indexes realList, the same list given to the adapter. resetView first
        // detaches the watcher, so filling the fields does not start another search.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            resetView();
            setAddressData(realList.get(position));
            popupWindow.dismiss();
        });

    }

    /**
     * Skipped once the fragment is destroyed, since it uses mBinding. Removing the watcher from
     * all three fields stops text set by code from triggering searches.
     */
    private void resetView() {
        if (!isDestroyed()) {
            mBinding.createAddressDetailEt.removeTextChangedListener(textWatcher);
            mBinding.createAddressContactNumberEt.removeTextChangedListener(textWatcher);
            mBinding.createAddressNameEt.removeTextChangedListener(textWatcher);

            mBinding.createAddressDetailEt.clearFocus();
            mBinding.createAddressContactNumberEt.clearFocus();
            mBinding.createAddressNameEt.clearFocus();
            kit().view().hideSoftKeyboard(mBinding.createAddressDetailEt);
            kit().view().hideSoftKeyboard(mBinding.createAddressContactNumberEt);
            kit().view().hideSoftKeyboard(mBinding.createAddressNameEt);
        }
    }

    /**
     * Keeps only the items for the current step, then only those whose content text contains
     * editText; for example typing "012" keeps entries whose content includes 012.
     */
    private void refreshPopupWindowData(List<Sender> senderList, List<Receiver> recipientList, String editText, ListPopupWindow popupWindow) {
        List<Object> srcList = new ArrayList<>();

        if (mStep == SENDER_TYPE && senderList != null && !senderList.isEmpty()) {
            srcList.addAll(senderList);
        }

        if (mStep == RECIPIENT_TYPE && recipientList != null && !recipientList.isEmpty()) {
            srcList.addAll(recipientList);
        }

        // realList is cleared only when the response had items, so an empty reply leaves the old
        // list in place but closes the dropdown.
        if (!srcList.isEmpty()) {
            realList.clear();

            for (Object o : srcList) {
                String content = "";
                if (o instanceof Receiver) {
                    Receiver data = (Receiver) o;
                    content = data.getReceiverContent();
                }

                if (o instanceof Sender) {
                    Sender data = (Sender) o;
                    content = data.getSenderContent();
                }

                // An empty editText matches every entry, because every string contains the empty
                // string; this can happen when a focus change resets currentStr before a reply
                // arrives.
                if (content != null && !content.isEmpty() && content.contains(editText)) {
                    realList.add(o);
                }
            }

            if (realList.size() > 0) {
                //限制弹窗的高度
                if (realList.size() >= 4) {
                    popupWindow.setHeight(ViewUtil.dpToPx(120));
                } else {
                    popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                }

                // ArrayAdapter shows each item's toString in the queryHistoryTv view of
                // history_textview.
                popupWindow.setAdapter(
                        new ArrayAdapter<>(getContext()
                                , R.layout.history_textview
                                , R.id.queryHistoryTv
                                , realList));
                if (!popupWindow.isShowing()) {
                    popupWindow.show();
                }
            } else {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Debounced lookup shared by the three fields. Each change cancels any pending request, and a
     * search is sent 600 ms after the last keystroke; for example typing "Ali" quickly sends a
     * single search for "Ali".
     */
    private TextWatcher textWatcher = new TextChangedListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clears every callback on mHandler, which only this watcher posts to.
            mHandler.removeCallbacksAndMessages(null);
            currentStr = s.toString().trim();
            if (!TextUtils.isEmpty(currentStr)) {
                mHandler.postDelayed(() -> {
                    // The view may have been destroyed during the 600 ms delay.
                    if (!isDestroyed()) {
                        String mobile = null;
                        String name = null;
                        String address = null;
                        // Only the field that matches viewType gets a value; the others stay null.
                        if (viewType == PHONE_NUMBER_TYPE) {
                            mobile = currentStr;
                        }

                        if (viewType == NAME_TYPE) {
                            name = currentStr;
                        }

                        if (viewType == ADDRESS_TYPE) {
                            address = currentStr;
                        }

                        if (mStep == SENDER_TYPE) {
                            getSenderAddressList(mobile, name, address);
                        }

                        if (mStep == RECIPIENT_TYPE) {
                            getReceiverAddressList(mobile, name, address);
                        }
                    }
                }, 600);
            } else {
                // Clearing the field closes the dropdown instead of searching.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Drops a pending delayed search so it cannot run after the fragment is torn down;
        // onDestroyView does the same for the view.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Main-thread handler used only to delay autocomplete searches.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filtered suggestions backing the dropdown adapter; click positions index into this list.
     */
    private List<Object> realList = new ArrayList<>();


    @Override
    public int getTheme() {
        return R.style.NoActionBarTheme;
    }

    /**
     * Starts in domestic mode and wires up the order-type radio group, the country chooser and the
     * ID card uploads. Both LiveData observers call clearData on every change, including the value
     * that is current when they start observing.
     */
    private void initCrossBorderView() {
        orderLiveData.setValue(0);
        mBinding.rgOderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbDomestic: {
                        mBinding.llIdCardInfo.setVisibility(View.GONE);
                        mBinding.llCrossBorder.setVisibility(View.GONE);
                        mBinding.createAddressAiLL.setVisibility(View.VISIBLE);
                        mBinding.myAddressIv.setVisibility(View.VISIBLE);
                        orderLiveData.setValue(0);
                        break;
                    }
                    // Cross-border hides parsing and saved addresses, shows the ID and country
                    // sections, and forces the country to MY before switching the order type.
                    case R.id.rbCrossBorder: {
                        mBinding.createAddressAiLL.setVisibility(View.GONE);
                        mBinding.llIdCardInfo.setVisibility(View.VISIBLE);
                        mBinding.llCrossBorder.setVisibility(View.VISIBLE);
                        mBinding.myAddressIv.setVisibility(View.GONE);
                        countryLiveData.setValue(CountryEnum.MY);
                        orderLiveData.setValue(1);
                        break;
                    }
                    default:
                        break;
                }

            }
        });
        orderLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                clearData();
            }
        });
        countryLiveData.observe(this, new Observer<CountryEnum>() {
            @Override
            public void onChanged(CountryEnum countryEnum) {
                clearData();
                mBinding.tvCountry.setText(countryEnum.getName());
                // Only China needs the recipient ID card section.
                switch (countryEnum) {
                    case CN: {
                        mBinding.llIdCardInfo.setVisibility(View.VISIBLE);
                        break;
                    }
                    case MY: {
                        mBinding.llIdCardInfo.setVisibility(View.GONE);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        mBinding.llChooseCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiceDialog<CountryEnum> dialog = new ChoiceDialog<>();
                dialog.setDataList(true, ViewUtil.getString(R.string.text_choose_country), countryEnumList)
                      .setSingleChoiceItems(countryEnumList.indexOf(countryLiveData.getValue()), new ViewCallback<Integer>() {
                          @Override
                          public void onViewCallback(Integer integer) {
                              if (countryEnumList.get(integer) == countryLiveData.getValue()) {
                                  return;
                              }
                              countryLiveData.setValue(countryEnumList.get(integer));
                          }
                      })
                      .showAsDialog(getActivity());
            }
        });
        initIdCardView(mBinding.ivIdcardFront, mBinding.rlCardFront, mBinding.tvReTakeFront, 1);
        initIdCardView(mBinding.ivIdcardBack, mBinding.rlCardBack, mBinding.tvReTakeBack, 2);
    }

    /**
     * Forgets the uploaded URL for one side (1 front, anything else back), restores its
     * placeholder image and hides the retake label.
     */
    private void resetIdCardView(ImageView imageView, RelativeLayout rlUpload, TextView tvReTake, int flag) {
        if (flag == 1) {
            mFrontIdCard = null;
            imageView.setImageResource(R.drawable.ic_idcard_front);
        } else {
            mBackIdCard = null;
            imageView.setImageResource(R.drawable.ic_idcard_back);
        }

        tvReTake.setVisibility(View.GONE);
    }

    /**
     * The upload area and the retake label share one handler: pick an image, upload it, and on a
     * non-empty URL show the local file, store the URL for that side, reveal retake and let the
     * image open a preview.
     */
    private void initIdCardView(final ImageView imageview, RelativeLayout rlUpload, final TextView reUpload, final int flag) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ImagePickDialog().setPictureCallback(new ViewCallback<String>() {
                    @Override
                    public void onViewCallback(final String path) {
                        showLoadingDialog(R.string.text_loading);
                        File file = new File(path);
                        HttpApi.upLoadIdCard(file).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>() {
                            @Override
                            public void onChanged(HttpResult<String> result) {
                                dismissLoadingDialog();
                                if (result != null && result.success && !TextUtils.isEmpty(result.data)) {
                                    String url = result.data;
                                    // The preview shows the local file path, while the stored
                                    // value is the server URL.
                                    ViewUtil.loadImageWithHolder(path, imageview);
                                    if (flag == 1) {
                                        mFrontIdCard = url;
                                    } else {
                                        mBackIdCard = url;
                                    }
                                    reUpload.setVisibility(View.VISIBLE);
                                    imageview.setOnClickListener(view -> new ImagePreviewFragment().setData(path).show(getActivity()));
                                }
                            }
                        });
                    }
                }).showAsDialog(getActivity());
            }
        }, rlUpload, reUpload);
    }

    /**
     * Switches to ID card: a 13-character limit, a numeric keyboard and a key listener that
     * accepts only digits.
     */
    private void checkIdCard() {
        mLicenceType = 1;
        mBinding.createAddressLienceTypeTv.setText(getString(R.string.ID_card));
        mBinding.createAddressIDEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(13)
        });
        mBinding.createAddressIDEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBinding.createAddressIDEt.setHint(R.string.id_hint);

        mBinding.createAddressIDEt.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
    }

    /**
     * Switches to passport: up to 100 characters, limited to ASCII letters and digits by the key
     * listener.
     */
    private void checkPassport() {
        mLicenceType = 2;
        mBinding.createAddressLienceTypeTv.setText(getString(R.string.passport));
        mBinding.createAddressIDEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        mBinding.createAddressIDEt.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.createAddressIDEt.setKeyListener(DigitsKeyListener.getInstance("qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890"));
        mBinding.createAddressIDEt.setHint(R.string.passport_hint);
    }

    /**
     * 证件类型
     */
    private void initLienceType() {
        // Tapping the licence row hides the keyboard, opens the chooser at the bottom of the
        // screen and dims the window to 50%.
        mBinding.lienceTypeFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtil.hideSoftKeyboard(getActivity(), mBinding.getRoot());
                mPopuWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                changeAlpha(0.5f);
            }
        });
        popuBinding = (PopuLienceTypeBinding) ViewUtil.inflate(getActivity(), R.layout.popu_lience_type);
        // Tapping a label checks its box; the two change listeners below uncheck the other box, so
        // at most one stays checked.
        popuBinding.createAddressIdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popuBinding.idCardCb.setChecked(true);
            }
        });

        popuBinding.createAddressPassportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuBinding.passportCb.setChecked(true);
            }
        });

        popuBinding.idCardCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    popuBinding.passportCb.setChecked(false);
                }
            }
        });
        popuBinding.passportCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    popuBinding.idCardCb.setChecked(false);
                }
            }
        });
        // Confirm applies the ID card type if its box is checked and passport otherwise, then
        // empties the number, since the old value may not fit the new rules.
        popuBinding.popuLicenceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                mPopuWindow.dismiss();
            }
        });
        mPopuWindow.setContentView(popuBinding.getRoot());
        mPopuWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background. However the sheet is dismissed, the listener
        // restores full window opacity.
        mPopuWindow.setFocusable(true);
        mPopuWindow.setBackgroundDrawable(new ColorDrawable());
        mPopuWindow.setAnimationStyle(R.style.PopuWindow_Animation);
        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the window alpha: 0.5 dims it while the sheet is open, and 1.0 restores it.
     */
    private void changeAlpha(float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Stamps a newly created sender with the server id and the chosen location before it is passed
     * on.
     */
    private void fillSender(Sender data) {
        data.UserId = mId;
        data.country = mSelectedCityData.country;
        data.countryid = mSelectedCityData.countryId;
        data.city = mSelectedCityData.city;
        data.cityId = mSelectedCityData.cityId;
        data.province = mSelectedCityData.province;
        data.provinceid = mSelectedCityData.provinceId;
    }

    /**
     * Sets UserId only when editing a known address, otherwise leaving the receiver's own id, and
     * records the save-address choice.
     */
    private void fillReceiver(Receiver data) {
        if (mId != null) {
            data.UserId = mId;
        }
        data.country = mSelectedCityData.country;
        data.countryid = mSelectedCityData.countryId;
        data.city = mSelectedCityData.city;
        data.cityid = mSelectedCityData.cityId;
        data.province = mSelectedCityData.province;
        data.provinceid = mSelectedCityData.provinceId;
        data.isSaveAddress = mBinding.cbSaveSenderAddress.isChecked();
    }

    /**
     * Null name, phone or address become empty strings. A null cityData empties the label and
     * clears mSelectedCityData, so a city must be picked again before continuing.
     */
    private void fillParseData(ParseDialog.ParseBean item) {
        mBinding.createAddressNameEt.setText(item.name != null ? item.name : "");
        mBinding.createAddressContactNumberEt.setText(item.phone != null ? item.phone : "");
        mBinding.createAddressDetailEt.setText(item.address != null ? item.address : "");
        mParseId = item.parseid;
        mBinding.createAddressCityTv.setText(item.cityData != null ?
                item.cityData.getAddress() + "/" + item.cityData.zipCode
                : "");
        mSelectedCityData = item.cityData;
    }

    /**
     * Null is ignored so it cannot reach fillParseData; returns this for chaining.
     */
    public StepCreateAddressFragment setParseLiveData(ParseDialog.ParseBean data) {
        if (data == null) {
            return this;
        }
        parseLiveData.setValue(data);
        return this;
    }
}
