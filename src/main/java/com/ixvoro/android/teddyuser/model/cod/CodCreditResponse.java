/*
 * Gson-mapped COD shipment row covering the waybill number, logistics and COD status codes, and
 * the COD amount. It also holds the recipient's name, phone, province, county and subcounty, the
 * account number, and the creation and paid times.
 */
package com.ixvoro.android.teddyuser.model.cod;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class CodCreditResponse {

    @SerializedName("logisticsStatus")
    public int logisticsstatus; // 物流状态
    @SerializedName("wayBillNumber")
    public String waybillnumber; // 运单号
    @SerializedName("createTime")
    public DateTime createtime; // 创建时间
    @SerializedName("codStatus")
    public int codstatus;   // COD 状态
    @SerializedName("codValue")
    public double codvalue;     // COD 金额
    @SerializedName("addresseeName")
    public String addresseename;    // 收件人
    @SerializedName("addresseePhone")
    public String addresseephone;   // 收件人电话
    @SerializedName("addresseeProvince")
    public String addresseeprovince;
    @SerializedName("addresseeCounty")
    public String addresseecounty;
    @SerializedName("addresseeSubCounty")
    public String addresseesubcounty;
    @SerializedName("codaccountNumber")
    public String codaccountnumber;
    /**
     * As with createtime, deserializing this Joda DateTime needs a DateTime type adapter
     * registered with Gson.
     */
    @SerializedName("paidTime")
    public DateTime paidtime;
}
