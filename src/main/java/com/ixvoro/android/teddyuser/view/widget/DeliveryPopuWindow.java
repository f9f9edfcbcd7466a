/*
 * Shows one of eight popups, chosen by setType, and reports what the user picks back through a
 * DeliveryListener: a package service type, a pickup time slot, a COD account, remarks or a note.
 * Each popup type has its own data-binding layout. That layout is inflated and wired the first
 * time its type is requested, then cached in a field and reused, so later setType calls only swap
 * the content view. Callers therefore call setType before showing the window. Most confirm actions
 * pass the result to the listener and then dismiss the popup themselves. The pending-account popup
 * loads COD accounts page by page through HttpApi, and the first load and load-more share the
 * mPage counter.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PopuAppointmentTimeBinding;
import com.ixvoro.android.teddyuser.databinding.PopuDeliveryWayBinding;
import com.ixvoro.android.teddyuser.databinding.PopuNoteBinding;
import com.ixvoro.android.teddyuser.databinding.PopuPackageServiceBinding;
import com.ixvoro.android.teddyuser.databinding.PopuPackageServiceInfoBinding;
import com.ixvoro.android.teddyuser.databinding.PopuPendingAccountBinding;
import com.ixvoro.android.teddyuser.databinding.PopuPiecesServiceInfoBinding;
import com.ixvoro.android.teddyuser.databinding.PopuRemarksBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.AppointTime;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.address.ListResp;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.view.adapter.PendingAccountAdapter;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryListener;
import com.ixvoro.android.teddyuser.view.fragment.inquire.ArrayWheelAdapter;
import com.ixvoro.android.teddyuser.view.widget.wheel.view.WheelView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeliveryPopuWindow extends PopupWindow {

    /**
     * Used to inflate layouts, read strings and dimensions, and show toasts.
     */
    private Context mContext;

    /**
     * Receives every result the popups produce, plus the showLoading and dismissLoading calls
     * around the first COD account request.
     */
    private DeliveryListener mListener;

    /**
     * Each binding below stays null until setType is first called with its type, so a non-null
     * binding means that layout's listeners are already wired.
     */
    private PopuPackageServiceBinding popuPackageServiceBinding = null;

    private PopuDeliveryWayBinding popuDeliveryWayBinding = null;

    private PopuAppointmentTimeBinding popuAppointmentTimeBinding = null;

    private PopuPendingAccountBinding popuPendingAccountBinding = null;

    private PopuRemarksBinding popuRemarksBinding = null;

    private PopuNoteBinding popuNoteBinding = null;

    private PopuPackageServiceInfoBinding popuPackageServiceInfoBinding = null;

    private PopuPiecesServiceInfoBinding popuPiecesServiceInfoBinding = null;


    /**
     * Created only in initPendingAccount, together with the pending-account binding, so it is null
     * until that popup has been requested once; getCodData relies on this.
     */
    private PendingAccountAdapter pendingAccountAdapter;

    /**
     * Day labels for the day wheel: either today and tomorrow, or only tomorrow when no slot is
     * left today. It is a field because the wheel listener and the confirm button use its size to
     * map wheel indexes to the right slot list.
     */
    private List<String> dayList;

    /**
     * The window spans the full width and wraps its content height. It is focusable so the remarks
     * and note fields can take input, and ADJUST_RESIZE resizes the window when the soft keyboard
     * opens.
     */
    public DeliveryPopuWindow(Context context, DeliveryListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        this.setAnimationStyle(R.style.PopuWindow_Animation);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Shared close handler for each popup's close icon; it dismisses without calling the listener.
     */
    private void initCancelTv(View cancelView) {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 重置状态
     */
    public void reset(int type) {
        // Only popups that are already inflated are reset; other types, and types never built,
        // fall through untouched.
        switch (type) {
            case TYPE_PACKAGE_SERVICE:
                if (popuPackageServiceBinding != null) {
                    // Checking the ordinary box goes through the initCb listener. If another
                    // service was selected, this reports type 1 and dismisses the popup; if
                    // ordinary is already the current box, nothing happens.
                    popuPackageServiceBinding.psOrdinaryCb.setChecked(true);
                }
                break;
            case TYPE_PENDING_ACCOUNT:
                if (popuPendingAccountBinding != null) {
                    // The binding check also guarantees the adapter exists, because
                    // initPendingAccount creates both together.
                    pendingAccountAdapter.reset();
                    pendingAccountAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Type codes accepted by setType and reset; they run from 2 to 9 and each selects one layout.
     */
    public static final int TYPE_PACKAGE_SERVICE = 2;

    public static final int TYPE_DELIVERY_WAY = 3;

    public static final int TYPE_DELIVERY_TIME = 4;

    public static final int TYPE_PENDING_ACCOUNT = 5;

    public static final int TYPE_REMARKS = 6;

    public static final int TYPE_NOTE = 7;

    public static final int TYPE_PACKAGE_SERVICE_INFO = 8;

    public static final int TYPE_PIECES_SERVICE_INFO = 9;


    /**
     * Inflates and wires the layout only the first time a type is used, then installs it as the
     * content view. An unknown type leaves the current content unchanged. Returns this so the show
     * call can be chained.
     */
    public DeliveryPopuWindow setType(int type) {
        switch (type) {
            case TYPE_PACKAGE_SERVICE:
                if (popuPackageServiceBinding == null) {
                    popuPackageServiceBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_package_service, null, false);
                    initPackService();
                }
                setContentView(popuPackageServiceBinding.getRoot());
                break;
            case TYPE_DELIVERY_WAY:
                if (popuDeliveryWayBinding == null) {
                    popuDeliveryWayBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_delivery_way, null, false);
                    initDeliveryWay(popuDeliveryWayBinding.popuSelfSendTv, popuDeliveryWayBinding.popuReserveTv);
                }
                setContentView(popuDeliveryWayBinding.getRoot());
                break;
            case TYPE_DELIVERY_TIME:
                if (popuAppointmentTimeBinding == null) {
                    popuAppointmentTimeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_appointment_time, null, false);
                    initDeliveryTime();
                }
                setContentView(popuAppointmentTimeBinding.getRoot());
                break;
            case TYPE_PENDING_ACCOUNT:
                if (popuPendingAccountBinding == null) {
                    popuPendingAccountBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_pending_account, null, false);
                    initPendingAccount();
                }
                setContentView(popuPendingAccountBinding.getRoot());
                break;
            case TYPE_REMARKS:
                if (popuRemarksBinding == null) {
                    popuRemarksBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_remarks, null, false);
                    initRemarks();
                }
                setContentView(popuRemarksBinding.getRoot());
                break;
            case TYPE_NOTE:
                if (popuNoteBinding == null) {
                    popuNoteBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_note, null, false);
                    initNote();
                }
                setContentView(popuNoteBinding.getRoot());
                break;
            case TYPE_PACKAGE_SERVICE_INFO:
                if (popuPackageServiceInfoBinding == null) {
                    popuPackageServiceInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_package_service_info, null, false);
                    initCancelTv(popuPackageServiceInfoBinding.goodsInfoCloseIv);
                }
                setContentView(popuPackageServiceInfoBinding.getRoot());
                break;
            case TYPE_PIECES_SERVICE_INFO:
                if (popuPiecesServiceInfoBinding == null) {
                    popuPiecesServiceInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.popu_pieces_service_info, null, false);
                    initCancelTv(popuPiecesServiceInfoBinding.goodsInfoCloseIv);
                }
                setContentView(popuPiecesServiceInfoBinding.getRoot());
                break;
        }

        return this;
    }

    private void initNote() {
        // throttleFirst keeps only the first click in any 500 ms window. The trimmed text goes to
        // setNote once per burst of taps, and then the popup closes.
        RxView.clicks(popuNoteBinding.remarksBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.setNote(popuNoteBinding.remarksEt.getText().toString().trim());
                        dismiss();
                    }
                });
        popuNoteBinding.remarksEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live counter of typed characters; for example, 37 characters show as 37/100.
                popuNoteBinding.totalTv.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initCancelTv(popuNoteBinding.remarksCloseIv);
    }

    /**
     * Same confirm flow as the note popup, but the trimmed text goes to setRemarks and there is no
     * character counter.
     */
    private void initRemarks() {
        RxView.clicks(popuRemarksBinding.remarksBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.setRemarks(popuRemarksBinding.remarksEt.getText().toString().trim());
                        dismiss();
                    }
                });
        initCancelTv(popuRemarksBinding.remarksCloseIv);
    }

    /**
     * The package-service box that is currently checked. It is kept disabled, so tapping it again
     * cannot uncheck it and leave no service selected.
     */
    private CheckBox mLastCheckBox;

    /**
     * The order of the boxes matters, because initCb maps their positions to service codes.
     * Checking ordinary afterwards makes it the initial selection and, through the listener,
     * reports type 1 right away.
     */
    private void initPackService() {
        initCb(popuPackageServiceBinding.psOrdinaryCb,
                popuPackageServiceBinding.psCodCb,
                popuPackageServiceBinding.psInsuranceCb,
                popuPackageServiceBinding.psCodInsureCb);
        popuPackageServiceBinding.psOrdinaryCb.setChecked(true);
        initCancelTv(popuPackageServiceBinding.goodsInfoCloseIv);
    }

    /**
     * Makes the boxes act as a single-choice group; the index captured for each box drives the
     * type mapping below.
     */
    private void initCb(CheckBox... checkBoxs) {
        for (int i = 0; i < checkBoxs.length; i++) {
            CheckBox checkBox = checkBoxs[i];
            final int index = i;
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Skips unchecks and re-checks of the current box, including the
                    // setChecked(false) issued below on the previous box, so each switch runs this
                    // body once.
                    if (isChecked && mLastCheckBox != checkBox) {
                        if (mLastCheckBox != null) {
                            mLastCheckBox.setChecked(false);
                        }
                        if (mLastCheckBox != null) {
                            mLastCheckBox.setEnabled(true);
                        }
                        mLastCheckBox = checkBox;
                        mLastCheckBox.setEnabled(false);
                        // Position to service code: 0 (psOrdinaryCb) gives 1, 1 (psCodCb) gives 0,
                        // 2 (psInsuranceCb) gives 4, 3 (psCodInsureCb) gives 5. For example,
                        // checking the third box reports 4. The value stays -1 only for a position
                        // above 3.
                        int type = -1;
                        switch (index) {
                            case 0:
                                type = 1;
                                break;
                            case 1:
                                type = 0;
                                break;
                            case 2:
                                type = 4;
                                break;
                            case 3:
                                type = 5;
                                break;
                        }

                        mListener.setPackageServiceType(type);

                        dismiss();

                    }
                }
            });
        }
    }

    /**
     * The highlighted delivery-way option; the click handlers keep at most one option selected.
     */
    private TextView mSelectedDeliveryWayView;

    private void initDeliveryWay(final TextView... textViews) {
        for (final TextView textView : textViews) {
            RxView.clicks(textView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Clears the previous highlight before selecting the tapped view, so
                            // only one option shows as selected.
                            if (mSelectedDeliveryWayView != null && mSelectedDeliveryWayView != textView) {
                                mSelectedDeliveryWayView.setSelected(false);
                            }
                            mSelectedDeliveryWayView = textView;
                            textView.setSelected(true);
                        }
                    });
        }
        // The reserve option starts selected.
        mSelectedDeliveryWayView = popuDeliveryWayBinding.popuReserveTv;
        popuDeliveryWayBinding.popuReserveTv.setSelected(true);
        // The filter shows a toast and drops the click when no option is selected; otherwise the
        // popup dismisses.
        RxView.clicks(popuDeliveryWayBinding.popuDeliveryWayBtn)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (mSelectedDeliveryWayView == null) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.please_chose_delivery_way), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
        initCancelTv(popuDeliveryWayBinding.deliveryWayCloseIv);
    }

    private void initDeliveryTime() {
        // Builds two-hour pickup slots (9–11, 11–13, 13–15, 15–17) for today and tomorrow, based
        // on the device's current hour.
        Date date = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(date);
        int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
        currentCalendar.add(Calendar.DAY_OF_YEAR, 1);
        final List<AppointTime> todayHourList = new ArrayList<>();
        int hour = 9;
        for (; hour <= 15; hour += 2) {
            // A today slot is kept only if it starts at least two hours after the current hour. At
            // 10:xx, 12 <= hour keeps 13–15 and 15–17. At 13:xx only 15–17 remains, and from 14:00
            // on no today slot is left.
            if (currentHour + 2 <= hour) {
                todayHourList.add(new AppointTime(AppointTime.TODAY, hour, hour + 2));
            }
        }
        final List<AppointTime> tommorowHourList = new ArrayList<>();
        hour = 9;
        for (; hour <= 15; hour += 2) {
            tommorowHourList.add(new AppointTime(AppointTime.TOMORROW, hour, hour + 2));
        }

        // With no today slots the day wheel shows only tomorrow, so index 0 then means tomorrow.
        if (todayHourList.size() == 0) {
            dayList = Arrays.asList(mContext.getString(R.string.tomorrow));
        } else {
            dayList = Arrays.asList(mContext.getString(R.string.today), mContext.getString(R.string.tomorrow));
        }

        ArrayWheelAdapter<String> todayDayAdapter = new ArrayWheelAdapter<>(dayList);
        ArrayWheelAdapter<AppointTime> todayHourAdapter = new ArrayWheelAdapter<>(todayHourList);
        ArrayWheelAdapter<AppointTime> tomorrowHourAdapter = new ArrayWheelAdapter<>(tommorowHourList);

        // Both wheels get their style before their adapters are set.
        setWheelViewField(popuAppointmentTimeBinding.popuAppointmentDayWv, popuAppointmentTimeBinding.popuAppointmentHourWv);

        popuAppointmentTimeBinding.popuAppointmentDayWv.setAdapter(todayDayAdapter);
        popuAppointmentTimeBinding.popuAppointmentDayWv.setCurrentItem(0);

        // The hour wheel must start with the list that matches day index 0.
        if (dayList.size()==1){
            popuAppointmentTimeBinding.popuAppointmentHourWv.setAdapter(tomorrowHourAdapter);
        }else {
            popuAppointmentTimeBinding.popuAppointmentHourWv.setAdapter(todayHourAdapter);
        }
        popuAppointmentTimeBinding.popuAppointmentHourWv.setCurrentItem(0);

        // When two days are shown, the hour list follows the selected day; with a single day, the
        // list is always tomorrow's.
        popuAppointmentTimeBinding.popuAppointmentDayWv.setOnItemSelectedListener(index -> {
            if (dayList.size()>1){
                if (index == 0) {
                    popuAppointmentTimeBinding.popuAppointmentHourWv.setAdapter(todayHourAdapter);
                } else {
                    popuAppointmentTimeBinding.popuAppointmentHourWv.setAdapter(tomorrowHourAdapter);
                }
            }else {
                popuAppointmentTimeBinding.popuAppointmentHourWv.setAdapter(tomorrowHourAdapter);
            }
        });

        RxView.clicks(popuAppointmentTimeBinding.popuAppoinitmentBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        AppointTime appointTime;
                        // Resolves the slot from the same lists the wheels show. For example, with
                        // two days, day index 1 and hour index 2 give tomorrow 13–15.
                        if (dayList.size()>1) {
                            if (popuAppointmentTimeBinding.popuAppointmentDayWv.getCurrentItem() == 0) {
                                appointTime = todayHourList.get(popuAppointmentTimeBinding.popuAppointmentHourWv.getCurrentItem());
                            } else {
                                appointTime = tommorowHourList.get(popuAppointmentTimeBinding.popuAppointmentHourWv.getCurrentItem());
                            }
                        }else {
                            appointTime = tommorowHourList.get(popuAppointmentTimeBinding.popuAppointmentHourWv.getCurrentItem());
                        }
                        mListener.setPickTime(appointTime);
                        dismiss();
                    }
                });

        initCancelTv(popuAppointmentTimeBinding.appointmentTimeCloseIv);

    }

    /**
     * Next page to request from getCodAccountList. getCodData resets it to 1, and each response
     * that carries a list advances it, so load-more asks for page 2 after the first page.
     */
    private int mPage = 1;

    private void initPendingAccount() {
        // The adapter's createNewAccount callback is passed straight on to the listener.
        pendingAccountAdapter = new PendingAccountAdapter(mContext, new PendingAccountAdapter.Listener() {
            @Override
            public void createNewAccount() {
                mListener.createNewAccount();
            }
        });
        pendingAccountAdapter
                .setOnLoadMoreListener(() -> {
                    HttpApi.getCodAccountList(mPage)
                            .asyncResult()
                            .observeForever(new Observer<HttpResult<ListResp<CodAccount>>>() {
                                @Override
                                public void onChanged(@Nullable HttpResult<ListResp<CodAccount>> listRespHttpResult) {
                                    if (listRespHttpResult != null) {
                                        if (listRespHttpResult.data != null) {
                                            if (listRespHttpResult.data.list != null) {
                                                mPage++;
                                                pendingAccountAdapter.addDataList(listRespHttpResult.data.list);
                                            }
                                        }
                                    }
                                }
                            });
                }, popuPendingAccountBinding.pendingAccountRv);
        popuPendingAccountBinding.pendingAccountRv.setLayoutManager(new LinearLayoutManager(mContext));
        popuPendingAccountBinding.pendingAccountRv
                .addItemDecoration(new RecyclerItemDivider(mContext, R.drawable.rv_divider)
                        .setLeftMargin(mContext.getResources().getDimensionPixelOffset(R.dimen.item_left_margin))
                        .setRightMargin(mContext.getResources().getDimensionPixelOffset(R.dimen.item_left_margin))
                        .setEndEnable(false));
        popuPendingAccountBinding.pendingAccountRv.setAdapter(pendingAccountAdapter);
        ((SimpleItemAnimator) popuPendingAccountBinding.pendingAccountRv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Confirm requires a selected row; the adapter reports -1 when none is selected. The
        // selected CodAccount is looked up in the adapter's data list and passed to setCodInfo.
        RxView.clicks(popuPendingAccountBinding.popuPendingAccountBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (pendingAccountAdapter.getmSelectedPosition() == -1) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.please_chose_pending_account), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mListener.setCodInfo(pendingAccountAdapter.getDataList().get(pendingAccountAdapter.getmSelectedPosition()));
                        dismiss();
                    }
                });

        pendingAccountAdapter.setOnItemClick(true);

        // Loads page 1 right away; the adapter is already assigned, so getCodData does not return
        // early.
        getCodData();

        initCancelTv(popuPendingAccountBinding.pendingAccountCloseIv);
    }

    /***
     * 获取默认COD数据
     */
    public void getCodData() {
        // Before the pending-account popup has been built there is no adapter to fill, so nothing
        // is requested and no loading indicator is shown.
        if (pendingAccountAdapter == null) {
            return;
        }
        mListener.showLoading();
        // Restarts paging, so any later load-more continues from page 2.
        mPage = 1;
        HttpApi.getCodAccountList(mPage)
                .asyncResult()
                .observeForever(new Observer<HttpResult<ListResp<CodAccount>>>() {
                    @Override
                    public void onChanged(@Nullable HttpResult<ListResp<CodAccount>> listRespHttpResult) {
                        // Loading is hidden for every response, including null. A missing result,
                        // data or list replaces the adapter contents with an empty list instead of
                        // keeping old rows.
                        mListener.dismissLoading();
                        if (listRespHttpResult != null) {
                            if (listRespHttpResult.data != null) {
                                if (listRespHttpResult.data.list != null) {
                                    mPage ++;
                                    pendingAccountAdapter.setTotalCounts(listRespHttpResult.data.totalrecords);
                                    pendingAccountAdapter.setDataList(listRespHttpResult.data.list);
                                }else {
                                    pendingAccountAdapter.setDataList(new ArrayList<>());
                                }
                            }else {
                                pendingAccountAdapter.setDataList(new ArrayList<>());
                            }
                        }else {
                            pendingAccountAdapter.setDataList(new ArrayList<>());
                        }
                    }
                });
    }

    /***
     * 设置滚轮样式
     */
    private void setWheelViewField(WheelView... wheelViews) {
        for (WheelView wheelView : wheelViews) {
            // Applies the default typeface to every wheel passed in and turns cyclic mode off on
            // each one.
            wheelView.setTypeface(Typeface.DEFAULT);
            wheelView.setCyclic(false);
        }
    }

    public void setCodRefresh() {
        // Reloads the COD account list from page 1; it does nothing until the pending-account
        // popup has been built.
        getCodData();
    }

}
