/*
 * Holds the full detail of one express order as Gson decodes it from JSON. This covers ids, sender
 * and addressee region parts, goods, insured and cash-on-delivery amounts, bank details, the
 * pickup window, status and trace, courier contact, cancellation, and the child waybills held in
 * the nested ChildrenOrder type. There are no setters or checks, so each value is whatever the
 * response carried. When a key is missing, primitives fall back to 0 or false and boxed fields to
 * null, while enablePrint keeps its initial true. toString renders only a subset of the fields on
 * one line.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.ixvoro.android.teddyuser.model.delivery.GoodsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class ExpressOrderDetail {
    @SerializedName("orderId")
    public String orderid;

    @SerializedName("expressId")
    public String expressid;

    /**
     * Reads the key isProtocol in camelCase, whereas ExpressOrder sends the same flag under the
     * lowercase key isprotocol.
     */
    @SerializedName("isProtocol")
    public boolean isprotocol;



    @SerializedName("senderName")
    public String sendername;

    @SerializedName("senderPhone")
    public String senderphone;

    @SerializedName("senderPostCode")
    public String senderpostcode;

    @SerializedName("senderProvName")
    public String senderprovname;

    /**
     * Region ids are primitive longs here, but ExpressOrder and ExpressOrderNew hold the addressee
     * ids as Integer. A missing id therefore reads as 0 here instead of null.
     */
    @SerializedName("senderProvId")
    public long senderprovid;

    @SerializedName("senderCountyName")
    public String sendercountyname;

    @SerializedName("senderCountyId")
    public long sendercountyid;

    @SerializedName("senderSubCountyName")
    public String sendersubcountyname;

    @SerializedName("senderSubCountyId")
    public long sendersubcountyid;
    @SerializedName("senderAddress")
    public String senderaddress;

    /**
     * The licence type arrives under senderLicenceType, whereas ExpressOrder writes the same field
     * under senderCertificateType.
     */
    @SerializedName("senderLicenceType")
    public int senderlicencetype;

    @SerializedName("senderLicenceNumber")
    public String senderlicencenumber;


    @SerializedName("addresseeName")
    public String addresseename;

    @SerializedName("addresseePhone")
    public String addresseephone;

    @SerializedName("addresseePostCode")
    public String addresseepostcode;

    @SerializedName("addresseeProvName")
    public String addresseeprovname;

    @SerializedName("addresseeProvId")
    public long addresseeprovid;

    @SerializedName("addresseeCountyName")
    public String addresseecountyname;

    @SerializedName("addresseeCountyId")
    public long addresseecountyid;

    @SerializedName("addresseeSubCountyName")
    public String addresseesubcountyname;

    @SerializedName("addresseeSubCountyId")
    public long addresseesubcountyid;
    @SerializedName("shippingAddress")
    public String shippingaddress;


    /**
     * This is a boxed Integer, so an absent goodsType stays null and must be checked before
     * unboxing.
     */
    @SerializedName("goodsType")
    public Integer goodstype;

    @SerializedName("remark")
    public String remark;

    @SerializedName("goodsWeight")
    public Float goodsweight;

    /**
     * This is a primitive int, unlike the Integer ordertype on the order classes, so an absent key
     * means 0.
     */
    @SerializedName("orderType")
    public int ordertype;

    /**
     * These are primitive doubles, so 0.0 stands both for a zero amount and for a missing key.
     */
    @SerializedName("insuredValue")
    public double insuredvalue;

    @SerializedName("codValue")
    public double codvalue;

    @SerializedName("bankCode")
    public String bankcode;

    @SerializedName("bankCardOwner")
    public String bankcardowner;

    @SerializedName("bankCardNo")
    public String bankcardno;

    @SerializedName("sendType")
    public int sendtype;

    @SerializedName("collectStartTime")
    public DateTime collectstarttime;

    @SerializedName("collectEndTime")
    public DateTime collectendtime;

    @SerializedName("orderTime")
    public DateTime ordertime;

    /**
     * Status is a free-form string, and toString prints it without the quotes it puts around the
     * other string fields.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("traceDetail")
    public String tracedetail;

    @SerializedName("employee")
    public String employee;

    @SerializedName("employeePhone")
    public String employeephone;

    /**
     * The canceled flag defaults to false, while cancelreason is a boxed Integer that stays null
     * when no reason is sent.
     */
    @SerializedName("canceled")
    public boolean canceled;

    @SerializedName("cancelReason")
    public Integer cancelreason;

    /**
     * This is boxed, so a missing collection status stays distinct from 0.
     */
    @SerializedName("codStatus")
    public Integer codstatus;

    /**
     * 子运单详情
     */
    @SerializedName("items")
    public List<ChildrenOrder> children;

    /**
     * 物品列表
     */
    @SerializedName("goodsList")
    public List<GoodsItem> goodlist;

    @SerializedName("note")
    public String note;

    @SerializedName("addresseeLicenceNumber")
    public String addresseelicencenumber;

    @SerializedName("addresseeLicencefronurl")
    public String addresseelicencefronurl;

    @SerializedName("addresseelicencebackurl")
    public String addresseelicencebackurl;

    @SerializedName("addresseeCountryName")
    public String addresseecountryname;

    @SerializedName("crossBorderType")
    public int crossbordertype;

    @SerializedName("dataSource")
    public String datasource;

    @SerializedName("scanCounty")
    public String scancounty;

    /**
     * This float fee is mapped from insuranceServiceFee and is kept apart from the double
     * insuredvalue field.
     */
    @SerializedName("insuranceServiceFee")
    public float insuredfee;

    @SerializedName("goodsName")
    public String GoodsName;

    /**
     * The key piece maps onto packagesum, the same pairing ExpressOrderNew uses for the package
     * count.
     */
    @SerializedName("piece")
    public int packagesum;

    //标示是否可以打印
    @SerializedName("enablePrint")
    public Boolean enablePrint = true;

    /**
     * Prints the fields from orderid through cancelreason in declaration order, then enablePrint.
     * It leaves out codstatus, the child and goods lists, and every other later field, so none of
     * these appear in this output.
     */
    @Override
    public String toString() {
        return "ExpressOrderDetail{" +
                "orderid='" + orderid + '\'' +
                ", expressid='" + expressid + '\'' +
                ", isprotocol=" + isprotocol +
                ", sendername='" + sendername + '\'' +
                ", senderphone='" + senderphone + '\'' +
                ", senderpostcode='" + senderpostcode + '\'' +
                ", senderprovname='" + senderprovname + '\'' +
                ", senderprovid=" + senderprovid +
                ", sendercountyname='" + sendercountyname + '\'' +
                ", sendercountyid=" + sendercountyid +
                ", sendersubcountyname='" + sendersubcountyname + '\'' +
                ", sendersubcountyid=" + sendersubcountyid +
                ", senderaddress='" + senderaddress + '\'' +
                ", senderlicencetype=" + senderlicencetype +
                ", senderlicencenumber='" + senderlicencenumber + '\'' +
                ", addresseename='" + addresseename + '\'' +
                ", addresseephone='" + addresseephone + '\'' +
                ", addresseepostcode='" + addresseepostcode + '\'' +
                ", addresseeprovname='" + addresseeprovname + '\'' +
                ", addresseeprovid=" + addresseeprovid +
                ", addresseecountyname='" + addresseecountyname + '\'' +
                ", addresseecountyid=" + addresseecountyid +
                ", addresseesubcountyname='" + addresseesubcountyname + '\'' +
                ", addresseesubcountyid=" + addresseesubcountyid +
                ", shippingaddress='" + shippingaddress + '\'' +
                ", goodstype=" + goodstype +
                ", remark='" + remark + '\'' +
                ", goodsweight=" + goodsweight +
                ", ordertype=" + ordertype +
                ", insuredvalue=" + insuredvalue +
                ", codvalue=" + codvalue +
                ", bankcode='" + bankcode + '\'' +
                ", bankcardowner='" + bankcardowner + '\'' +
                ", bankcardno='" + bankcardno + '\'' +
                ", sendtype=" + sendtype +
                ", collectstarttime=" + collectstarttime +
                ", collectendtime=" + collectendtime +
                ", ordertime=" + ordertime +
                ", status=" + status +
                ", tracedetail='" + tracedetail + '\'' +
                ", employee='" + employee + '\'' +
                ", employeephone='" + employeephone + '\'' +
                ", canceled=" + canceled +
                ", cancelreason=" + cancelreason +
                ", enablePrint=" + enablePrint +
                '}';
    }

    /***
     * 子单订单详情实体
     */
    public static class ChildrenOrder {
        /**
         * Each child entry maps billCode onto expressid and itemNo onto orderno. Child and parent
         * share Java names but not JSON keys.
         */
        @SerializedName("codValue")
        public double codvalue;

        @SerializedName("billCode")
        public String expressid;

        @SerializedName("insuranceValue")
        public double insuredvalue;

        @SerializedName("itemNo")
        public String orderno;

        @SerializedName("itemWeight")
        public double goodsweight;

        /**
         * Here ordertype is a String while the parent's ordertype is an int, so the two cannot be
         * compared without converting.
         */
        @SerializedName("orderType")
        public String ordertype;

        @SerializedName("itemName")
        public String GoodsName;
    }
}
