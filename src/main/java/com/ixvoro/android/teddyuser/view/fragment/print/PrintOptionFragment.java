/*
 * Lets the user pick a label template and a Bluetooth printer, then prints the order ids handed in
 * through setDataSource. initView builds three Printer templates, shows the stored device name and
 * preselects the template whose type equals Config.getLastPrint; the adapter tracks the single
 * selected template through mSelectedPrinterTemp and mSelectedPrinterCb. The choose button opens
 * BluethDeviceFragment. Once a device name is shown, the print button opens a printer for the
 * selected type, fetches label data for the orders over HttpApi, converts each record into
 * OrderInfo labels and prints them. When at least one label prints, the type is stored as the last
 * print, true is reported and the page closes.
 */
package com.ixvoro.android.teddyuser.view.fragment.print;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.thailand.print.Bluetooth;
import com.android.thailand.print.OrderInfo;
import com.android.thailand.print.PrinterData;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PrintOptionViewBinding;
import com.ixvoro.android.teddyuser.databinding.PrintTemplateItemViewBinding;
import com.ixvoro.android.teddyuser.manager.Config;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.express.ExpressOrderDetail;
import com.ixvoro.android.teddyuser.model.print.NormalPrintData;
import com.ixvoro.android.teddyuser.view.base.BindingViewAdapter;
import com.ixvoro.android.teddyuser.view.base.HeadAdapter;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 蓝牙打印
 * */
public class PrintOptionFragment extends ViewFragment<PrintOptionViewBinding> {
    /**
     * Template rows shown in the list; they are built once in initView, so the row objects keep
     * their identity across rebinds.
     */
    private List<Printer> printerDatas;
    BindingViewAdapter<PrintTemplateItemViewBinding, Printer> bindingAdapter;
    /**
     * Order ids to print; setDataSource replaces its contents and must run before printing,
     * because print sends this list.
     */
    private List<String> orderList = new ArrayList<>();
    /**
     * Printer type stored by the last successful print, used only to preselect a template.
     */
    private int mLastPrintValue;
    /**
     * Currently selected template; startPrint branches on its type and print stores that type on
     * success.
     */
    private Printer mSelectedPrinterTemp;
    /**
     * Checkbox of the selected row, kept so that a new selection can uncheck it.
     */
    private CheckBox mSelectedPrinterCb;

    /**
     * Copies the ids into orderList rather than holding the caller's list, and returns this so
     * calls can be chained before show.
     */
    public PrintOptionFragment setDataSource(List<String> datas) {
        orderList.clear();
        orderList.addAll(datas);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print_option_view);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.printer);
        initAdapter();
        // Each template pairs a label, a preview drawable and a Config printer type; the type
        // selects the branch in startPrint.
        printerDatas = Arrays.asList(
                new Printer(getString(R.string.miaomiaoji), R.drawable.miaomiaotem, false, Config.MIAOMIAO),
                new Printer(getString(R.string.normal_print), R.drawable.normaltem, true, Config.NORMAL_PRINTER),
                new Printer("BY-288", R.drawable.miaomiaotem, false, Config.BY_PRINTER));
        mBinding.tempPrintRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.tempPrintRv.setAdapter(bindingAdapter);
        // The stored name is shown only when an address is stored too, since openPrinter needs
        // both; the print button later treats this text as proof that a device is chosen.
        if (kit().isNotEmpty(Config.getBluetoothDeviceName()) && kit().isNotEmpty(Config.getBluetoothDeviceAddress())) {
            mBinding.printerNumTv.setText(Config.getBluetoothDeviceName());
        }
        bindingAdapter.setDataList(printerDatas);
        mLastPrintValue = Config.getLastPrint();
        // There is no break, so the last template whose type matches becomes the selection.
        for (Printer printer : printerDatas) {
            if (printer.type == mLastPrintValue) {
                mSelectedPrinterTemp = printer;
            }
        }
        addClickEvent();
    }

    private void initAdapter() {
        bindingAdapter = new HeadAdapter<PrintTemplateItemViewBinding, Printer>(getContext(), R.layout.print_template_item_view) {
            @Override
            public void onBindView(PrintTemplateItemViewBinding binding, int position) {
                Printer printData = getItem(position);
                binding.printTemplateIv.setImageDrawable(getResources().getDrawable(printData.image));
                binding.printTemplateTv.setText(printData.name);
                // Printer does not override equals, so this is an identity test against the
                // selected instance from printerDatas.
                boolean isSelected = printData.equals(mSelectedPrinterTemp);
                binding.tempPrintCb.setChecked(isSelected);
                if (isSelected) {
                    // Rebinding the selected row records its checkbox so the change listener below
                    // can uncheck it.
                    mSelectedPrinterCb = binding.tempPrintCb;
                }
                binding.printTemplateIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the preview opens the full-screen image dialog with the
                        // template's drawable and name.
                        PrintDialogImageFragment.getInstance(printData.image,printData.name).showAsDialog(getActivity());
                    }
                });
                binding.tempPrintCb.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes touches on the checkbox that is already
                        // selected, so the user cannot uncheck it; other checkboxes pass the touch
                        // on and toggle normally.
                        return mSelectedPrinterCb == binding.tempPrintCb;
                    }
                });
                binding.tempPrintCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only checking matters: unchecking the previous box fires this listener
                        // on that row with false, which is ignored, so the selection moves in one
                        // step.
                        if (isChecked) {
                            mSelectedPrinterCb.setChecked(false);
                            mSelectedPrinterCb = binding.tempPrintCb;
                            mSelectedPrinterTemp = getItem(position);
                        }
                    }
                });
            }

            @Override
            public void onItemClick(PrintTemplateItemViewBinding binding, int position) {
                // Tapping a row checks its box; if it is already checked nothing changes and the
                // listener is not called.
                binding.tempPrintCb.setChecked(true);
            }
        };
    }

    private void addClickEvent() {
        setOnClickListener(
                Arrays.asList(
                        mBinding.chosePrinter,
                        mBinding.printerSelectBtn
                ), new ViewCallback<Integer>() {
                    @Override
                    public void onViewCallback(Integer o) {
                        // o is the index of the tapped view in the list above: 0 for chosePrinter,
                        // 1 for printerSelectBtn.
                        switch (o) {
                            case 0:
                                //选择蓝牙打印机
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    blueToothPermission(new ViewCallback<Boolean>() {
                                        @Override
                                        public void onViewCallback(Boolean o) {
                                            if (o){
                                                new BluethDeviceFragment().setChoseCallBack(new ViewCallback<BluetoothDevice>() {
                                                    @Override
                                                    public void onViewCallback(BluetoothDevice data) {
                                                        // Showing the device name here is what lets the
                                                        // print button proceed; the disconnect callback
                                                        // clears it, which blocks printing again.
                                                        mBinding.printerNumTv.setText(data.getName());
                                                    }
                                                }).setOnDisconnectCallBack(new ViewCallback<Boolean>() {
                                                    @Override
                                                    public void onViewCallback(Boolean o) {
                                                        mBinding.printerNumTv.setText("");
                                                    }
                                                }).show(getActivity());
                                            }
                                        }
                                    });
                                }else {
                                    new BluethDeviceFragment().setChoseCallBack(new ViewCallback<BluetoothDevice>() {
                                        @Override
                                        public void onViewCallback(BluetoothDevice data) {
                                            mBinding.printerNumTv.setText(data.getName());
                                        }
                                    }).setOnDisconnectCallBack(new ViewCallback<Boolean>() {
                                        @Override
                                        public void onViewCallback(Boolean o) {
                                            mBinding.printerNumTv.setText("");
                                        }
                                    }).show(getActivity());
                                }
                                break;
                            case 1:
                                // The displayed device name serves as the check that a device has
                                // been chosen.
                                if (kit().isEmpty(mBinding.printerNumTv.getText().toString())) {
                                    toast(R.string.chose_printer);
                                    return;
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    blueToothPermission(new ViewCallback<Boolean>() {
                                        @Override
                                        public void onViewCallback(Boolean o) {
                                            if (o){
                                                startPrint();
                                            }
                                        }
                                    });
                                }else {
                                    startPrint();
                                }
                                break;
                        }
                    }
                });
    }

    private void startPrint() {
        // All three branches open the printer the same way, passing the template type; MIAOMIAO
        // and BY_PRINTER request data with 0, and any other type with 1.
        if (mSelectedPrinterTemp.type == Config.MIAOMIAO) {
            showLoadingView(R.string.printing_loading, false);
            com.android.thailand.print.Printer printer = Bluetooth.get(getContext()).openPrinter(Config.getBluetoothDeviceName(), Config.getBluetoothDeviceAddress(), mSelectedPrinterTemp.type);
            // A null printer ends the attempt by hiding the loading view, with no message shown.
            if (printer == null) {
                dismissLoadingDialog();
                return;
            }
            print(printer, 0);
        } else if (mSelectedPrinterTemp.type == Config.BY_PRINTER) {
            showLoadingView(R.string.printing_loading, false);
            com.android.thailand.print.Printer printer = Bluetooth.get(getContext()).openPrinter(Config.getBluetoothDeviceName(), Config.getBluetoothDeviceAddress(), mSelectedPrinterTemp.type);
            if (printer == null) {
                dismissLoadingDialog();
                return;
            }
            print(printer, 0);
        } else {
            showLoadingView(R.string.printing_loading, false);
            com.android.thailand.print.Printer printer = Bluetooth.get(getContext()).openPrinter(Config.getBluetoothDeviceName(), Config.getBluetoothDeviceAddress(), mSelectedPrinterTemp.type);
            if (printer == null) {
                dismissLoadingDialog();
                return;
            }
            print(printer, 1);
        }
    }

    private void print(com.android.thailand.print.Printer printer, int i) {
        // The integer from startPrint goes to getPrintData unchanged; both this request and the
        // print are observed with getFragment() as lifecycle owner.
        HttpApi.getPrintData(orderList, i).asyncResult().observe(getFragment(), new Observer<HttpResult<List<NormalPrintData>>>() {
            @Override
            public void onChanged(HttpResult<List<NormalPrintData>> httpResult) {
                // A failed request or missing data only hides the loading view; no toast is shown
                // and no result is sent.
                if (httpResult.success && httpResult.data != null) {
                    List<OrderInfo> printInfoList = new ArrayList<>();
                    // One data record may expand into several labels; see normalData2OrderInfo.
                    for (NormalPrintData printData : httpResult.data) {
                        printInfoList.addAll(normalData2OrderInfo(printData));
                    }
                    printer.print(new PrinterData<>(printInfoList)).observe(getFragment(), new Observer<PrinterData<List<OrderInfo>>>() {
                        @Override
                        public void onChanged(PrinterData<List<OrderInfo>> listPrinterData) {
                            dismissLoadingDialog();
                            if (listPrinterData != null && listPrinterData.mData != null) {
                                int count = 0;
                                // Counts labels whose orderId maps to TRUE in the result map;
                                // labels from child parcels share their parent's orderId, so one
                                // order split into three parcels that all printed counts as 3 of
                                // 3.
                                for (OrderInfo info : listPrinterData.mData) {
                                    if (listPrinterData.getResult().get(info.orderId) != null) {
                                        if (listPrinterData.getResult().get(info.orderId) == Boolean.TRUE) {
                                            count++;
                                        }
                                    }
                                }
                                if (count > 0) {
                                    // Remembers the type so that the next opening preselects this
                                    // template.
                                    Config.setLastPrint(mSelectedPrinterTemp.type);
                                    // total_print is formatted with the label count first and the
                                    // success count second, for example 4 and 3 when one of four
                                    // labels failed.
                                    toast(String.format(getString(R.string.total_print), listPrinterData.mData.size(), count));
                                    onFragmentResult(true);
                                    finish();
                                } else {
                                    // An empty result map is reported as a Bluetooth connection
                                    // problem, and a non-empty one with no successes as a print
                                    // failure; either way the page stays open and reports null.
                                    if (listPrinterData.getResult().isEmpty()) {
                                        toast(R.string.bluetooh_connect_exception);
                                    } else {
                                        toast(R.string.print_failed);
                                    }
                                    onFragmentResult(null);
                                }
                            } else {
                                onFragmentResult(null);
                            }

                        }
                    });
                } else {
                    dismissLoadingDialog();
                }
            }
        });
    }


    private List<OrderInfo> normalData2OrderInfo(NormalPrintData printData) {
        List<OrderInfo> printInfoList = new ArrayList<>();
        // A single label is built from the parent record when packagesum is below 1 or there are
        // zero or one children; otherwise each child gets its own label.
        if (printData.packagesum < 1 || printData.children == null || printData.children.size() <= 1) {
            OrderInfo printInfo = new OrderInfo();
            printInfo.orderId = printData.orderid;
            printInfo.orderType = printData.ordertype;
            printInfo.waybill = printData.expressid;
            printInfo.sortCode = printData.sortcode;
            printInfo.bagCode = printData.packrules;
            printInfo.receiveMan = printData.addresseename;
            printInfo.receivePhone = printData.addresseephone;
            printInfo.receiveAddress = printData.getAddresseefulladdress();
            printInfo.sendMan = printData.sendername;
            printInfo.sendPhone = printData.senderphone;
            printInfo.sendAddress = printData.getSenderfulladdress();
            printInfo.itemName = printData.goodstypedesc;
            printInfo.codValue = printData.codvalue;
            printInfo.printCodValue = printData.isprintcodcharge;
            printInfo.note = printData.note;
            printInfoList.add(printInfo);
        } else {
            // For example, packagesum 2 with two children gives two labels that share the parent's
            // orderId, addresses and note, each with the child's order type, waybill, orderno as
            // childNum and COD value.
            for (ExpressOrderDetail.ChildrenOrder orderDetail : printData.children) {
                OrderInfo printInfo = new OrderInfo();
                printInfo.orderId = printData.orderid;
                printInfo.orderType = orderDetail.ordertype;
                printInfo.waybill = orderDetail.expressid;
                printInfo.sortCode = printData.sortcode;
                printInfo.bagCode = printData.packrules;
                printInfo.childNum = orderDetail.orderno;
                printInfo.receiveMan = printData.addresseename;
                printInfo.receivePhone = printData.addresseephone;
                printInfo.receiveAddress = printData.getAddresseefulladdress();
                printInfo.sendMan = printData.sendername;
                printInfo.sendPhone = printData.senderphone;
                printInfo.sendAddress = printData.getSenderfulladdress();
                printInfo.itemName = printData.goodstypedesc;
                printInfo.codValue = orderDetail.codvalue;
                printInfo.printCodValue = printData.isprintcodcharge;
                printInfo.note = printData.note;
                printInfoList.add(printInfo);
            }
        }
        return printInfoList;
    }

    /**
     * Template row model; image is a drawable resource id used both in the list and in the preview
     * dialog, and type is compared with Config printer constants and stored by
     * Config.setLastPrint.
     */
    public static class Printer {
        public String name;
        public int image;
        public boolean hasChose;
        public int type;

        Printer(String name, int image, boolean hasChose, int type) {
            this.name = name;
            this.image = image;
            this.hasChose = hasChose;
            this.type = type;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrinterType {
    }
}
