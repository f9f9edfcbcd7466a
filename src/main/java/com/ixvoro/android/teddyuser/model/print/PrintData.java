/*
 * Holds one order row in a print list, with order and express IDs, source, time, sender and
 * recipient names and counties, and status, plus a local checkbox flag.
 */
package com.ixvoro.android.teddyuser.model.print;

import com.google.gson.annotations.SerializedName;

public class PrintData {

    @SerializedName("orderId")
    public String orderid;//订单id
    @SerializedName("expressId")
    public String expressid;//快递单号ID
    @SerializedName("dataSource")
    public String datasource;//单据来源  1:下单 2:跟单
    @SerializedName("orderTime")
    public String ordertime;//订单时间

    @SerializedName("senderName")
    public String sendername;//发件人姓名

    @SerializedName("senderCountyName")
    public String sendercountyname;//发件人县市


    @SerializedName("addresseeName")
    public String addresseename;//收件人姓名

    @SerializedName("addresseeCountyName")
    public String addresseecountyname;//收件人县市

    //0: 揽件状态;1:发件状态
    @SerializedName("status")
    public String status;//订单状态



    /**
     * Starts false for each new instance; with no annotation Gson would also match it to a key
     * named isChecked.
     */
    public boolean isChecked = false;//是否勾选打印



}
