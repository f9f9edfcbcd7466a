/*
 * A form screen for adding a new COD bank account or editing an existing one. The caller chooses
 * the mode and the account with setParam and registers a result callback with setCallback, and
 * initView then sets the title and, in modify mode, fills the fields from that account. The bank
 * is picked from a server-supplied list shown in a choice dialog. submit checks the fields, checks
 * the account number's length against the bank's allowed lengths (fetching the list again when the
 * chosen bank lacks them), then calls the add or update endpoint. On success it reports true to
 * the callbacks and closes the screen.
 */
package com.ixvoro.android.teddyuser.view.fragment.cod;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.NewAccountViewBinding;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.cod.Bank;
import com.ixvoro.android.teddyuser.model.cod.CodAccount;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.base.ViewUtil;
import com.ixvoro.android.teddyuser.view.widget.ChoiceDialog;

import java.util.List;
import java.util.Objects;

/**
 * 新增COD账户
 */
public class NewAccountFragment extends ViewFragment<NewAccountViewBinding> implements View.OnClickListener {
    /**
     * 页面类型
     * 添加
     */
    private static final int TYPE_ADD = 0;

    /**
     * 修改
     */
    private static final int TYPE_MODIFY = 1;
    /**
     * Either TYPE_ADD or TYPE_MODIFY; with any other value the switches match nothing, so no title
     * is set and submit never reaches the server.
     */
    private int type;
    /**
     * In modify mode this is the account that fills the form; submit writes the form values into
     * this same object, creating one if it is null, and sends it.
     */
    private CodAccount mCodAccount;
    /**
     * Selected bank, null until one is picked; in modify mode it is rebuilt from the account
     * without a numberList, which forces the length check to fetch the list again.
     */
    private Bank bank;
    /**
     * Index of the chosen row in the most recently shown bank list, -1 for none; it is handed back
     * to the dialog so the earlier choice shows as checked.
     */
    private int checkedItem = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_account_view);
    }

    /**
     * initView reads type and the account, so set them before the view is initialised; returns
     * this so calls can be chained.
     */
    public NewAccountFragment setParam(int type, CodAccount codAccount) {
        this.type = type;
        this.mCodAccount = codAccount;
        return this;
    }

    /**
     * The registered callback receives true after a successful add or update.
     */
    public NewAccountFragment setCallback(BestFragment.ViewCallback<Boolean> callback) {
        addViewCallback(callback);
        return this;
    }

    @Override
    protected void initView() {
        // Add mode shows the contract text; modify mode hides it and copies the bank name, owner
        // and number from the account.
        switch (type) {
            case TYPE_ADD:
                setTitle(R.string.add_bank_account);
                mBinding.tvContract.setVisibility(View.VISIBLE);
                break;
            case TYPE_MODIFY:
                setTitle(R.string.modify_bank_account);
                mBinding.tvContract.setVisibility(View.GONE);
                if (mCodAccount != null) {
                    mBinding.tvBank.setText(mCodAccount.bankname);
                    // Only name, code and id are copied, so numberList stays null here.
                    bank = new Bank();
                    bank.bankname = mCodAccount.bankname;
                    bank.code = mCodAccount.openbankcode;
                    bank.bankid = mCodAccount.bankid;
                    mBinding.etAccountOwner.setText(mCodAccount.openaccount);
                    mBinding.etBankNumber.setText(mCodAccount.banknumber);
                }
                break;
        }
        setOnClickListener(this, mBinding.tvBank, mBinding.btSubmit, mBinding.tvGetVerifyCode);
    }

    @Override
    public void onClick(View v) {
        // A click matches at most one of these views, so at most one action runs.
        if (v == mBinding.tvBank) {
            getBankList();
        }
        if (v == mBinding.btSubmit) {
            submit();
        }
        if (v == mBinding.tvGetVerifyCode) {
            sendVerifyCode();
        }
    }

    private void sendVerifyCode() {
        showLoadingDialog(R.string.text_loading);
        HttpApi.sendChangeCodInfoCode().asyncResult().observe(getFragment(), result -> {
            dismissLoadingDialog();
            // A null result only dismisses the loading dialog, and the countdown starts only after
            // the server reports success.
            if (result != null) {
                if (!result.success) {
                    toast(result.message);
                    return;
                }
                toast(R.string.verify_code_send_success);
                ViewUtil.startCountDown(mBinding.tvGetVerifyCode, 60);
            }
        });
    }

    /**
     * 获取银行列表
     */
    private void getBankList() {
        showLoadingDialog(R.string.text_loading);
        // The list is fetched on every tap; a null or empty data list closes the loading dialog
        // without showing anything.
        HttpApi.getBankList().asyncResult().observe(this, new Observer<HttpResult<List<Bank>>>() {
            @Override
            public void onChanged(HttpResult<List<Bank>> result) {
                dismissLoadingDialog();
                if (result == null) {
                    return;
                }
                if (!result.success) {
                    toast(result.message);
                    return;
                }
                List<Bank> list = result.data;
                if (list == null || list.isEmpty()) {
                    return;
                }
                showBankList(list);
            }
        });
    }

    private void showBankList(List<Bank> list) {
        ChoiceDialog<Bank> choiceDialog = new ChoiceDialog<>();
        choiceDialog.setDataList(true, ViewUtil.getString(R.string.bank_hint), list)
                .setSingleChoiceItems(checkedItem, new BestFragment.ViewCallback<Integer>() {
                    @Override
                    public void onViewCallback(Integer which) {
                        // -1 means nothing was selected, so the previous bank and index are kept;
                        // otherwise the index points into this list.
                        if (which != -1) {
                            checkedItem = which;
                            bank = list.get(checkedItem);
                            mBinding.tvBank.setText(bank.bankname);
                        }
                    }
                }).showAsDialog(getActivity());
    }

    /**
     * Checks run in order (bank, number, owner, number length, verify code) and stop at the first
     * failure with its hint.
     */
    private void submit() {
        if (TextUtils.isEmpty(mBinding.tvBank.getText()) || bank == null) {
            toast(R.string.bank_hint);
            return;
        }
        String accountNumber = mBinding.etBankNumber.getText().toString();
        if (TextUtils.isEmpty(accountNumber)) {
            toast(R.string.bank_card_number_hint);
            return;
        }
        // Synchronous length check; a bank with no numberList passes here and is checked again
        // later, once its lengths are fetched.
        if (!checkNumberRuleByUC(accountNumber)) {
            // The message includes the allowed lengths as stored, for example "10,12".
            toast(getString(R.string.msg_input_bank_account_rule, bank.numberList));
            return;
        }
        if (TextUtils.isEmpty(mBinding.etAccountOwner.getText())) {
            toast(R.string.account_owner_hint);
            return;
        }
        // Add mode normally arrives with no account, so a fresh one is built here.
        if (mCodAccount == null) {
            mCodAccount = new CodAccount();
        }
        mCodAccount.openbankcode = bank.code;
        mCodAccount.bankname = bank.bankname;
        mCodAccount.openaccount = mBinding.etAccountOwner.getText().toString();
        mCodAccount.banknumber = mBinding.etBankNumber.getText().toString();
        mCodAccount.bankid = bank.bankid;
        mCodAccount.code = mBinding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(mCodAccount.code)) {
            toast(R.string.verify_code_invaild);
            return;
        }
        // A bank picked from the dialog already has numberList and the callback runs at once; a
        // bank rebuilt in modify mode triggers a fetch first.
        checkNumberRuleByUC(accountNumber, passed -> {
            if (passed) {
                switch (type) {
                    case TYPE_ADD:
                        addCod(mCodAccount);
                        break;
                    case TYPE_MODIFY:
                        modifyCod(mCodAccount);
                        break;
                }
            } else {
                toast(getString(R.string.msg_input_bank_account_rule, bank.numberList));
            }
        });
    }

    /**
     * 新增COD
     */
    private void addCod(CodAccount codAccount) {
        showLoadingDialog(R.string.submitting);
        HttpApi.addCodAccount(codAccount).asyncResult().observe(this, new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                dismissLoadingDialog();
                if (result == null) {
                    return;
                }
                if (!result.success) {
                    toast(result.message);
                    return;
                }
                toast(R.string.add_cod_success);
                // Notifies the registered callbacks before the fragment is finished.
                onViewCallback(true);
                finish();
            }
        });
    }

    /**
     * 修改COD
     */
    private void modifyCod(CodAccount codAccount) {
        showLoadingDialog(R.string.submitting);
        HttpApi.updateCodAccount(codAccount).asyncResult().observe(this, new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                dismissLoadingDialog();
                if (result == null) {
                    return;
                }
                if (!result.success) {
                    toast(result.message);
                    return;
                }

                toast(R.string.update_cod_success);
                onViewCallback(true);
                finish();
            }
        });
    }

    //get bank account length list
    private void checkNumberRuleByUC(String bankAccount, CheckNumberRuleCallback callback) {
        // Without length rules, the list is fetched and the bank with the same name replaces the
        // current one; on a null, failed or empty response the callback is never called and
        // submission stops.
        if (bank.numberList == null) {
            showLoadingDialog(R.string.text_loading);
            HttpApi.getBankList().asyncResult().observe(this, new Observer<HttpResult<List<Bank>>>() {
                @Override
                public void onChanged(HttpResult<List<Bank>> result) {
                    dismissLoadingDialog();
                    if (result == null) {
                        return;
                    }
                    if (!result.success) {
                        toast(result.message);
                        return;
                    }
                    List<Bank> list = result.data;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    // If no bank has a matching name, the bank stays without numberList and the
                    // check below passes.
                    for (Bank b : list) {
                        if (Objects.equals(b.bankname, bank.bankname)) {
                            bank = b;
                            break;
                        }
                    }
                    callback.onPassed(checkNumberRuleByUC(bankAccount));
                }
            });
        } else {
            callback.onPassed(checkNumberRuleByUC(bankAccount));
        }
    }

    /**
     * numberList is a comma-separated list of allowed lengths; with "10,12", a 12-digit number
     * returns true and an 11-digit one returns false. A null number or null numberList passes.
     */
    private boolean checkNumberRuleByUC(String number) {
        //如果没有数量要求，默认通过
        if (number == null || bank.numberList == null) {
            return true;
        }
        int length = number.length();
        String[] lengthStrArr = bank.numberList.split(",");
        for (String lengthStr : lengthStrArr) {
            try {
                // An entry that is not a plain integer, such as " 12" with a space, throws, is
                // logged and skipped, so it can never match.
                if (Integer.parseInt(lengthStr) == length) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Receives the result of the length check once it can be evaluated, whether at once or after
     * the bank list is fetched.
     */
    interface CheckNumberRuleCallback {
        void onPassed(boolean result);
    }
}
