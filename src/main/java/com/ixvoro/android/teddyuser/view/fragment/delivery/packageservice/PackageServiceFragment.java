/*
 * Lets the user pick one of four package service options (ordinary, COD, insured, or COD with
 * insurance), enter the amounts, and return a PackageService through the view callback. The four
 * checkboxes act as one exclusive group: a row click checks a box, and the shared change listener
 * unchecks the previous box and sets mOrderType. The validation filter, the fee display and the
 * submit handler all read mOrderType. Amount fields are watched as debounced text changes to show
 * over-limit warnings and refresh the insurance fee. On submit, the filter validates the selected
 * option's fields and stores the parsed amounts, which the subscriber packs into the result before
 * finishing.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery.packageservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.PackageServiceViewBinding;
import com.ixvoro.android.teddyuser.model.PackageService;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class PackageServiceFragment extends ViewFragment<PackageServiceViewBinding> {
    private Predicate psFilter;
    /**
     * Parsed amounts written by psFilter on each submit click and read by the click subscriber
     * right after, so the filter must run before the subscriber for these to hold the current
     * click's values.
     */
    private int codvalue, insureValue, ciCodValue, ciInsureValue;
    /**
     * Upper bound for both COD fields; the filter also rejects zero, so accepted values run from 1
     * to 50000.
     */
    private final int COD_LIMIT = 50000;
    private final int INSURANCE_LIMIT = 30000;
    // 0: COD, 1: ordinary, 4: insured, 5: COD with insurance
    private int mOrderType = 1;
    /**
     * Currently checked option box, or null; the change listener unchecks it when another box is
     * checked, so at most one box stays checked.
     */
    private CheckBox mLastCB;
    private PackageService mPackageService;
    /**
     * CLEAR is both the setErrorText code that hides an error view and the mOrderType value when
     * no option is checked; OPEN and CLOSE are the arguments to animation.
     */
    private int CLEAR = -1;
    private int OPEN = 1;
    private int CLOSE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.package_service);
        setContentView(R.layout.package_service_view);
        setHasOptionsMenu(true);
    }

    /**
     * Builds the submit validator here, but it touches mBinding only when a click reaches it. For
     * types 0, 4 and 5 it requires each amount field to be non-empty and, once parsed, between 1
     * and its limit, showing an error and blocking the click otherwise. Type 1 and any other value
     * pass without checks.
     */
    public PackageServiceFragment() {
        psFilter = new Predicate() {
            @Override
            public boolean test(Object o) throws Exception {

                if (mOrderType == 0) {
                    if (0 == mBinding.psCodEt.getText().length()) {
                        setErrorText(mBinding.codErrorTv, R.string.cod_hint);
                        return false;
                    }
                    codvalue = Integer.parseInt(mBinding.psCodEt.getText().toString());
                    if (codvalue > COD_LIMIT || 0 == codvalue) {
                        setErrorText(mBinding.codErrorTv, R.string.input_cod_vaild);
                        return false;
                    }
                    setErrorText(mBinding.codErrorTv, CLEAR);
                    return true;
                } else if (mOrderType == 4) {
                    if (0 == mBinding.psInsuranceEt.getText().length()) {
                        setErrorText(mBinding.insuranceErrorTv, R.string.insurance_hint);
                        return false;
                    }
                    insureValue = Integer.parseInt(mBinding.psInsuranceEt.getText().toString());
                    if (insureValue > INSURANCE_LIMIT || 0 == insureValue) {
                        setErrorText(mBinding.insuranceErrorTv, R.string.input_insuance_vaild);
                        return false;
                    }
                    setErrorText(mBinding.insuranceErrorTv, CLEAR);
                    return true;
                } else if (mOrderType == 5) {
                    if (0 == mBinding.psCiCodEt.getText().length()) {
                        setErrorText(mBinding.ciCodErrorTv, R.string.cod_hint);
                        return false;
                    }
                    ciCodValue = Integer.parseInt(mBinding.psCiCodEt.getText().toString());
                    if (ciCodValue > COD_LIMIT || 0 == ciCodValue) {
                        setErrorText(mBinding.ciCodErrorTv, R.string.input_cod_vaild);
                        return false;
                    }
                    // The COD error is cleared before the insurance field is checked, so a bad
                    // insurance amount leaves only its own error showing.
                    setErrorText(mBinding.ciCodErrorTv, CLEAR);

                    if (0 == mBinding.psCiInsuranceEt.getText().length()) {
                        setErrorText(mBinding.ciInsuranceErrorTv, R.string.insurance_hint);
                        return false;
                    }
                    ciInsureValue = Integer.parseInt(mBinding.psCiInsuranceEt.getText().toString());
                    if (ciInsureValue > INSURANCE_LIMIT || 0 == ciInsureValue) {
                        setErrorText(mBinding.ciInsuranceErrorTv, R.string.input_insuance_vaild);
                        return false;
                    }
                    setErrorText(mBinding.ciInsuranceErrorTv, CLEAR);
                    return true;
                }
                return true;
            }

        };

    }

    /**
     * Takes effect only if called before initView runs, because initData reads this field only
     * from there.
     */
    public PackageServiceFragment setmPackageService(PackageService packageService) {
        mPackageService = packageService;
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_package_service) {
            new ServiceDesFragment().show(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items already in the menu so that only this fragment's item is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_package_service, menu);
    }

    /**
     * Any resource id shows the view with that text; -1, the CLEAR value, hides it.
     */
    public void setErrorText(TextView textView, int string) {
        if (string != -1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(string));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initLinearAndCheckBox(mBinding.psOrdinaryClickLl, mBinding.psOrdinaryCb);
        initLinearAndCheckBox(mBinding.psInsureClickLl, mBinding.psInsuranceCb);
        initLinearAndCheckBox(mBinding.psCodClickLl, mBinding.psCodCb);
        initLinearAndCheckBox(mBinding.psCiClickLl, mBinding.psCodInsureCb);

        initEt(mBinding.psCodCb, mBinding.psCodEt, COD_LIMIT, mBinding.codErrorTv, R.string.cod_hint);
        initEt(mBinding.psInsuranceCb, mBinding.psInsuranceEt, INSURANCE_LIMIT, mBinding.insuranceErrorTv, R.string.insurance_hint);
        initEt(mBinding.psCodInsureCb, mBinding.psCiCodEt, COD_LIMIT, mBinding.ciCodErrorTv, R.string.cod_hint);
        initEt(mBinding.psCodInsureCb, mBinding.psCiInsuranceEt, INSURANCE_LIMIT, mBinding.ciInsuranceErrorTv, R.string.insurance_hint);

        // Listeners are attached before initData so that its setChecked(true) fires them, which
        // sets mOrderType and opens the matching amount panel.
        setCheckBoxCheckListener(mBinding.psOrdinaryCb, mBinding.psInsuranceCb, mBinding.psCodCb, mBinding.psCodInsureCb);
        initData();
        // Each submit click passes through psFilter, and only a click that passes builds a result.
        // With no box checked, mOrderType is -1, the filter passes, no case below matches, and the
        // fragment finishes without a callback.
        RxView.clicks(mBinding.packageServiceBtn)
                .filter(psFilter)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        switch (mOrderType) {
                            case 1:
                                // Ordinary service carries no amounts; the other types pass the
                                // amounts that psFilter stored for this same click.
                                onViewCallback(new PackageService(mOrderType, 0, 0));
                                break;
                            case 0:
                                onViewCallback(new PackageService(mOrderType, codvalue, 0));
                                break;
                            case 4:
                                onViewCallback(new PackageService(mOrderType, 0, insureValue));
                                break;
                            case 5:
                                onViewCallback(new PackageService(mOrderType, ciCodValue, ciInsureValue));
                                break;

                        }
                        finish();
                    }
                });
    }

    /**
     * Watches one amount field. After 500 ms without typing, a non-empty value whose option is
     * checked refreshes the insurance fee for the current type, then shows the hint text if the
     * value exceeds limitValue and hides it otherwise. Changes to fields of an unchecked option
     * are ignored.
     */
    private void initEt(final CheckBox checkBox, EditText editText, final int limitValue, final TextView textView, final int string) {
        if (editText == null)
            return;
        RxTextView.textChanges(editText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return !TextUtils.isEmpty(charSequence) && checkBox.isChecked();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Both fields of the combined option reach this, but the fee always comes
                        // from the insurance field, so editing the COD amount recomputes the same
                        // fee.
                        if (mOrderType == 4) {
                            updateFee(mBinding.psInsuranceEt);
                        } else if (mOrderType == 5) {
                            updateFee(mBinding.psCiInsuranceEt);
                        }

                    }
                })
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence str) throws Exception {
                        int price = Integer.parseInt(str.toString());
                        if (price > limitValue) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(getString(string));
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Restores a previous choice. The box is checked before the text is set because initEt ignores
     * text while its box is unchecked.
     */
    private void initData() {
        if (mPackageService != null) {
            switch (mPackageService.mType) {
                case 1:
                    mBinding.psOrdinaryCb.setChecked(true);
                    break;
                case 0:
                    mBinding.psCodCb.setChecked(true);
                    mBinding.psCodEt.setText(String.valueOf(mPackageService.codPrice));
                    break;
                case 4:
                    mBinding.psInsuranceCb.setChecked(true);
                    mBinding.psInsuranceEt.setText(String.valueOf(mPackageService.insurancePrice));
                    break;
                case 5:
                    mBinding.psCodInsureCb.setChecked(true);
                    mBinding.psCiCodEt.setText(String.valueOf(mPackageService.codPrice));
                    mBinding.psCiInsuranceEt.setText(String.valueOf(mPackageService.insurancePrice));
                    break;
            }
        }
    }

    public PackageServiceFragment addPackageViewBack(BestFragment.ViewCallback<PackageService> viewCallback) {
        addViewCallback(viewCallback);
        return this;
    }

    /**
     * Only switches visibility: OPEN shows the panel, and any other value hides it.
     */
    private void animation(ViewGroup viewGroup, int type) {
        viewGroup.setVisibility(type == OPEN ? View.VISIBLE : View.GONE);
    }

    private void setCheckBoxCheckListener(final CheckBox... checkBoxes) {
        for (final CheckBox cb : checkBoxes) {
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking B while A is checked: A.setChecked(false) runs A's listener first,
                    // which, since mLastCB is still A, nulls it and sets mOrderType to CLEAR. Then
                    // mLastCB becomes B and the switch sets the new type, overwriting CLEAR.
                    if (isChecked) {
                        if (mLastCB != null)
                            mLastCB.setChecked(false);
                        mLastCB = cb;
                        int id = cb.getId();
                        switch (id) {
                            case R.id.ps_ordinary_cb:
                                mOrderType = 1;
                                // Ordinary and COD hide the insurance fee line, while the two
                                // insured options refresh the fee and show it.
                                mBinding.psFeeTv.setVisibility(View.GONE);
                                break;
                            case R.id.ps_cod_cb:
                                mOrderType = 0;
                                mBinding.psFeeTv.setVisibility(View.GONE);
                                animation(mBinding.psCodCl, OPEN);
                                break;
                            case R.id.ps_insurance_cb:
                                mOrderType = 4;
                                updateFee(mBinding.psInsuranceEt);
                                mBinding.psFeeTv.setVisibility(View.VISIBLE);
                                animation(mBinding.psInsuranceCl, OPEN);
                                break;
                            case R.id.ps_cod_insure_cb:
                                mOrderType = 5;
                                updateFee(mBinding.psCiInsuranceEt);
                                mBinding.psFeeTv.setVisibility(View.VISIBLE);
                                animation(mBinding.psCiLl, OPEN);
                                break;
                        }
                    } else {
                        // Only the box recorded as the current choice resets the state; during a
                        // switch this runs for the previous box before the new one is recorded.
                        if ((mLastCB != null) && (mLastCB == cb)) {
                            mLastCB = null;
                            mOrderType = CLEAR;
                        }
                        int id = cb.getId();
                        switch (id) {
                            case R.id.ps_insurance_cb:
                                animation(mBinding.psInsuranceCl, CLOSE);
                                break;
                            case R.id.ps_cod_cb:
                                animation(mBinding.psCodCl, CLOSE);
                                break;
                            case R.id.ps_cod_insure_cb:
                                animation(mBinding.psCiLl, CLOSE);
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * The fee is 0.4% of the insured amount, truncated to an int, with a floor of 10: 5000 gives
     * 20, and 2000 gives 8, which becomes 10. Empty text, or an amount of INSURANCE_LIMIT or more,
     * shows "..." instead.
     */
    private void updateFee(TextView textView) {
        String feeStr = "...";
        if (textView.length() > 0) {
            int value = Integer.parseInt(textView.getText().toString());
            if (value < INSURANCE_LIMIT) {
                int fee = (int) (value * 0.004);
                fee = fee <= 10 ? 10 : fee;
                feeStr = String.valueOf(fee);
            }
        }
        mBinding.psFeeTv.setText(String.format(getString(R.string.insure_fee_format), feeStr));
    }

    private void initLinearAndCheckBox(final LinearLayout linearLayout, final CheckBox checkBox) {
        // Touches on the box are forwarded to the row and consumed, so the box never toggles
        // itself. A row click only checks and never unchecks, leaving unchecking to the
        // exclusive-group listener.
        checkBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearLayout.onTouchEvent(event);
                return true;
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(true);
            }
        });
    }
}
