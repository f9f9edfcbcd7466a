/*
 * Search screen for a waybill number. The user can type a number and press the keyboard's search
 * action, or scan one, and either way ExpressDetailFragment opens for it. Below the field, the
 * query history from AppManager is listed; typing filters it by substring after a short pause, and
 * tapping an entry copies it back into the field. datas holds the full history while the adapter
 * shows the current filtered subset, and clearing history through a confirmation dialog empties
 * both. setQueryNumber must be called before the view is set up to prefill the field.
 */
package com.ixvoro.android.teddyuser.view.fragment.query;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ItemQueryHistoryBinding;
import com.ixvoro.android.teddyuser.databinding.QueryOrderViewBinding;
import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.model.QueryHistory;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.fragment.express.detail.ExpressDetailFragment;
import com.ixvoro.android.teddyuser.view.widget.RecyclerItemDivider;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 查询
 *
 */
public class QueryFragment extends ViewFragment<QueryOrderViewBinding>
{

    /**
     * Full history as last emitted by AppManager; null before the first emission and after a
     * clear, and while null the filter stream ignores typing.
     */
    private List<QueryHistory> datas;
    /**
     * Shows either the whole history or the subset matching the typed text.
     */
    HeadAdapter<ItemQueryHistoryBinding, QueryHistory> bindingAdapter;
    /**
     * Number to prefill into the field; read once in initView.
     */
    private String mQueryNumber;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setElevation();
        setTitle(ViewUtil.getString(R.string.query_order));
        setContentView(R.layout.query_order_view);
    }

    @Override
    protected void initView()
    {
        // Built here rather than at field declaration because it needs getContext.
        bindingAdapter = new HeadAdapter<ItemQueryHistoryBinding, QueryHistory>(getContext(), R.layout.item_query_history)
        {
            @Override
            protected View getEmptyView()
            {
                return LayoutInflater.from(mContext).inflate(R.layout.no_history_view, null);
            }

            @Override
            public void onBindView(ItemQueryHistoryBinding binding, int position)
            {
                // Reads from the adapter's current list, so position refers to the filtered rows,
                // not to datas.
                binding.queryHistoryTv.setText(bindingAdapter.getDataList().get(position).queryOrderNumber);
                binding.queryHistoryTv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Copies the entry into the field, puts the cursor at the end and opens
                        // the keyboard; the text change also re-filters the list to matching
                        // entries.
                        mBinding.queryInputWaybillEt.setText(binding.queryHistoryTv.getText());
                        mBinding.queryInputWaybillEt.requestFocus();
                        mBinding.queryInputWaybillEt.setSelection(mBinding.queryInputWaybillEt.getText().length());
                        kit().view().showSoftKeyboard(mBinding.queryInputWaybillEt);
                    }
                });
            }
        };
        mBinding.queryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.queryRv.setAdapter(bindingAdapter);

        mBinding.queryRv.addItemDecoration(new RecyclerItemDivider(getContext(), R.drawable.rv_divider).setEndEnable(false));

        mBinding.queryInputWaybillEt.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the search action opens the detail screen and returns false; any other
                // action returns true, marking it handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    ExpressDetailFragment.getInstance(mBinding.queryInputWaybillEt.getText().toString()).show(getActivity());
                    return false;
                }
                return true;
            }
        });

        mBinding.queryClearEtIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clearing the text fires textChanges, which brings back the full history after
                // the debounce.
                mBinding.queryInputWaybillEt.setText("");
            }
        });
        // throttleFirst drops taps within 500 ms of the first, so a quick double tap opens only
        // one dialog.
        RxView.clicks(mBinding.queryClearHistoryTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>()
                {
                    @Override
                    public void accept(Object o) throws Exception
                    {
                        new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.sure_delete))
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // Clears stored history, then nulls datas so the filter
                                        // ignores typing until AppManager emits again, and empties
                                        // the list.
                                        AppManager.get().clearQueryHistories();
                                        datas = null;
                                        bindingAdapter.setDataList(null);
                                        dialog.dismiss();
                                    }

                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                });
        mBinding.queryCancelTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Each text change is dropped while datas is null, waits for 300 ms without further
        // typing, is turned into a matching sublist off the main thread, and is then shown on the
        // main thread.
        RxTextView.textChanges(mBinding.queryInputWaybillEt)
                .filter(new Predicate<CharSequence>()
                {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception
                    {
                        return datas != null;
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, List<QueryHistory>>()
                {
                    @Override
                    public List<QueryHistory> apply(CharSequence charSequence) throws Exception
                    {
                        // Empty text shows the whole history.
                        if (charSequence.length() == 0)
                        {
                            return datas != null ? datas : new ArrayList<>();
                        }
                        else
                        {
                            List<QueryHistory> list = new ArrayList<>();
                            // Keeps entries whose number contains the typed text, case-sensitive;
                            // e.g. typing 123 keeps AB1234 but not AB1324.
                            List<QueryHistory> current = datas != null ? datas : list;
                            for (QueryHistory item : current)
                            {
                                if (item.queryOrderNumber.contains(charSequence))
                                {
                                    list.add(item);
                                }
                            }
                            return list;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<QueryHistory>>()
                {
                    @Override
                    public void accept(List<QueryHistory> queryHistories) throws Exception
                    {
                        // Runs on the main thread because of the observeOn step above.
                        bindingAdapter.setDataList(queryHistories);
                    }
                });

        // Scan button is throttled like the clear button; the first scanned entry fills the field
        // and opens its detail screen straight away.
        RxView.clicks(mBinding.queryScanIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>()
        {
            @Override
            public void accept(Object o) throws Exception
            {
                new CaptureFragment().setCaptureView(getString(R.string.scan)).setCaptureCallback(new BestFragment.ViewCallback<List<ViewData>>()
                {
                    @Override
                    public void onViewCallback(List<ViewData> viewData)
                    {
                        if (!TextUtils.isEmpty(viewData.get(0).text))
                        {
                            mBinding.queryInputWaybillEt.setText(viewData.get(0).text);
                            ExpressDetailFragment.getInstance(viewData.get(0).text).show(getActivity());
                        }
                    }
                }).show(getActivity());
            }
        });

        if (!TextUtils.isEmpty(mQueryNumber))
        {
            // At this point datas is still null, so the filter stream drops this change and the
            // list is not filtered by the prefilled number.
            mBinding.queryInputWaybillEt.setText(mQueryNumber);
        }

        AppManager.get().getQueryHistories().observe(getFragment(), new Observer<List<QueryHistory>>()
        {
            @Override
            public void onChanged(List<QueryHistory> queryHistories)
            {
                // Each emission replaces both the full copy and the shown list, discarding any
                // filter from text typed earlier.
                datas = queryHistories;
                bindingAdapter.setDataList(queryHistories);
            }
        });
    }

    public QueryFragment setQueryNumber(String queryNumber)
    {
        // Returns this so it can be chained before the fragment is shown.
        this.mQueryNumber = queryNumber;
        return this;
    }
}
