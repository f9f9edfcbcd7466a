/*
 * A flat record of an order summary that Gson fills from JSON. Each field is tied to its key by
 * @SerializedName, so the Java names can change freely but the annotation strings must match the
 * keys exactly. The fields cover sender, addressee, trace and timestamps, and the class has no
 * logic of its own.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class ExpressDetailSummary {

    @SerializedName("dataSource")
    public String datasource;           //订单来源

    @SerializedName("status")
    public String status;               //当前运单状态

    @SerializedName("orderId")
    public String orderid;              //订单号

    @SerializedName("expressId")
    public String expressid;

    /**
     * This is a primitive int, so a missing expressType key leaves 0 rather than null. The same
     * holds for crossbordertype below.
     */
    @SerializedName("expressType")
    public int expresstype;

    //发货人
    @SerializedName("senderName")
    public String sendername;           //发货人姓名

    @SerializedName("senderCounty")
    public String sendercounty;         //发货地

    //收货人
    @SerializedName("addresseeName")
    public String addresseename;        //收件人姓名

    @SerializedName("addresseePhone")
    public String addresseephone;       //收件人手机

    @SerializedName("addresseeProv")
    public String addresseeprov;        //省

    @SerializedName("addresseeCounty")
    public String addresseecounty;      //市、县

    /**
     * This is a boxed Boolean, so it has three states: true, false, or null when the key is
     * absent.
     */
    @SerializedName("crossBorder")
    public Boolean crossBorder;

    //进度列表
    @SerializedName("traceDetail")
    public String tracedetail;          //物流记录

    @SerializedName("goodsType")
    public Integer goodstype;           //物品类型

    @SerializedName("crossbordertype")
    public int crossbordertype;         //跨境途径

    @SerializedName("orderTime")
    public DateTime ordertime;          //订单时间

    @SerializedName("deliveryDetail")
    public String deliverydetail;       //小件员信息

    @SerializedName("statusUpDatetime")
    public DateTime statusupdatetime;

    @SerializedName("statusTime")
    public DateTime statustime;

    @SerializedName("scanCounty")
    public String scancounty;
}
