/*
 * Gson request body bundling an express order, its check settings and a device tag.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.ixvoro.android.teddyuser.model.express.ExpressOrderNew;
import com.google.gson.annotations.SerializedName;

public class InterceptExpressOrderReq {
    /**
     * Created eagerly, so each request carries the default "VIAPP" data source unless it is
     * replaced.
     */
    @SerializedName("deviceInfoVo")
    public DeviceInfo deviceInfo = new DeviceInfo();
    @SerializedName("info")
    public ExpressOrderNew order;
    @SerializedName("checkCfg")
    public CheckCfg checkCfg;
}
