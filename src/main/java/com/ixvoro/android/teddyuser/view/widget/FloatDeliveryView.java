/*
 * Runs a floating quick-order form. open() puts a bubble on screen through FloatManager, and
 * tapping the bubble swaps it for this form; the close icon swaps back, while bubbleShown and
 * formShown track which of the two FloatManager holds. The form reuses one inner RecyclerView as a
 * picker: first for the receiver's province, city and district, walked level by level from the
 * area tree, then for COD accounts, each fetched through HttpApi. sendOrder validates the fields,
 * builds an ExpressOrderNew from the default sender, the chosen area and the service, way and slot
 * choices, posts it and shows the reply.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.FloatDeliveryBinding;
import com.ixvoro.android.teddyuser.manager.FloatManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.AppointTime;
import com.ixvoro.android.teddyuser.model.City;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.ShippingMethod;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderNew;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.delivery.DeliveryViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.inquire.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 悬浮下单
 *
 * The order bubble's form (root of R.layout.float_delivery). open() puts a small bubble
 * ({@link MiniFloat}) over other apps; tapping it shows this form, which sends a parcel from the
 * default sender (setDefaultSender) to the receiver typed in: city from the area tree, normal or
 * COD (with a COD account), pickup (with a time) or drop off. close() takes both off the screen.
 */
public class FloatDeliveryView extends FrameLayout {
    /**
     * The quick form has no weight field: the order is sent as one small parcel of this weight.
     */
    private static final float QUICK_WEIGHT = 1f;

    /**
     * Set only in onFinishInflate, which Android calls after inflating the view from XML; a view
     * built with the plain constructors alone has no binding.
     */
    private FloatDeliveryBinding binding;
    /**
     * Created on the first showBubble and reused afterwards.
     */
    private MiniFloat miniFloat;
    /**
     * bubbleShown and formShown mirror what FloatManager currently shows, so each view is added
     * once and removed only while shown; after showBubble or showForm at most one of them is true.
     */
    private boolean bubbleShown;
    private boolean formShown;
    /**
     * Null until setDefaultSender is called; sendOrder refuses to send while it is null.
     */
    private Sender defaultSender;

    /**
     * Fetched on the first city tap and cached for later taps; after a failed fetch it stays null,
     * so the next tap fetches again.
     */
    private List<City> areaTree;
    /** Province, city, district as chosen in the list; complete with 3 levels. */
    private final List<City> chosenArea = new ArrayList<>();
    /**
     * Replaced on every account fetch; the pick callback indexes into it by list position.
     */
    private List<CodAccount> codAccounts;
    /**
     * The account picked in the list; it is kept after a successful order, so the next COD order
     * reuses it.
     */
    private CodAccount codAccount;
    /**
     * Null until the first switch to pickup; a non-null value marks the slots as already built.
     */
    private List<String> dayList;
    /**
     * Built in initTime from the hour at that moment and not rebuilt afterwards.
     */
    private List<AppointTime> todayHours;
    private List<AppointTime> tomorrowHours;

    public FloatDeliveryView(Context context) {
        super(context);
    }

    public FloatDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = FloatDeliveryBinding.bind(this);
        binding.floatInnerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Not focusable, so tapping the city field opens the area picker instead of the keyboard;
        // its text is set only by the picker.
        binding.createAddressCityEt.setFocusable(false);
        binding.createAddressCityEt.setOnClickListener(v -> chooseArea());
        binding.accountTv.setOnClickListener(v -> chooseCodAccount());
        // Closing the list keeps any levels already picked in chosenArea; the next city tap clears
        // them.
        binding.closeRvIv.setOnClickListener(v -> showList(false));
        binding.closeIv.setOnClickListener(v -> showBubble());
        binding.normalCb.setOnClickListener(v -> setCod(false));
        binding.codCb.setOnClickListener(v -> setCod(true));
        binding.pickupCb.setOnClickListener(v -> setPickup(true));
        binding.dropOffCb.setOnClickListener(v -> setPickup(false));
        binding.orderTv.setOnClickListener(v -> sendOrder());
        // The form starts as a normal drop-off order with the picker list hidden.
        setCod(false);
        setPickup(false);
        showList(false);
    }

    /**
     * Shows the bubble; the form opens from it.
     */
    public void open() {
        // This view is what showForm later hands to FloatManager, so it is made visible here
        // first.
        setVisibility(VISIBLE);
        showBubble();
    }

    /**
     * Takes the bubble and the form off the screen.
     */
    public void close() {
        // Each removal is guarded by its flag, so calling close twice, or before open, removes
        // nothing.
        if (formShown) {
            FloatManager.closeView(this);
            formShown = false;
        }
        if (bubbleShown) {
            FloatManager.closeView(miniFloat);
            bubbleShown = false;
        }
    }

    public void setDefaultSender(Sender sender) {
        defaultSender = sender;
    }

    private void showBubble() {
        // The form is taken down first, so only the bubble stays on screen.
        if (formShown) {
            FloatManager.closeView(this);
            formShown = false;
        }
        if (miniFloat == null) {
            miniFloat = new MiniFloat(getContext());
            miniFloat.setText(R.string.float_order);
            miniFloat.setGravity(Gravity.CENTER);
            miniFloat.setTextColor(0xFFFFFFFF);
            miniFloat.setBackgroundResource(R.drawable.ic_head_default);
            // A tap on the bubble runs showForm, which removes the bubble and adds this form.
            miniFloat.setClickCallBack(this::showForm);
        }
        if (!bubbleShown) {
            // MiniFloat drags itself, so the window manager's own move handling stays off.
            FloatManager.showView(miniFloat, false, 0, 0, false);
            bubbleShown = true;
        }
    }

    private void showForm() {
        if (bubbleShown) {
            FloatManager.closeView(miniFloat);
            bubbleShown = false;
        }
        if (!formShown) {
            // Each time the form reopens, the last success label and error tip are cleared; the
            // typed fields stay.
            binding.successOrderLabel.setVisibility(GONE);
            binding.errorTipTv.setText("");
            FloatManager.showView(this, true, 90, 0, false);
            formShown = true;
        }
    }

    // ---------------------------------------------------------------- service, way, time

    private void setCod(boolean cod) {
        // The two boxes act as a radio pair: each click listener passes its own value, so exactly
        // one ends up checked. The COD account, amount label and amount field show only for COD.
        binding.normalCb.setChecked(!cod);
        binding.codCb.setChecked(cod);
        int visibility = cod ? VISIBLE : GONE;
        binding.accountTv.setVisibility(visibility);
        binding.codAmountLabel.setVisibility(visibility);
        binding.deliveryCodEt.setVisibility(visibility);
    }

    private void setPickup(boolean pickup) {
        binding.pickupCb.setChecked(pickup);
        binding.dropOffCb.setChecked(!pickup);
        // The time block and both wheels show only for pickup.
        binding.deliveryTimeCl.setVisibility(pickup ? VISIBLE : GONE);
        binding.pickTimeTv.setVisibility(pickup ? VISIBLE : GONE);
        binding.popuAppointmentDayWv.setVisibility(pickup ? VISIBLE : GONE);
        binding.popuAppointmentHourWv.setVisibility(pickup ? VISIBLE : GONE);
        // Slots are built lazily on the first switch to pickup; later switches reuse them.
        if (pickup && dayList == null) {
            initTime();
        }
    }

    /**
     * Two-hour pickup slots from 9 to 17: today's from two hours ahead, tomorrow's all.
     */
    private void initTime() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        todayHours = new ArrayList<>();
        tomorrowHours = new ArrayList<>();
        // hour runs 9, 11, 13 and 15, giving four two-hour slots ending at 11, 13, 15 and 17;
        // tomorrow always gets all four.
        for (int hour = 9; hour <= 15; hour += 2) {
            // For example, at 10 o'clock 10 + 2 <= hour holds for 13 and 15, so today offers 13-15
            // and 15-17. From 14 on no slot starts two hours ahead, so today is empty and the day
            // wheel lists only tomorrow.
            if (currentHour + 2 <= hour) {
                todayHours.add(new AppointTime(AppointTime.TODAY, hour, hour + 2));
            }
            tomorrowHours.add(new AppointTime(AppointTime.TOMORROW, hour, hour + 2));
        }
        // The number of day labels decides the mapping in hoursOfDay: with a single entry, index 0
        // means tomorrow.
        dayList = todayHours.isEmpty() ? Arrays.asList(ViewUtil.getString(R.string.tomorrow))
                : Arrays.asList(ViewUtil.getString(R.string.today), ViewUtil.getString(R.string.tomorrow));
        binding.popuAppointmentDayWv.setAdapter(new ArrayWheelAdapter<>(dayList));
        binding.popuAppointmentDayWv.setCurrentItem(0);
        binding.popuAppointmentHourWv.setAdapter(new ArrayWheelAdapter<>(hoursOfDay(0)));
        binding.popuAppointmentHourWv.setCurrentItem(0);
        // Changing the day rebuilds the hour wheel for that day and resets it to the first slot,
        // so an hour index from the other day is never carried over.
        binding.popuAppointmentDayWv.setOnItemSelectedListener(index -> {
            binding.popuAppointmentHourWv.setAdapter(new ArrayWheelAdapter<>(hoursOfDay(index)));
            binding.popuAppointmentHourWv.setCurrentItem(0);
        });
    }

    private List<AppointTime> hoursOfDay(int dayIndex) {
        // With two days, index 0 is today and 1 is tomorrow; with only tomorrow listed, every
        // index maps to tomorrow's slots.
        return dayList.size() > 1 && dayIndex == 0 ? todayHours : tomorrowHours;
    }

    private AppointTime chosenTime() {
        List<AppointTime> hours = hoursOfDay(binding.popuAppointmentDayWv.getCurrentItem());
        int i = binding.popuAppointmentHourWv.getCurrentItem();
        // Returns null when the hour wheel's index falls outside the slot list; sendOrder then
        // sends the pickup order with no collect times.
        return i >= 0 && i < hours.size() ? hours.get(i) : null;
    }

    // ---------------------------------------------------------------- pickers in the inner list

    private void showList(boolean show) {
        // While picking, the list and its close icon replace the form contents; the form returns
        // when the list hides.
        binding.floatInnerRv.setVisibility(show ? VISIBLE : GONE);
        binding.closeRvIv.setVisibility(show ? VISIBLE : GONE);
        binding.floatInnerContain.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Callback for a tapped row, given its adapter position.
     */
    private interface Pick {
        void onPick(int position);
    }

    /**
     * A new adapter is built for each picker, so area levels and COD accounts share the one
     * RecyclerView; its rows are plain padded TextViews.
     */
    private void showList(List<String> names, Pick pick) {
        binding.floatInnerRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                int p = ViewUtil.dpToPx(12);
                tv.setPadding(p, p, p, p);
                tv.setTextColor(0xFF333333);
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names.get(position));
                // The position is read when the row is clicked, not when it was bound, so a
                // recycled holder reports its current row.
                holder.itemView.setOnClickListener(v -> pick.onPick(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
        showList(true);
    }

    private void chooseArea() {
        // A cached tree restarts the walk from the top and clears the levels of any earlier pick.
        if (areaTree != null) {
            chosenArea.clear();
            showAreas(areaTree);
            return;
        }
        // If the result fails, its message goes to the error tip and nothing opens; a null result
        // does nothing.
        HttpApi.getCitys().asyncResult().observeForever(result -> {
            if (result != null && result.success && result.data != null) {
                areaTree = result.data;
                chosenArea.clear();
                showAreas(areaTree);
            } else if (result != null) {
                binding.errorTipTv.setText(result.message);
            }
        });
    }

    private void showAreas(List<City> level) {
        List<String> names = new ArrayList<>();
        for (City c : level) {
            names.add(c.name);
        }
        // Each tap appends the tapped entry to chosenArea and, while that entry has children,
        // opens the next level; a leaf ends the walk and writes the chosen path into the city
        // field.
        showList(names, position -> {
            City city = level.get(position);
            chosenArea.add(city);
            if (city.items != null && !city.items.isEmpty()) {
                showAreas(city.items);
            } else {
                StringBuilder text = new StringBuilder();
                // The text is built from the last level back to the first: picking province P,
                // city C and district D shows "D, C, P".
                for (int i = chosenArea.size() - 1; i >= 0; i--) {
                    text.append(chosenArea.get(i).name).append(i > 0 ? ", " : "");
                }
                binding.createAddressCityEt.setText(text);
                showList(false);
            }
        });
    }

    private void chooseCodAccount() {
        // Accounts are fetched again on every tap; each row shows bankname, banknumber and
        // openaccount joined by spaces.
        HttpApi.getCodAccountList(1).asyncResult().observeForever(result -> {
            if (result != null && result.success && result.data != null && result.data.list != null) {
                codAccounts = result.data.list;
                List<String> names = new ArrayList<>();
                for (CodAccount a : codAccounts) {
                    names.add(a.bankname + " " + a.banknumber + " " + a.openaccount);
                }
                showList(names, position -> {
                    // The account and its label are set together, so sendOrder uses the same
                    // account the field shows.
                    codAccount = codAccounts.get(position);
                    binding.accountTv.setText(names.get(position));
                    showList(false);
                });
            } else if (result != null) {
                binding.errorTipTv.setText(result.message);
            }
        });
    }

    // ---------------------------------------------------------------- sending

    private void sendOrder() {
        String name = binding.createAddressNameEt.getText().toString().trim();
        String phone = binding.createAddressContactNumberEt.getText().toString().trim();
        String detail = binding.createAddressDetailEt.getText().toString().trim();
        // Checks run in this order and stop at the first failure, each writing its own tip:
        // default sender; receiver name, phone, detail and three area levels; for COD, an account
        // and an amount; then the clause box.
        if (defaultSender == null) {
            binding.errorTipTv.setText(R.string.default_sender_set_tip);
            return;
        }
        // Fewer than three levels means the area walk was not finished or the tree was shallower;
        // the indices 0, 1 and 2 used below rely on this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(detail) || chosenArea.size() < 3) {
            binding.errorTipTv.setText(R.string.float_fill_receiver);
            return;
        }
        boolean cod = binding.codCb.isChecked();
        String codText = binding.deliveryCodEt.getText().toString().trim();
        if (cod && (codAccount == null || TextUtils.isEmpty(codText))) {
            binding.errorTipTv.setText(R.string.float_fill_cod);
            return;
        }
        if (!binding.deliverCb.isChecked()) {
            binding.errorTipTv.setText(R.string.float_agree_clause);
            return;
        }
        ExpressOrderNew order = new ExpressOrderNew();
        order.sendername = defaultSender.SenderName;
        order.senderphone = defaultSender.SenderPhone;
        order.senderpostcode = defaultSender.SenderPostcode;
        order.senderprovname = defaultSender.province;
        order.senderprovid = defaultSender.provinceid;
        order.sendercountyname = defaultSender.city;
        order.sendercountyid = defaultSender.cityId;
        order.sendersubcountyname = defaultSender.country;
        // A null countryid is sent as 0.
        order.sendersubcountyid = defaultSender.countryid == null ? 0 : defaultSender.countryid;
        order.senderaddress = defaultSender.SenderAddressDetail;
        order.addresseename = name;
        order.addresseephone = phone;
        order.addresseeprovname = chosenArea.get(0).name;
        order.addresseeprovid = chosenArea.get(0).addressId;
        order.addresseecountyname = chosenArea.get(1).name;
        order.addresseecountyid = chosenArea.get(1).addressId;
        order.addresseesubcountyname = chosenArea.get(2).name;
        order.addresseesubcountyid = chosenArea.get(2).addressId;
        // The receiver postcode comes from the zip code of the third chosen level.
        order.addresseepostcode = chosenArea.get(2).zipCode;
        order.shippingaddress = detail;
        order.weight = QUICK_WEIGHT;
        order.ordertype = cod ? DeliveryViewFragment.TYPE_COD : DeliveryViewFragment.TYPE_NORMAL;
        if (cod) {
            try {
                // The amount is parsed only here: text such as "12.5" is sent as 12.5, while text
                // that is not a number shows the COD tip and nothing is sent.
                order.codvalue = Double.valueOf(codText);
            } catch (NumberFormatException e) {
                binding.errorTipTv.setText(R.string.float_fill_cod);
                return;
            }
            order.bankcode = codAccount.openbankcode;
            order.bankcardno = codAccount.banknumber;
            order.bankcardowner = codAccount.openaccount;
        }
        boolean pickup = binding.pickupCb.isChecked();
        order.sendtype = pickup ? ShippingMethod.APPOINTMENT.getType() : ShippingMethod.SELF.getType();
        // Drop-off orders carry no collect times.
        AppointTime time = pickup ? chosenTime() : null;
        if (time != null) {
            order.collectstarttime = time.getStartTimeFormart();
            order.collectendtime = time.getEndTimeFormat();
        }
        binding.errorTipTv.setText("");
        // The order button stays disabled, with the loading cover shown, until the reply arrives,
        // so further taps do nothing while the request is pending.
        binding.orderTv.setEnabled(false);
        binding.loadingProgressFl.setVisibility(VISIBLE);
        HttpApi.createPackageOrder(order, null).asyncResult().observeForever(result -> {
            // The button is re-enabled on any reply, even a null one.
            binding.orderTv.setEnabled(true);
            binding.loadingProgressFl.setVisibility(GONE);
            // Both the request and the order result inside it must report success.
            if (result != null && result.success && result.data != null && result.data.success()) {
                binding.successOrderLabel.setText(result.data.getMsg());
                binding.successOrderLabel.setVisibility(VISIBLE);
                // On success the receiver fields, the COD amount and the chosen area are cleared;
                // the service, the way, the COD account and the clause box keep their state.
                binding.createAddressNameEt.setText("");
                binding.createAddressContactNumberEt.setText("");
                binding.createAddressDetailEt.setText("");
                binding.createAddressCityEt.setText("");
                binding.deliveryCodEt.setText("");
                chosenArea.clear();
            } else if (result != null) {
                // The order result's message is preferred over the request message when it is
                // present.
                binding.errorTipTv.setText(result.data != null && result.data.getMsg() != null
                        ? result.data.getMsg() : result.message);
            }
        });
    }
}
