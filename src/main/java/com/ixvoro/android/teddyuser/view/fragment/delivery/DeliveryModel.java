/*
 * Holds the observable inputs of a delivery form and works out when a shipping fee quote can be
 * requested. Changes to weight, piece fee, cash-on-delivery value and insured value are debounced
 * by 500 ms on the main looper. Service type and goods type changes trigger a check at once.
 * checkRequestEnable reads the current sender and receiver from AppManager and builds a
 * FeeNewRequest. Before sending, it flags any earlier request as cancelled, then posts the
 * response to requestPostFee. getOrderType derives a service type code from a list of commodity
 * items.
 */
package com.ixvoro.android.teddyuser.view.fragment.delivery;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixvoro.android.teddyuser.manager.AppManager;
import com.ixvoro.android.teddyuser.manager.HttpApi;
import com.ixvoro.android.teddyuser.model.FeeNewRequest;
import com.ixvoro.android.teddyuser.model.HttpResult;
import com.ixvoro.android.teddyuser.model.Receiver;
import com.ixvoro.android.teddyuser.model.Sender;
import com.ixvoro.android.teddyuser.model.delivery.CommodityItem;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;

import java.util.List;

public class DeliveryModel extends ViewModel {

    MutableLiveData<Float> weightLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> packageServiceLiveData = new MutableLiveData<>();

    MutableLiveData<Integer> packagePiecesLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> PiecesFeeLiveData = new MutableLiveData<>();
    MutableLiveData<Float> codValueLiveData = new MutableLiveData<>();
    MutableLiveData<Float> insValueLiveData = new MutableLiveData<>();

    MutableLiveData<Boolean> resetFeeLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> goodsTypeLiveData = new MutableLiveData<>();

    private HttpApi executeCallBack = null;
    /**
     * Receives each fee response, successful or not, posted from the request callback.
     */
    MutableLiveData<HttpApi<HttpResult<PostFeeNewResponse>>> requestPostFee = new MutableLiveData<>();
    MutableLiveData<PostFeeNewResponse> feeLiveData = new MutableLiveData<>();

    MutableLiveData<Integer> piecesModeLiveData = new MutableLiveData<>();

    /**
     * Setting the service type to 1 before the observers are attached lets the service type
     * observer run a first check as soon as it is registered. observeForever registrations stay
     * active for the lifetime of this object, not tied to a lifecycle owner.
     */
    public DeliveryModel() {
        //默认普货
        packageServiceLiveData.setValue(1);
        // The piece fee value is used as the piece count that is later checked against pieces
        // mode, while the other debounced inputs pass 1.
        PiecesFeeLiveData.observeForever(integer -> {
            delayUpdate(integer);
        });
        weightLiveData.observeForever(aFloat -> {
            delayUpdate(1);
        });
        packageServiceLiveData.observeForever(integer -> {
            checkRequestEnable(1);
        });
        codValueLiveData.observeForever(integer -> {
            delayUpdate(1);
        });
        insValueLiveData.observeForever(integer -> {
            delayUpdate(1);
        });
        goodsTypeLiveData.observeForever(integer -> {
            checkRequestEnable(1);
        });
    }

    //延迟500ms刷新一下
    private int UPDATE = 100;
    /**
     * Debounces the check. Each call removes any pending UPDATE message and schedules a new one
     * 500 ms ahead, so only the last position survives. For example, a weight change at 0 ms and a
     * value change at 300 ms lead to a single check at about 800 ms.
     */
    private void delayUpdate(int position) {
        mHandler.removeMessages(UPDATE);
        Message message = Message.obtain();
        message.what = UPDATE;
        message.arg1 = position;
        mHandler.sendMessageDelayed(message, 500);
    }

    /**
     * Bound to the main looper, so the delayed check runs on the UI thread, where LiveData
     * setValue is allowed.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == UPDATE) {
                checkRequestEnable(message.arg1);
            }
        }
    };



    /**
     * Does nothing unless both a sender and a receiver are set. Service type 0 needs a nonzero
     * cash-on-delivery value, 4 needs a nonzero insured value, and 5 needs both. Any other type
     * sends neither value. When a required value is missing, no request is made.
     */
    public void checkRequestEnable(int pieces) {

        Sender sender = AppManager.get().mCurrentSender;
        Receiver receiver = AppManager.get().mCurrentReceiver;

        if (sender != null && receiver != null) {
            // When pieces mode is positive, a request is sent only for a piece count of at least
            // 2. For example, pieces mode 1 with pieces 1 returns early, while pieces 3 goes on.
            if (piecesModeLiveData.getValue() != null && piecesModeLiveData.getValue() > 0 && pieces < 2) {
                //分件数量是大于2的
                return;
            }
            //cod
            FeeNewRequest request = new FeeNewRequest();
            if (packageServiceLiveData.getValue() == 0) {
                //代收
                if (codValueLiveData.getValue() == null || codValueLiveData.getValue() == 0) {
                    return;
                }
                request.CodValue = codValueLiveData.getValue();
            }
            //保险
            else if (packageServiceLiveData.getValue() == 4) {
                //保险值检查
                if (insValueLiveData.getValue() == null || insValueLiveData.getValue() == 0) {
                    return;
                }
                request.InsuredValue = insValueLiveData.getValue();
            }
            //代收保险
            else if (packageServiceLiveData.getValue() == 5) {
                //保险值检查
                if (insValueLiveData.getValue() == null || insValueLiveData.getValue() == 0) {
                    return;
                }
                request.InsuredValue = insValueLiveData.getValue();
                if (codValueLiveData.getValue() == null || codValueLiveData.getValue() == 0) {
                    return;
                }
                request.CodValue = codValueLiveData.getValue();
            }
            request.orderType = packageServiceLiveData.getValue().toString();
            request.SenderPostcode = sender.SenderPostcode;
            request.SenderProvId = sender.provinceid;
            request.SenderCountyId = sender.cityId;
            request.SenderSubCountyId = sender.countryid;
            request.AddresseePostcode = receiver.ReceiverPostcode;
            request.AddresseeProvId = receiver.provinceid;
            request.AddresseeCountyId = receiver.cityid;
            request.AddresseeSubCountyId = receiver.countryid;
            // A missing weight is sent as 0, and a missing goods type is sent as -1.
            request.weight = weightLiveData.getValue() == null ? 0 : weightLiveData.getValue();
            request.GoodsType = goodsTypeLiveData.getValue() == null ? -1 : goodsTypeLiveData.getValue();

            // For a cross-border receiver, the country name is compared with the CN and MY enum
            // values, and any other name falls back to TH. Domestic receivers always use TH.
            if (receiver.isCrossBorder) {
                if (CountryEnum.CN.getValue().equals(receiver.addresseecountryname)) {
                    request.DestCountry = CountryEnum.CN.name();
                } else if (CountryEnum.MY.getValue().equals(receiver.addresseecountryname)) {
                    request.DestCountry = CountryEnum.MY.name();
                } else {
                    request.DestCountry = CountryEnum.TH.name();
                }
            } else {
                request.DestCountry = CountryEnum.TH.name();
            }

            // The earlier call object is flagged through hasCancel before it is replaced, so only
            // the newest call object is stored here.
            if (executeCallBack != null) {
                executeCallBack.hasCancel = true;
            }
            // Signals observers to clear the shown fee before the new response arrives.
            resetFeeLiveData.setValue(true);
            executeCallBack = HttpApi.getNewFee(request).executeCallBack(false, api -> {
                if (api.getResult() != null && api.isSuccess() && api.getResult().data != null) {
                    // Only a successful response with data gets the piece count stamped on it, so
                    // observers can match the fee to the number of pieces.
                    api.getResult().data.pieces = pieces;
                }
                // postValue is used because the callback thread is not known here, and postValue
                // is safe from any thread.
                requestPostFee.postValue(api);
            });
        }

    }

    /**
     * Numbers each item's RowNo as "1", "2" and so on, in list order, and totals the
     * cash-on-delivery and insured values. Both totals positive gives 5, only cash-on-delivery
     * gives 0, only insured gives 4, and neither gives 1. For example, items with cash-on-delivery
     * values 10 and 0 and no insurance return 0. An empty list returns 1.
     */
    public int getOrderType(List<CommodityItem> list) {
        float cod = 0;
        float ins = 0;
        int i = 1;
        float weight = 0;
        for (CommodityItem item : list) {
            weight += item.GoodsWeight;
            cod += item.CodValue;
            ins += item.InsuredValue;
            item.RowNo = i++ + "";
        }

        if (cod > 0 && ins > 0) {
            return 5;
        }

        if (cod > 0) {
            return 0;
        }

        if (ins > 0) {
            return 4;
        }

        return 1;
    }


}
