/*
 * Shows a switch that turns a floating overlay on or off, and only turns it on once a default
 * sender is known. Tapping the switch's container closes an open overlay at once. When the overlay
 * is closed, the tap shows a dialog to confirm the sender, or first asks the user to pick one.
 * Confirming asks FloatManager whether the overlay may be drawn, and only a granted answer opens
 * it and checks the switch. The default sender is shared through
 * HomeFragment.defaultSenderLiveData, is fetched over HTTP when it was not requested yet, and each
 * chosen sender is passed to the float view.
 */
package com.ixvoro.android.teddyuser.view.fragment.bubble;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixvoro.android.kit.view.BestFragment;
import com.ixvoro.android.teddyuser.R;
import com.ixvoro.android.teddyuser.databinding.FloatFragmentBinding;
import com.ixvoro.android.teddyuser.manager.FloatManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.DefaultSenderModel;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.view.base.ViewFragment;
import com.ixvoro.android.teddyuser.view.fragment.address.ChoseAddressFragment;
import com.ixvoro.android.teddyuser.view.fragment.bubble.permission.PermissionListener;
import com.ixvoro.android.teddyuser.view.fragment.home.HomeFragment;
import com.ixvoro.android.teddyuser.view.widget.DialogUtils;

public class FloatFragment extends ViewFragment<FloatFragmentBinding> {


    /**
     * Static, so the state outlives this fragment and is restored onto the switch in initView; it
     * is set true only after a granted overlay request and false when the user closes the overlay.
     */
    public static boolean isOpen = false;
    private View setSenderdialogView;
    /**
     * setSenderData reads this field, so it must be inflated before that call fills the labels.
     */
    private View useSenderdialogView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.float_order);
        // Initialised before the FloatManager.getInstance() calls made in initView and the click
        // handlers.
        FloatManager.init(getContext());
        setContentView(R.layout.float_fragment);
    }

    @Override
    protected void initView() {
        super.initView();
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mBinding.switchFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closed state: with a known default sender go straight to the confirm dialog,
                // otherwise ask the user to set one first.
                if (!isOpen){
                    if (HomeFragment.defaultSenderLiveData.getValue() != null && HomeFragment.defaultSenderLiveData.getValue().sender != null) {
                        showUseDialog(HomeFragment.defaultSenderLiveData.getValue().sender);
                    }else {
                        setSenderdialogView = LayoutInflater.from(getContext()).inflate(R.layout.default_sender_set_dialog, null);
                        Dialog setDialog = DialogUtils.showDialogNormal(getActivity(), setSenderdialogView, false);
                        setSenderdialogView.findViewById(R.id.negative_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setDialog.dismiss();
                            }
                        });
                        setSenderdialogView.findViewById(R.id.positive_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setDialog.dismiss();
                                // The picked sender is then offered in the same confirm dialog as
                                // a stored one.
                                ChoseAddressFragment.getInstance(1, -1).setSenderCallBack(new BestFragment.ViewCallback<Sender>() {
                                    @Override
                                    public void onViewCallback(Sender sender) {
                                        showUseDialog(sender);
                                    }
                                }).show(getActivity());

                            }
                        });

                    }
                }else {
                    // Open state: the tap closes the overlay without asking, and the null check
                    // covers a float view that does not exist.
                    mBinding.floatSwitch.setChecked(false);
                    isOpen = false;
                    if (FloatManager.getInstance().getFloatView() != null) {
                        FloatManager.getInstance().getFloatView().close();
                    }
                }
            }
        });
        // Consuming every touch keeps the switch from toggling itself, so its checked state
        // changes only from code once the outcome is known.
        mBinding.floatSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mBinding.floatSwitch.setChecked(isOpen);
        // Fetch only when there is no model yet or its type is NOT_REQUEST, so a sender already
        // loaded is not requested again.
        if (HomeFragment.defaultSenderLiveData.getValue() == null || HomeFragment.defaultSenderLiveData.getValue().type == DefaultSenderModel.NOT_REQUEST) {
            showLoadingDialog(R.string.text_loading);
            HttpApi.getDefaultSender().asyncResult().observe(this, new Observer<HttpResult<Sender>>() {
                @Override
                public void onChanged(@Nullable HttpResult<Sender> result) {
                    dismissLoadingDialog();
                    if (result.success) {
                        // The model is stored on any successful result, but only a non-null sender
                        // is passed on to the float view.
                        HomeFragment.defaultSenderLiveData.setValue(new DefaultSenderModel(result.data));
                        if (result.data != null) {
                            FloatManager.getInstance().getFloatView().setDefaultSender(result.data);
                        }
                    }
                }
            });
        }
    }
    /**
     * Inflates a fresh dialog view each time and keeps it in useSenderdialogView. The negative
     * button leaves the dialog open so the user can pick another sender, which refills the same
     * labels. The positive button requests the overlay.
     */
    private void showUseDialog(Sender sender) {
        useSenderdialogView = LayoutInflater.from(getContext()).inflate(R.layout.default_sender_use_dialog, null);
        setSenderData(sender);
        final Dialog useDialog = DialogUtils.showDialogNormal(getActivity(), useSenderdialogView, false);
        useSenderdialogView.findViewById(R.id.negative_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChoseAddressFragment.getInstance(1, -1).setSenderCallBack(new BestFragment.ViewCallback<Sender>() {
                    @Override
                    public void onViewCallback(Sender sender) {
                        setSenderData(sender);
                        FloatManager.getInstance().getFloatView().setDefaultSender(sender);
                    }
                }).show(getActivity());
            }
        });
        useSenderdialogView.findViewById(R.id.positive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showFloat only starts the permission check, so the dialog closes now and the
                // outcome arrives later through the listener.
                showFloat();
                useDialog.dismiss();

            }
        });
    }

    /**
     * Fills the name, phone and address labels when a use dialog exists, and always hands the
     * sender to the float view so the overlay matches the dialog.
     */
    private void setSenderData(Sender sender) {

        if (useSenderdialogView != null) {
            ((TextView) useSenderdialogView.findViewById(R.id.nameTv)).setText(sender.SenderName);
            ((TextView) useSenderdialogView.findViewById(R.id.phoneTv)).setText(sender.SenderPhone);
            ((TextView) useSenderdialogView.findViewById(R.id.addressTv)).setText(sender.SenderAddressDetail);
        }
        FloatManager.getInstance().getFloatView().setDefaultSender(sender);
    }

    private void showFloat() {
        FloatManager.getInstance().canOpenFloat(this, new PermissionListener() {
            @Override
            public void isGranted( boolean granted) {
                // The switch mirrors the outcome, so a denial leaves it unchecked, while isOpen
                // changes only on a grant.
                mBinding.floatSwitch.setChecked(granted);
                if (granted) {
                    FloatManager.getInstance().getFloatView().open();
                    isOpen = true;
                }
            }
        });
        
    }
}
