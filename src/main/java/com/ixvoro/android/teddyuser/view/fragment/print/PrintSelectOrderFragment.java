/*
 * Lists print orders fetched from HttpApi.getPrintList for one type and lets the user check up to
 * 30 of them for printing. A running count, mSelectCount, is kept in step with each item's
 * PrintData.isChecked flag, and after every change the parent, which must be a
 * PrintContainFragment because it is cast to one, is told through notifyData. initView attaches
 * the adapter and starts loadData; a pull-to-refresh or checkAll later resets the count and flags.
 * Orders with no express id show a scan link instead of a waybill number; a successful scan binds
 * the code to the order through HttpApi.bindExpress.
 */
package com.ixvoro.android.teddyuser.view.fragment.print;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PrintSelectOrderItemViewBinding;
import com.ixvoro.android.teddyuser.databinding.PrintSelectOrderViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.address.ListNewResp;
import com.ixvoro.android.teddyuser.model.print.PrintData;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;

import java.util.List;

public class PrintSelectOrderFragment extends ViewFragment<PrintSelectOrderViewBinding>
{
    public static final int NOT_PRINT = 0;
    public static final int PRINTED = 1;
    //选择的个数
    private int mSelectCount = 0;
    /**
     * Order type sent to HttpApi.getPrintList; stays -1 unless set through getInstance.
     */
    private int mType = -1;
    //最大打印的个数
    private final int MAX_PRINT_COUNT = 30;

    /**
     * Rows mirror each item's isChecked flag, and every toggle runs through the checkbox click
     * listener, so the count and the parent are updated in one place.
     */
    HeadAdapter<PrintSelectOrderItemViewBinding, PrintData> bindingAdapter = new HeadAdapter<PrintSelectOrderItemViewBinding, PrintData>(R.layout.print_select_order_item_view)
    {

        @Override
        protected View getEmptyView()
        {
            // Inflated with no parent, so the layout's root attributes are not applied against the
            // list.
            return LayoutInflater.from(PrintSelectOrderFragment.this.getContext()).inflate(R.layout.empty_textview, null);
        }

        @Override
        public void onBindView(PrintSelectOrderItemViewBinding binding, int position)
        {
            // Captured by the listeners below; because they are replaced on every bind, a recycled
            // row always acts on the item it currently shows.
            PrintData data = getItem(position);
            binding.selectOrderItemCb.setChecked(data.isChecked);
            binding.selectSenderTv.setText(data.sendername);
            binding.senderCountyTv.setText(data.sendercountyname);
            binding.addresseeNameTv.setText(data.addresseename);
            binding.addresseeCountyTv.setText(data.addresseecountyname);
            binding.orderNumberTv.setText(ViewUtil.format(getString(R.string.order_number), data.orderid));
            // An empty or null express id means no waybill is bound yet, so the row shows the scan
            // link rather than a number.
            if (TextUtils.isEmpty(data.expressid))
            {
                setOnBindWaybillNumber(binding, data);
            }
            else
            {
                // Resets the colour and drops the underline flag that setOnBindWaybillNumber may
                // have left on this recycled view.
                binding.waybillNumberTv.setTextColor(getResources().getColor(R.color.c_2C2424));
                binding.waybillNumberTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                // 复用的视图可能还带着扫描绑定的点击事件
                binding.waybillNumberTv.setOnClickListener(null);
                binding.waybillNumberTv.setText(String.format(getString(R.string.waybill_number), data.expressid));
            }
            // Background follows the checkbox state that was just set from data.isChecked.
            setSelectChanged(binding);
            // Catches the press before the checkbox toggles: unchecking is always let through, but
            // checking a new row when 30 are already selected shows a toast and consumes the
            // event, so the box never changes.
            binding.selectOrderItemCb.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        if (binding.selectOrderItemCb.isChecked())
                        {
                            return false;
                        }
                        if (mSelectCount >= MAX_PRINT_COUNT)
                        {
                            toast(R.string.print_most_thirty);
                            return true;
                        }
                    }
                    return false;
                }
            });
            binding.selectOrderItemCb.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Second guard for clicks that do not come from a touch, such as performClick;
                    // at 30 selected an unchecked item is left unchanged.
                    if (!data.isChecked && mSelectCount >= MAX_PRINT_COUNT)
                    {
                        return;
                    }
                    // Flip the flag first so the background and count follow it; e.g. with 29
                    // selected, checking one makes 30 and later checks are blocked.
                    data.isChecked = !data.isChecked;
                    setSelectChanged(binding);
                    if (data.isChecked)
                    {
                        mSelectCount++;
                    }
                    else
                    {
                        mSelectCount--;
                    }
                    ((PrintContainFragment) getParentFragment()).notifyData();
                }
            });
        }

        @Override
        public void onItemClick(PrintSelectOrderItemViewBinding binding, int position)
        {
            // Tapping anywhere on the row is routed through the checkbox's performClick so the
            // same counting logic runs; at the limit only the toast is shown.
            super.onItemClick(binding, position);
            if (!getDataList().get(position).isChecked && mSelectCount >= MAX_PRINT_COUNT)
            {
                toast(R.string.print_most_thirty);
            }
            else
            {
                binding.selectOrderItemCb.performClick();
            }

        }
    };
    /**
     * Holds the last value passed to checkAll; reset to false when a new list loads.
     */
    public boolean isCheckAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_select_order_view);
    }

    /**
     * Number of checked items, kept in step by the row toggles, checkAll and loadData.
     */
    public int getSelectedCounts()
    {
        return mSelectCount;
    }

    public List<PrintData> getDataList()
    {
        // Returns the adapter's own list field, so callers read and change the same items the rows
        // show.
        return bindingAdapter.dataList;
    }

    public static PrintSelectOrderFragment getInstance(int type)
    {
        PrintSelectOrderFragment printSelectOrderFragment = new PrintSelectOrderFragment();
        // Stored before the fragment is shown, since loadData reads it when initView runs.
        printSelectOrderFragment.mType = type;
        return printSelectOrderFragment;
    }

    @Override
    protected void initView()
    {
        super.initView();
        setTitle(R.string.printer);
        mBinding.printOrderSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData();
            }
        });
        mBinding.printOrderSr.setColorSchemeResources(R.color.colorPrimary);
        mBinding.printOrderRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.printOrderRv.setAdapter(bindingAdapter);
        loadData();
    }

    public void loadData()
    {
        // The spinner is cleared in the callback whatever the result, including a null or failed
        // one.
        mBinding.printOrderSr.setRefreshing(true);
        HttpApi.getPrintList(mType).asyncResult().observe(this, result ->
        {
            mBinding.printOrderSr.setRefreshing(false);
            // Only a successful result with data replaces the list; on failure the old items and
            // their selections stay as they were.
            if (result != null && result.success && result.data != null)
            {
                bindingAdapter.setDataList(((ListNewResp) result.data).list);
                // The new list replaces every old item, so the count and select-all state start
                // again from zero and the parent is refreshed.
                mSelectCount = 0;
                isCheckAll = false;
                ((PrintContainFragment) getParentFragment()).notifyData();
            }
        });
    }

    private void setSelectChanged(PrintSelectOrderItemViewBinding binding)
    {
        // Pink when checked, white otherwise; called after every change to the checkbox state.
        if (binding.selectOrderItemCb.isChecked())
        {
            binding.printSelectOrderItemCv.setBackgroundResource(R.drawable.pink_rectangle_4);
        }
        else
        {
            binding.printSelectOrderItemCv.setBackgroundResource(R.drawable.white_rectangle_4_bg);
        }
    }

    private void setOnBindWaybillNumber(PrintSelectOrderItemViewBinding binding, PrintData data)
    {
        // Unbound orders show an underlined blue link that opens the scanner.
        binding.waybillNumberTv.setText(R.string.scan_binding_number);
        binding.waybillNumberTv.setTextColor(getResources().getColor(R.color.c_249AFF));
        binding.waybillNumberTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
        binding.waybillNumberTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The scanner is set to check that the code is a bill code before returning it.
                new CaptureFragment()
                        .setCaptureView(getString(R.string.scan))
                        .setCheckBillCode(true)
                        .setCaptureCallback(new BestFragment.ViewCallback<List<ViewData>>()
                        {
                            @Override
                            public void onViewCallback(List<ViewData> viewData)
                            {
                                // Only the first scanned entry is used, and an empty text is
                                // ignored without a request.
                                if (!TextUtils.isEmpty(viewData.get(0).text))
                                {
                                    showLoadingDialog(R.string.text_loading);
                                    // Observed on this fragment's lifecycle, so the result is not
                                    // delivered after it is destroyed.
                                    HttpApi.bindExpress(data.orderid, viewData.get(0).text, data.datasource).asyncResult().observe(getFragment(), new Observer<HttpResult<String>>()
                                    {
                                        @Override
                                        public void onChanged(HttpResult<String> result)
                                        {
                                            // The dialog closes on any result; on failure the row
                                            // keeps its scan link and the user can try again.
                                            dismissLoadingDialog();
                                            if (result != null && result.success)
                                            {
                                                binding.waybillNumberTv.setTextColor(getResources().getColor(R.color.c_2C2424));
                                                binding.waybillNumberTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                                binding.waybillNumberTv.setOnClickListener(null);
                                                binding.waybillNumberTv.setText(String.format(getString(R.string.waybill_number), viewData.get(0).text));
                                                // Saving the code on the item makes later binds take
                                                // the plain-number branch instead of showing the
                                                // link again.
                                                data.expressid = viewData.get(0).text;
                                                bindingAdapter.notifyDataSetChanged();
                                                toast(R.string.bind_order_success);
                                            }
                                        }
                                    });
                                }
                            }
                        })
                        .show(getActivity());
            }
        });
    }

    public void checkAll(boolean checked)
    {
        // Every item past the first 30 ends unchecked, and unchecking clears every item.
        isCheckAll = checked;
        for (int i = 0; i < bindingAdapter.getDataList().size(); i++)
        {
            // Index 29 is the 30th item, so every item after it is left unchecked.
            bindingAdapter.getDataList().get(i).isChecked = checked && i < MAX_PRINT_COUNT;
        }
        if (checked)
        {
            // Count becomes the smaller of list size and 30; e.g. 45 items gives 30, 12 items
            // gives 12.
            mSelectCount = bindingAdapter.getDataList().size() <= MAX_PRINT_COUNT ? bindingAdapter.getDataList().size() : MAX_PRINT_COUNT;
        }
        else
        {
            mSelectCount = 0;
        }
        ((PrintContainFragment) getParentFragment()).notifyData();
        // Redraws all rows so checkboxes and backgrounds match the new flags.
        bindingAdapter.notifyDataSetChanged();
    }
}
