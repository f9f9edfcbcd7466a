/*
 * Hosts the received and sent parcel lists as two tabs in a ViewPager, with a filter menu and a
 * batch print button. initView first computes a default date range into the static fields that
 * each ExpressFragment reads when it is built, so the range must be set before getInstance runs.
 * The filter dialog's callback rebuilds the chips of chosen statuses and sends the same criteria
 * to both lists.
 */
package com.ixvoro.android.teddyuser.view.fragment.express;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.MyExpressViewBinding;
import com.ixvoro.android.teddyuser.manager.UserManager;
import com.ixvoro.android.teddyuser.model.FilterExpressData;
import com.ixvoro.android.teddyuser.model.express.ExpressFilterModel;
import com.ixvoro.android.teddyuser.view.adapter.MyFragmentAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.print.PrintContainFragment;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MyExpressFragment extends ViewFragment<MyExpressViewBinding> {

    /**
     * Null until initView runs; each ExpressFragment copies them as its starting range.
     */
    public static DateTime defaultEndTime = null;
    public static DateTime defaultStartTime = null;
    /**
     * Both list fragments in tab order, receive then send, so a filter can be pushed to each
     * directly.
     */
    private List<ExpressFragment> models;
    private ExpressFilterFragment expressFilterFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setTitle(R.string.my_express);
        setContentView(R.layout.my_express_view);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // A tap that isFastEvent flags is consumed without opening the dialog.
            if (isFastEvent()) return true;
            // On the first tap the callback is attached and the dialog is created; later taps show
            // the existing dialog again.
            if (expressFilterFragment.getDialog() == null) {
                expressFilterFragment.setFilterChoseCallBack(new BestFragment.ViewCallback<ExpressFilterModel>() {
                    @Override
                    public void onViewCallback(ExpressFilterModel filterModel) {
                        // Clears the chips and selected types, then adds a chip and the type for
                        // each chosen status. The types are joined with commas, so A then B gives
                        // "A,B".
                        mBinding.myExpressFbl.removeAllViews();
                        StringBuilder builder = new StringBuilder();
                        mSelectedStatusType.clear();
                        List<FilterExpressData> codStatus = filterModel.codStatus;
                        if (codStatus != null) {
                            for (int i = 0; i < codStatus.size(); i++) {
                                FilterExpressData data = codStatus.get(i);
                                mSelectedStatusType.add(data.type);
                                if (builder.length() != 0) {
                                    builder.append(",");
                                }
                                builder.append(data.type);
                                View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_chose_item, mBinding.myExpressFbl, false);
                                ((TextView) view.findViewById(R.id.filter_chose_item_tv)).setText(getString(data.stringRes));
                                mBinding.myExpressFbl.addView(view);
                            }
                        }
                        // Both tabs get the same criteria, with a null channel.
                        for (ExpressFragment express : models) {
                            express.filter(builder.toString(), null, filterModel.dateType, filterModel.beginTime, filterModel.endTime);
                        }

                    }
                }).showAsDialog(getActivity());
            } else {
                expressFilterFragment.getDialog().show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first keeps the filter item from appearing twice when the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_filter, menu);
    }

    /**
     * The list given to the filter fragment in initView; 6 is only its starting capacity.
     */
    private List<String> mSelectedStatusType = new ArrayList<>(6);

    @Override
    protected void initView() {
        super.initView();
        // The default range runs from 00:00:00 thirty days ago to 23:59:59 today in local time.
        // Both ends are then expressed in UTC, which keeps the same instants.
        DateTime dateTime = DateTime.now();
        defaultEndTime = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), 23, 59, 59).toDateTime(DateTimeZone.UTC);
        dateTime = dateTime.minusDays(30);
        defaultStartTime = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), 0, 0, 0).toDateTime(DateTimeZone.UTC);
        expressFilterFragment
                = new ExpressFilterFragment()
                .setDateTime(MyExpressFragment.defaultStartTime, MyExpressFragment.defaultEndTime)
                .setSelectedStatusType(mSelectedStatusType);
        mBinding.myExpressTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The batch print bar shows only on the second tab, the sent list, and never for a
                // sub-account.
                mBinding.batchPrinterFl.setVisibility(tab.getPosition() == 1 && !UserManager.isSubAccount() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // throttleFirst drops repeat taps within 500 ms, so one burst opens one print screen.
        RxView.clicks(mBinding.batchPrintBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        new PrintContainFragment().show(getActivity());
                    }
                });
        // This order must match the titles below: position 0 is receive and position 1 is send.
        models = Arrays.asList(ExpressFragment.getInstance(ExpressFragment.TYPE_RECEIVE), ExpressFragment.getInstance(ExpressFragment.TYPE_SEND));
        List<String> titles = Arrays.asList(getString(R.string.my_receive), getString(R.string.my_send));
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), models, titles);
        mBinding.myExpressVp.setAdapter(adapter);
        mBinding.myExpressTl.setupWithViewPager(mBinding.myExpressVp);
        // A limit of 2 keeps both pages alive, so switching tabs does not drop their loaded lists.
        mBinding.myExpressVp.setOffscreenPageLimit(2);
    }

}
