/*
 * Holds the data for printing a single waybill: order and goods details, sender and recipient
 * names with their address parts, the sort code, COD value, packing rules and the child orders.
 * The two full-address getters build printable text from the address parts and do not read the
 * fields of the same name.
 */
package com.ixvoro.android.teddyuser.model.print;

import com.ixvoro.android.teddyuser.model.express.ExpressOrderDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NormalPrintData {

    @SerializedName("expressId")
    public String expressid;//快递ID
    @SerializedName("dataSource")
    public String datasource;//数据来源  1:下单 2:跟单
    @SerializedName("goodsType")
    public String goodstype;//物品类型
    @SerializedName("goodsTypeName")
    public String goodstypedesc;//物品类型名称
    @SerializedName("orderType")
    public String ordertype;//快件类型
    /**
     * These unannotated fields use their Java names as JSON keys, so they are filled only if the
     * payload has exactly ordertypedesc and ordertime.
     */
    public String ordertypedesc;//快件类型描述
    public String ordertime;//订单时间

    @SerializedName("orderId")
    public String orderid;//订单id
    @SerializedName("senderName")
    public String sendername;//发件人姓名
    @SerializedName("senderPhone")
    public String senderphone;//发件人电话
    /**
     * Not filled by getSenderfulladdress; that getter builds its text from the parts below on each
     * call.
     */
    public String senderfulladdress;//发件人地址
    @SerializedName("senderSubCountyName")
    public String senderSubCountyName;//发件人乡镇/街道
    @SerializedName("senderCountyName")
    public String sendercountyname;//发件人县市
    @SerializedName("senderProvName")
    public String senderProvName;//发件人省份
    @SerializedName("senderAddress")
    public String senderAddress;//发件人 详细地址

    @SerializedName("addresseeName")
    public String addresseename;//收件人姓名
    @SerializedName("addresseePhone")
    public String addresseephone;//收件人电话
    public String addresseefulladdress;//收件人地址
    @SerializedName("addresseeSubCountyName")
    public String addresseeSubCountyName;//收件人乡镇/街道
    @SerializedName("addresseeCountyName")
    public String addresseecountyname;//收件人县市
    @SerializedName("addresseeProvName")
    public String addresseeProvName;//收件人省份
    @SerializedName("shippingAddress")
    public String shippingAddress;//收件人详细地址

    /**
     * Puts the street address on the first line and the region names joined with no separator on
     * the second, e.g. "12 Main Rd\nXinhuaTianheGuangdong"; a null part prints as "null".
     */
    public String getAddresseefulladdress() {
        return shippingAddress + "\n" + addresseeSubCountyName + addresseecountyname + addresseeProvName;
    }

    public String getSenderfulladdress() {
        return senderAddress + "\n" + senderSubCountyName + sendercountyname + senderProvName;
    }


    public String printtime;//打印时间

    @SerializedName("sortCode")
    public String sortcode;//分拣码
    @SerializedName("note")
    public String note;//副单备注
    @SerializedName("piece")
    public int packagesum;//件数(子单数量)
    /**
     * Read from the key isPrintHideCodCharge; the existing comment gives true as print and false
     * as don't print.
     */
    @SerializedName("isPrintHideCodCharge")
    public boolean isprintcodcharge;//是否打印代收货款手续费 true 打印 false不打印

    @SerializedName("codValue")
    public double codvalue;//COD代收货款
    @SerializedName("packRules")
    public String packrules;//包装规则

    //0: 揽件状态;1:发件状态
    @SerializedName("status")
    public String status;//订单状态

    /**
     * Each child order reuses ExpressOrderDetail.ChildrenOrder; the count is carried separately in
     * packagesum under the key piece.
     */
    @SerializedName("items")
    public List<ExpressOrderDetail.ChildrenOrder> children;//子单列表
}
