/*
 * Shows a form for adding one goods entry to a delivery declaration, or for viewing and adjusting
 * an existing one. The caller first sets the country, a mode value and the list of existing items,
 * and optionally the item to edit; initView reads these to fill, lock or hide fields. A barcode
 * can be looked up by scanning, tapping search, pressing the keyboard search action or leaving the
 * code field; a successful lookup fills and locks the descriptive fields and sets loadSuccess, and
 * editing the code clears that flag again. saveGoodsItem validates the form, rejects duplicate
 * barcodes and out-of-range insured totals, registers an unknown code with the server when needed,
 * then returns the item through onFragmentResult and closes.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery.declaration;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.GoodsDetailBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.delivery.AddGoodsCodeRequest;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.delivery.GoodsCodeDetail;
import com.ixvoro.android.teddyuser.model.delivery.GoodsCodeRequest;
import com.ixvoro.android.teddyuser.model.delivery.GoodsItem;
import com.ixvoro.android.teddyuser.view.base.ViewData;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.capture.CaptureFragment;
import com.ixvoro.android.teddyuser.view.widget.TextChangedListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsDetailFragment extends ViewFragment<GoodsDetailBinding> {

    /**
     * Item being edited, or null when adding. Null selects the add layout in initView and makes
     * saveGoodsItem read the descriptive fields from the form. It is compared by reference to skip
     * itself in duplicate checks.
     */
    private GoodsItem item;
    /**
     * Items already in the declaration, used for duplicate barcode checks and the insured total.
     * Lookup and save both iterate it without a null check, so it must be set before either runs.
     */
    private List<GoodsItem> goodsItems;
    private CountryEnum countryEnum;
    /**
     * True only after a server lookup succeeded for the current code text. Any edit to the code
     * field resets it, so saving a typed code registers it through addCodeinfo.
     */
    private boolean loadSuccess;
    /**
     * Mode from the caller: 2 makes an existing item read-only, and 1 makes the back press ask for
     * confirmation.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_detail);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        setTitle(R.string.text_goods_add);
        // The tax rate row is shown only for CN.
        if (countryEnum == CountryEnum.CN) {
            mBinding.rlTaxRate.setVisibility(View.VISIBLE);
        }
        // For an existing item the descriptive fields are locked because they come from the
        // earlier entry. Count and insured value stay editable unless type is 2.
        if (item != null) {
            mBinding.etCode.setEnabled(false);
            mBinding.etGoodsName.setEnabled(false);
            mBinding.etGoodsCategory.setEnabled(false);
            mBinding.etGoodsBrand.setEnabled(false);
            mBinding.etGoodsSpecification.setEnabled(false);
            mBinding.etCode.setText(item.productcode);
            mBinding.etGoodsName.setText(item.productname);
            mBinding.etGoodsCategory.setText(item.productunit);
            mBinding.etGoodsBrand.setText(item.productbrand);
            mBinding.etGoodsSpecification.setText(item.productspecifications);
            mBinding.etGoodsCount.setText(String.valueOf(item.productamout));
            if (item.taxrate != null) {
                mBinding.tvTaxRate.setText(item.taxrate);
            }
            // An insured value of 0 means none, so no amount or total is shown. For example, 50
            // per unit times 3 units shows a total of 150.
            if (item.insuredvalue != 0) {
                mBinding.etAmount.setText(String.valueOf(item.insuredvalue));
                int total = item.insuredvalue * item.productamout;
                mBinding.tvTotalAmount.setText(String.valueOf(total));
                mBinding.rlTotalAmount.setVisibility(View.VISIBLE);
            }
            mBinding.tvSearch.setVisibility(View.GONE);
            mBinding.ivScan.setVisibility(View.GONE);
            if (type == 2) {
                setTitle(R.string.text_goods_detail);
                mBinding.flContinue.setVisibility(View.GONE);
                //货物数量和保价为灰色不可修改状态
                mBinding.etGoodsCount.setEnabled(false);
                mBinding.etAmount.setEnabled(false);
                if (item.insuredvalue != 0) {
                    mBinding.rlAmount.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rlAmount.setVisibility(View.GONE);
                }
            }
        } else {
            //新增的时候货物数量和扫码默认显示
            mBinding.etGoodsCount.setVisibility(View.VISIBLE);
            mBinding.ivScan.setVisibility(View.VISIBLE);
        }

        // throttleFirst drops taps within 500 ms of the first, so a double tap opens a single
        // dialog.
        addSubscribe(RxView.clicks(mBinding.btnContinue).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            newDialogBuilder().setMessage(R.string.tip_save_goodsitem).setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveGoodsItem();
                }
            }).setNegativeButton(getString(R.string.cancel), null).show();
        }));
        addSubscribe(RxView.clicks(mBinding.ivScan).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            new CaptureFragment().setCaptureView(getString(R.string.scan)).setCaptureCallback(new BestFragment.ViewCallback<List<ViewData>>() {
                @Override
                public void onViewCallback(List<ViewData> datas) {
                    // Only the first scan result is used, and empty text starts no lookup.
                    if (!TextUtils.isEmpty(datas.get(0).text)) {
                        getCodeInfo(datas.get(0).text);
                    }
                }
            }).show(getActivity());
        }));
        addSubscribe(RxView.clicks(mBinding.tvSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            getCodeInfo(mBinding.etCode.getText().toString().trim());
        }));

        // This watcher is added after the existing item's fields are filled, so prefilling does
        // not re-enable them or clear loadSuccess.
        mBinding.etCode.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loadSuccess = false;
                mBinding.etGoodsName.setEnabled(true);
                mBinding.etGoodsCategory.setEnabled(true);
                mBinding.etGoodsBrand.setEnabled(true);
                mBinding.etGoodsSpecification.setEnabled(true);
            }
        });
        mBinding.etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup on losing focus happens only when adding, since an existing item's code
                // is locked.
                if (!hasFocus) {
                    if (item == null) {
                        getCodeInfo(mBinding.etCode.getText().toString().trim());
                    }
                }
            }
        });
        mBinding.etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false for search so default handling continues. Other actions return
                // true and are consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getCodeInfo(mBinding.etCode.getText().toString().trim());
                    return false;
                } else {
                    return true;
                }
            }
        });
        // The total row follows every edit of count or insured value.
        mBinding.etGoodsCount.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateTotalValue();
            }
        });

        mBinding.etAmount.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateTotalValue();
            }
        });
    }

    /**
     * Builds a new GoodsItem rather than changing item, so the caller's entry stays unchanged
     * until it takes the result. Every failed check shows a toast and returns without closing.
     */
    private void saveGoodsItem() {
        final GoodsItem goodsItem = new GoodsItem();
        // When adding, name, category, brand and specification are required and checked in that
        // order. The code itself is not checked here.
        if (item == null) {
            goodsItem.productcode = mBinding.etCode.getText().toString().trim();
            String goodsName = mBinding.etGoodsName.getText().toString().trim();
            if (TextUtils.isEmpty(goodsName)) {
                toast(R.string.tip_input_goods_name);
                return;
            } else {
                goodsItem.productname = goodsName;
            }
            String goodsCategory = mBinding.etGoodsCategory.getText().toString().trim();
            if (TextUtils.isEmpty(goodsCategory)) {
                toast(R.string.tip_input_goods_category);
                return;
            } else {
                goodsItem.productunit = goodsCategory;
            }
            String goodsBrand = mBinding.etGoodsBrand.getText().toString().trim();
            if (TextUtils.isEmpty(goodsBrand)) {
                toast(R.string.tip_input_goods_brand);
                return;
            } else {
                goodsItem.productbrand = goodsBrand;
            }
            String specification = mBinding.etGoodsSpecification.getText().toString().trim();
            if (TextUtils.isEmpty(specification)) {
                toast(R.string.tip_input_goods_specification);
                return;
            } else {
                goodsItem.productspecifications = specification;
            }
            String taxrate = mBinding.tvTaxRate.getText().toString().trim();
            if (!TextUtils.isEmpty(taxrate)) {
                goodsItem.taxrate = taxrate;
            }
        } else {
            // For an existing item the descriptive data is copied from it, and only count and
            // insured value come from the form.
            goodsItem.productcode = item.productcode;
            goodsItem.productname = item.productname;
            goodsItem.productunit = item.productunit;
            goodsItem.productbrand = item.productbrand;
            goodsItem.productspecifications = item.productspecifications;
            goodsItem.taxrate = item.taxrate;
        }

        String goodsCount = mBinding.etGoodsCount.getText().toString().trim();
        if (TextUtils.isEmpty(goodsCount)) {
            toast(R.string.tip_input_goods_count);
            return;
        } else if (Integer.parseInt(goodsCount) < 1) {
            toast(getString(R.string.tip_goods_count_min_limit));
            return;
        } else {
            goodsItem.productamout = Integer.parseInt(goodsCount);
        }
        String insuredValue = mBinding.etAmount.getText().toString().trim();
        // An empty insured value is stored as 0, which also skips the range check below.
        if (TextUtils.isEmpty(insuredValue)) {
            goodsItem.insuredvalue = 0;
        } else {
            goodsItem.insuredvalue = Integer.parseInt(insuredValue);
        }
        int totalValue = 0;
        // Sums count times insured value over the other items, skipping item by reference so an
        // edited entry is not counted twice or flagged as its own duplicate.
        for (GoodsItem goodsItem1 : goodsItems) {
            if (item == goodsItem1) {
                continue;
            }
            totalValue += goodsItem1.productamout * goodsItem1.insuredvalue;
            if (goodsItem1.productcode.equals(goodsItem.productcode)) {
                toast(R.string.tip_duplicate_barcode);
                return;
            }
        }
        totalValue += goodsItem.productamout * goodsItem.insuredvalue;
        // The range check runs only when this item is insured. It applies to the whole
        // declaration's total, which must be 10 to 30000. For example, others at 2×100=200 plus
        // this at 5×20=100 gives 300, which passes. A single item of 10×4000 gives 40000 and is
        // refused.
        if (goodsItem.insuredvalue > 0) {
            if (totalValue > 30000 || totalValue < 10) {
                toast(R.string.insurance_hint);
                return;
            }
        }

        //条码不存在需请求接口
        if (item == null && !loadSuccess) {
            showLoadingView(R.string.text_loading);
            // The first string in the response replaces the product code before the item is
            // returned. If the call fails or the data is empty, only the loading view is dismissed
            // and the screen stays open.
            HttpApi.addCodeinfo(new AddGoodsCodeRequest(countryEnum, goodsItem.productcode, goodsItem.productname, goodsItem.productunit, goodsItem.productbrand, goodsItem.productspecifications)).asyncResult().observe(this, new Observer<HttpResult<List<String>>>() {
                @Override
                public void onChanged(HttpResult<List<String>> result) {
                    dismissLoadingView();
                    if (result != null && result.success && result.data != null && !result.data.isEmpty()) {
                        goodsItem.productcode = result.data.get(0);
                        onFragmentResult(goodsItem);
                        finish();
                    }
                }
            });
        } else {
            // An existing item, or a code already found by lookup, needs no server call.
            onFragmentResult(goodsItem);
            finish();
        }
    }

    /**
     * Hides the total when either field is empty. Otherwise it shows count times insured value,
     * for example "3" and "50" give 150.
     */
    private void calculateTotalValue() {
        String countStr = mBinding.etGoodsCount.getText().toString().trim();
        String insuredStr = mBinding.etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(countStr) || TextUtils.isEmpty(insuredStr)) {
            mBinding.rlTotalAmount.setVisibility(View.GONE);
        } else {
            int totalValue = Integer.parseInt(countStr) * Integer.parseInt(insuredStr);
            mBinding.tvTotalAmount.setText(String.valueOf(totalValue));
            mBinding.rlTotalAmount.setVisibility(View.VISIBLE);
        }
    }

    private void getCodeInfo(String code) {
        // An empty code is ignored without a message.
        if (!TextUtils.isEmpty(code)) {
            // Refuses a code already used by another item before contacting the server. The item
            // being edited is skipped by reference.
            for (GoodsItem goodsItem : goodsItems) {
                if (goodsItem == item) {
                    continue;
                }
                if (goodsItem.productcode.equals(code)) {
                    toast(R.string.tip_duplicate_barcode);
                    return;
                }
            }
            showLoadingDialog(R.string.text_loading);
            HttpApi.getCodeInfo(new GoodsCodeRequest(countryEnum, code)).asyncResult().observe(getFragment(), result -> {
                dismissLoadingDialog();
                if (result != null && result.success && result.data != null) {
                    GoodsCodeDetail detail = result.data;
                    // setText fires the code watcher, which clears loadSuccess and re-enables the
                    // fields. That is why the flag and the locking are set after this line.
                    mBinding.etCode.setText(detail.productcode);
                    loadSuccess = true;
                    mBinding.etGoodsName.setEnabled(false);
                    mBinding.etGoodsCategory.setEnabled(false);
                    mBinding.etGoodsBrand.setEnabled(false);
                    mBinding.etGoodsSpecification.setEnabled(false);
                    mBinding.etGoodsName.setText(detail.productname);
                    mBinding.etGoodsCategory.setText(detail.productunit);
                    mBinding.etGoodsBrand.setText(detail.productbrand);
                    mBinding.etGoodsSpecification.setText(detail.productspecifications);
                    if (detail.taxrate != null) {
                        mBinding.tvTaxRate.setText(detail.taxrate);
                    }
                } else {
                    toast(R.string.tip_get_goods_code_error);
                    // Restoring the typed code also fires the watcher, so the cleared fields are
                    // left enabled for manual entry and loadSuccess stays false.
                    mBinding.etCode.setText(code);
                    mBinding.etGoodsName.setText(null);
                    mBinding.etGoodsCategory.setText(null);
                    mBinding.etGoodsBrand.setText(null);
                    mBinding.etGoodsSpecification.setText(null);
                    mBinding.tvTaxRate.setText(null);
                }
            });
        }
    }

    /**
     * Returns this so it can be chained with setCountryEnum. It must be called before initView,
     * which reads item.
     */
    public GoodsDetailFragment setGoodsItem(GoodsItem goodsItem) {
        item = goodsItem;
        return this;
    }

    /**
     * Despite its name, it also sets the mode and the existing-item list. All three must be set
     * before initView and any lookup or save.
     */
    public GoodsDetailFragment setCountryEnum(CountryEnum countryEnum, int type, List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
        this.type = type;
        this.countryEnum = countryEnum;
        return this;
    }

    @Override
    protected boolean onBackPressed() {
        // In mode 1 a non-cancelable dialog asks before leaving, and cancel keeps the screen.
        // Every path returns true, so the press is always handled here.
        if (type == 1) {
            newDialogBuilder().setMessage(R.string.tip_back).setCancelable(false).setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton(R.string.cancel, null).show();
        } else {
            finish();
        }
        return true;
    }
}
