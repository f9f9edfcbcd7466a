/*
 * Hosts the print management page: a tab bar bound to a pager that holds an unprinted and a
 * printed PrintSelectOrderFragment, plus a shared select-all checkbox and a print button. The
 * selected tab position indexes models, so select-all, the count, gathering checked order ids and
 * reloading all act on the visible list. The print button passes the checked ids to
 * PrintOptionFragment, whose result callback clears select-all and reloads that list. A printing
 * reminder dialog appears on its own when Config has no stored flag for it, and again from the
 * menu item.
 */
package com.ixvoro.android.teddyuser.view.fragment.print;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CompoundButton;

import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PrintContainBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.model.print.PrintData;
import com.ixvoro.android.teddyuser.view.adapter.MyFragmentAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * dec: 打印管理模块主页面
 * */
public class PrintContainFragment extends ViewFragment<PrintContainBinding> {
    /**
     * Config key that records that the reminder has been shown.
     */
    String key = "PrintInfo";
    private List<PrintSelectOrderFragment> models;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.print_title);
        setContentView(R.layout.print_contain);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from the host or other fragments from stacking up with this
        // menu's item.
        menu.clear();
        inflater.inflate(R.menu.menu_package_service, menu);
    }

    @Override
    protected void initView() {
        super.initView();
        // The flag is saved before the dialog opens, so the reminder is skipped once Config
        // reports the key as set.
        if (!Config.getFirstKey(key)) {
            Config.saveFirstKey(key);
            showInfoDialog();
        }

        // Index 0 is the unprinted list and 1 the printed list, matching the order of titles and
        // therefore the tab positions.
        models = Arrays.asList(
                PrintSelectOrderFragment.getInstance(PrintSelectOrderFragment.NOT_PRINT),
                PrintSelectOrderFragment.getInstance(PrintSelectOrderFragment.PRINTED));
        List<String> titles = Arrays.asList(getString(R.string.not_print), getString(R.string.printed));
        MyFragmentAdapter fragmentAdertOne = new MyFragmentAdapter(getChildFragmentManager(), models, titles);
        mBinding.myPrintVp.setAdapter(fragmentAdertOne);
        mBinding.myPrintTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                notifyData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.myPrintTl.setupWithViewPager(mBinding.myPrintVp);
        // With two pages, a limit of 2 keeps both list pages attached to the pager.
        mBinding.myPrintVp.setOffscreenPageLimit(2);
        mBinding.selectOrderCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This also fires when code calls setChecked with a changed value, as in
                // notifyData and after printing.
                models.get(mBinding.myPrintTl.getSelectedTabPosition()).checkAll(isChecked);
            }
        });

        setOnClickListener(
                Arrays.asList(
                        mBinding.selectOrderBtn
                ), new ViewCallback<Integer>() {
                    @Override
                    public void onViewCallback(Integer o) {
                        // The integer is the tapped view's position in the list above;
                        // selectOrderBtn is at 0.
                        if (o == 0) {
                            if (models.get(mBinding.myPrintTl.getSelectedTabPosition()).getSelectedCounts() == 0) {
                                toast(R.string.chose_order);
                                return;
                            }
                            List<String> datas = new ArrayList<>();
                            // Only the order ids of rows with isChecked set are passed to the
                            // printer page.
                            for (PrintData sdata : models.get(mBinding.myPrintTl.getSelectedTabPosition()).getDataList()) {
                                if (sdata.isChecked) {
                                    datas.add(sdata.orderid);
                                }
                            }
                            //选择打印机
                            new PrintOptionFragment().setDataSource(datas).setFragmentResult(new ViewCallback() {
                                @Override
                                public void onViewCallback(Object data) {
                                    //刷新界面
                                    mBinding.selectOrderCb.setChecked(false);
                                    models.get(mBinding.myPrintTl.getSelectedTabPosition()).loadData();
                                }
                            }).show(getActivity());
                        }
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_package_service) {
            showInfoDialog();
        }
        return super.onOptionsItemSelected(item);
    }


    public void notifyData() {
        // When the new tab's isCheckAll differs from the box, setChecked fires the listener, which
        // reapplies that same value to the new tab.
        mBinding.selectOrderCb.setChecked(models.get(mBinding.myPrintTl.getSelectedTabPosition()).isCheckAll);
        int count = models.get(mBinding.myPrintTl.getSelectedTabPosition()).getSelectedCounts();
        mBinding.selectOrderBtn.setText(ViewUtil.format(getString(R.string.print_number), count));
    }

    public void showInfoDialog() {
        // The confirm label sits on the negative button, whose only action is closing the dialog.
        new AlertDialog.Builder(getContext()).setMessage(R.string.print_remind).setNegativeButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
