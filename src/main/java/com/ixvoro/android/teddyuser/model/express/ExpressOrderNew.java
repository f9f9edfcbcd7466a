/*
 * Holds an express order for sending as camelCase JSON: sender and addressee contacts, region ids
 * and names, insured and cash-on-delivery amounts, payee bank details, identity documents, a
 * pickup window and the goods. It covers much of what ExpressOrder holds, but its keys differ
 * (sendType, isProtocol, piece, goodSum, items). It lists goods as CommodityItem rather than
 * GoodsItem and adds goodsType and goodsName, so the two layouts are not interchangeable. Field
 * initializers give the defaults that stay unless overwritten.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.ixvoro.android.teddyuser.model.delivery.CommodityItem;
import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class ExpressOrderNew {

    @SerializedName("saveSenderInfo")
    public boolean saveSenderInfo = false;

    @SerializedName("saveAddresseeInfo")
    public boolean saveAddresseeInfo = false;

    public boolean isCrossBorder;

    @SerializedName("sendType")
    public Integer sendtype;

    @SerializedName("senderParseId")
    public String senderparseid;

    @SerializedName("addresseeParseId")
    public String addresseeparseid;

    /**
     * Starts as the value of CountryEnum.TH, so the sender country is filled in by default.
     */
    @SerializedName("senderCountryName")
    public String sendercountryname = CountryEnum.TH.getValue();

    @SerializedName("senderPostCode")
    public String senderpostcode;

    @SerializedName("senderName")
    public String sendername;

    @SerializedName("senderAddress")
    public String senderaddress;

    @SerializedName("senderPhone")
    public String senderphone;

    @SerializedName("isProtocol")
    public boolean isprotocol;

    @SerializedName("addresseeCountyName")
    public String addresseecountyname;

    @SerializedName("addresseeCountryName")
    public String addresseecountryname;

    @SerializedName("addresseePostCode")
    public String addresseepostcode;

    @SerializedName("addresseeName")
    public String addresseename;

    @SerializedName("addresseePhone")
    public String addresseephone;

    @SerializedName("shippingAddress")
    public String shippingaddress;

    @SerializedName("orderType")
    public Integer ordertype;

    @SerializedName("insuredValue")
    public Double insuredvalue;

    @SerializedName("codValue")
    public Double codvalue;

    @SerializedName("remark")
    public String remark;

    @SerializedName("bankCardOwner")
    public String bankcardowner;

    @SerializedName("bankCode")
    public String bankcode;

    @SerializedName("bankCardNo")
    public String bankcardno;

    @SerializedName("addresseeLicenceNumber")
    public String addresseelicencenumber;

    @SerializedName("senderLicenceType")
    public int senderlicencetype;

    @SerializedName("senderLicenceNumber")
    public String senderlicencenumber;

    @SerializedName("collectStartTime")
    public DateTime collectstarttime;

    @SerializedName("collectEndTime")
    public DateTime collectendtime;

    @SerializedName("goodsWeight")
    public Float weight;

    /**
     * Goods go under the key items as CommodityItem objects. An unset list stays null, and by
     * default Gson leaves null fields out of its output.
     */
    @SerializedName("items")
    public List<CommodityItem> goodlist;

    @SerializedName("goodSum")
    public int goodsum;

    /**
     * Uses the key piece and starts at 1, so one package is reported unless the caller sets
     * another count.
     */
    @SerializedName("piece")
    public int packagesum = 1;

    @SerializedName("insuredTotalValue")
    public int insuredtotalvalue;

    @SerializedName("note")
    public String note;

    @SerializedName("senderCountyId")
    public long sendercountyid;

    @SerializedName("senderProvId")
    public long senderprovid;

    @SerializedName("senderProvName")
    public String senderprovname;

    @SerializedName("addresseeProvName")
    public String addresseeprovname;

    @SerializedName("senderCountyName")
    public String sendercountyname;

    @SerializedName("senderSubCountyId")
    public long sendersubcountyid;

    @SerializedName("senderSubCountyName")
    public String sendersubcountyname;

    /**
     * Addressee region ids are boxed Integer while the sender ids above are primitive long. Unset
     * addressee ids are therefore null and omitted by Gson's default output, but unset sender ids
     * are sent as 0.
     */
    @SerializedName("addresseeCountyId")
    public Integer addresseecountyid;

    @SerializedName("addresseeProvId")
    public Integer addresseeprovid;

    @SerializedName("addresseeSubCountyId")
    public Integer addresseesubcountyid;

    @SerializedName("addresseeSubCountyName")
    public String addresseesubcountyname;
    @SerializedName("addresseeLicenceFronUrl")
    public String addresseelicencefronurl;
    @SerializedName("addresseeLicenceBackUrl")
    public String addresseelicencebackurl;
    /**
     * This is a primitive int, so an unset goods type is sent as 0, whereas ExpressOrderDetail
     * reads goodsType into a nullable Integer.
     */
    @SerializedName("goodsType")
    public int goodsType;
    @SerializedName("expressId")
    public String expressid;

    @SerializedName("goodsName")
    public String GoodsName;
}
