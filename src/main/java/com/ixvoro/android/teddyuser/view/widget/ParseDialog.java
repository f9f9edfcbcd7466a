/*
 * Shows one modal dialog at a time with a parsed name, phone and address. The user can pick among
 * the available address candidates and, optionally, choose sender or receiver; a ParseBean then
 * goes to the caller's callback. The binding, the dialog and the chosen candidate live in static
 * fields shared by all calls. A call made while the dialog is showing refills the same view;
 * otherwise a new view is inflated and shown. Dismissing the current dialog clears all three
 * fields.
 */
package com.ixvoro.android.teddyuser.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.ParseDialogBinding;
import com.ixvoro.android.teddyuser.model.CityData;
import com.ixvoro.android.teddyuser.model.address.AddressParseDto;
import com.ixvoro.android.teddyuser.model.address.LocalDto;
import com.ixvoro.android.teddyuser.view.fragment.address.CandidatesDialogFragment;

public class ParseDialog {

    /**
     * Static state that is valid only while its dialog is showing; the dismiss listener below sets
     * it to null.
     */
    private static ParseDialogBinding mBinding;
    private static Dialog dialog;
    /**
     * Candidate whose region goes into the ParseBean on confirm. It starts as the first candidate
     * when that one is available, and a pick from the candidates dialog replaces it.
     */
    private static LocalDto mlocalDto;

    /**
     * Uses no custom title and hasSender true, so the sender/receiver choice stays hidden.
     */
    public static void showParseDialog(FragmentActivity activity, AddressParseDto data, ParseCallback callback) {
        showParseDialog(activity, data, callback, null);
    }

    public static void showParseDialog(FragmentActivity activity, AddressParseDto data, ParseCallback callback, String title, boolean hasSender) {
        // Any candidates dialog still open from an earlier parse is dismissed first, so only the
        // parse dialog remains on screen.
        Fragment f1 = activity.getSupportFragmentManager().findFragmentByTag(CandidatesDialogFragment.class.getCanonicalName());
        if (f1 != null) {
            CandidatesDialogFragment candidatesDialog = (CandidatesDialogFragment) f1;
            if (!candidatesDialog.isHidden()) {
                candidatesDialog.dismiss();
            }
        }

        // The showing dialog's view is rebound to the new data instead of a second dialog being
        // stacked on top.
        if (dialog != null && dialog.isShowing() && mBinding != null) {
            setDialogView(mBinding, data, activity, callback, title, hasSender);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.parse_dialog, null);
            mBinding = DataBindingUtil.bind(v);
            dialog = DialogUtils.showDialogNormal(activity, v, false);
            // Captured so the listener can tell whether the dialog being dismissed is still the
            // current one. If a newer dialog has replaced it, the statics belong to the newer one
            // and are left alone.
            final Dialog shown = dialog;
            if (shown != null) {
                shown.setOnDismissListener(d -> {
                    if (dialog == shown) {
                        mBinding = null;
                        dialog = null;
                        mlocalDto = null;
                    }
                });
            }
            setDialogView(mBinding, data, activity, callback, title, hasSender);
        }
    }

    public static void showParseDialog(FragmentActivity activity, AddressParseDto data, ParseCallback callback, String title) {
        showParseDialog(activity, data, callback, title, true);
    }

    /**
     * Fills the bound view from data and installs every listener again. Each setOn...Listener call
     * replaces the previous one, so a reused binding does not keep handlers tied to the old data.
     */
    private static void setDialogView(ParseDialogBinding mBinding, AddressParseDto data, Activity activity, ParseCallback callback, String title, boolean hasSender) {

        // With hasSender false the sender/receiver pair is shown and acts like radio buttons.
        // Checking one unchecks the other and disables itself, so a checked box can only be
        // cleared by checking the other one.
        if (!hasSender) {
            mBinding.hasSenderChoseGroup.setVisibility(View.VISIBLE);
            mBinding.senderCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mBinding.receiverCb.setChecked(false);
                    mBinding.senderTvLabel.setTextColor(mBinding.getRoot().getContext().getResources().getColor(R.color.c_2C2424));
                    mBinding.receiverTvLabel.setTextColor(mBinding.getRoot().getContext().getResources().getColor(R.color.c_8e8989));
                    mBinding.senderCb.setEnabled(false);
                    mBinding.receiverCb.setEnabled(true);
                }
            });
            mBinding.receiverCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mBinding.senderCb.setChecked(false);
                    mBinding.senderTvLabel.setTextColor(mBinding.getRoot().getContext().getResources().getColor(R.color.c_8e8989));
                    mBinding.receiverTvLabel.setTextColor(mBinding.getRoot().getContext().getResources().getColor(R.color.c_2C2424));
                    mBinding.senderCb.setEnabled(true);
                    mBinding.receiverCb.setEnabled(false);
                }
            });
        } else {
            mBinding.hasSenderChoseGroup.setVisibility(View.GONE);
        }

        mBinding.parseDialogNameTv.setText(data.name);
        mBinding.parseDialogPhoneTv.setText(data.phone);

        if (title != null && !title.isEmpty()) {
            mBinding.parseDialogTitle.setText(title);
        }

        // Only the first candidate is preselected, and only if it is available. For example,
        // candidates [unavailable, available] leave mlocalDto null and show the raw address.
        mlocalDto = (data.candidates != null && data.candidates.size() > 0 && data.candidates.get(0).isAvailable()) ? data.candidates.get(0) : null;
        int availableLocalCount = 0;
        if (data.candidates != null) {
            for (LocalDto localDto : data.candidates) {
                if (localDto.isAvailable())
                    ++availableLocalCount;
            }
        }
        // The picker row is shown only when there are two or more available candidates. For
        // example, [A available, B unavailable, C available] counts 2 and makes it visible.
        // INVISIBLE keeps the row's space in the layout.
        if (data.candidates == null || availableLocalCount == 0 || availableLocalCount == 1) {
            mBinding.parseFixGroup.setVisibility(View.INVISIBLE);
        } else {
            mBinding.parseFixGroup.setVisibility(View.VISIBLE);
        }
        if (mlocalDto == null) {
            mBinding.parseDialogAddressTv.setText(data.address);
        } else {
            // Shown as "candidate address/postcode", then the raw address on a new line; a null
            // postcode or address prints as empty.
            mBinding.parseDialogAddressTv.setText(mlocalDto.getAddress() + "/" + (data.postcode != null ? data.postcode : "") + "\n" + (data.address != null ? data.address : ""));
        }

        mBinding.cancelBtn.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // Opens the candidate list for this data. A pick replaces mlocalDto and redraws the
        // address text in the same format as above.
        mBinding.parseFixGroup.setOnClickListener(v -> {
            new CandidatesDialogFragment().setData(data)
                    .setChoseCallBack(new BestFragment.ViewCallback<LocalDto>() {
                        @Override
                        public void onViewCallback(LocalDto dto) {
                            mlocalDto = dto;
                            mBinding.parseDialogAddressTv.setText(dto.getAddress() + "/" + (data.postcode != null ? data.postcode : "") + "\n" + (data.address != null ? data.address : ""));
                        }
                    })
                    .showAsDialog(activity);
        });

        // After a dismissal the statics are null, so a later click on this button does nothing.
        mBinding.confirmBtn.setOnClickListener(v -> {
            if (dialog != null) {
                ParseBean bean = new ParseBean();
                bean.name = data.name;
                bean.phone = data.phone;
                bean.address = data.address;
                bean.parseid = data.parseid;
                // cityData is filled only when there is both a non-empty postcode and a chosen
                // candidate; otherwise it stays null.
                if (data.postcode != null && !data.postcode.isEmpty()) {
                    if (mlocalDto != null) {
                        bean.cityData = getLocalDto2CityData(mlocalDto, data.postcode);
                    }
                }

                // type is set only when the choice was shown: 1 for sender, 2 otherwise. With
                // hasSender true it keeps ParseBean's default of 2.
                if(!hasSender) {
                    if (mBinding.senderCb.isChecked()) {
                        bean.type = 1;
                    } else {
                        bean.type = 2;
                    }
                }

                callback.choseParseBean(bean);
                // The callback runs before dismissal; dismissing then triggers the listener that
                // clears the static state.
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the province, city and district names and ids from the candidate; the district goes
     * into the country and countryId fields.
     */
    public static CityData getLocalDto2CityData(LocalDto localDto, String zipcode) {
        CityData cityData = new CityData();
        cityData.province = localDto.province.name;
        cityData.provinceId = localDto.province.id;
        cityData.city = localDto.city.name;
        cityData.cityId = localDto.city.id;
        cityData.country = localDto.district.name;
        cityData.countryId = localDto.district.id;
        cityData.zipCode = zipcode;

        return cityData;
    }

    public interface ParseCallback {
        void choseParseBean(ParseBean bean);
    }

    /**
     * Result passed to ParseCallback. name, phone, address and parseid are copied unchanged from
     * the parse data.
     */
    public static class ParseBean {
        public String name;
        public String phone;
        public String address;
        public String parseid;
        public CityData cityData;
        public int type = 2;
    }
}
