/*
 * Carries the fields of a new express order to be sent as JSON. These include sender and addressee
 * regions with both ids and names for province, county and sub-county, insured and
 * cash-on-delivery amounts, payee bank details, identity documents, a pickup time window and the
 * goods list. Several keys here are all-lowercase (sendtype, senderparseid, isprotocol, ordertype,
 * goodsum, packagesum) where ExpressOrderNew uses camelCase, so the two classes do not produce the
 * same JSON. Values set in field initializers stay unless the caller overwrites them.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.ixvoro.android.teddyuser.model.delivery.CountryEnum;
import com.ixvoro.android.teddyuser.model.delivery.GoodsItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/***
 * 泰国快递下单使用的实体
 */
public class ExpressOrder {

    public ExpressOrder() {
    }

    /**
     * Both save flags start false and are sent as false unless the caller sets them.
     */
    @SerializedName("saveSenderInfo")
    public boolean saveSenderInfo = false;

    @SerializedName("saveAddresseeInfo")
    public boolean saveAddresseeInfo = false;

    public boolean isCrossBorder;

    // 发货方式
    @SerializedName("sendtype")
    public Integer sendtype;

    // 验证过之后发收件人Id
    @SerializedName("senderparseid")
    public String senderparseid;

    @SerializedName("addresseeparseid")
    public String addresseeparseid;

    // 发件人省编号
    @SerializedName("senderProvId")
    public long senderprovid;

    // 发件人城市名称
    @SerializedName("senderCountyName")
    public String sendercountyname;

    // 发件人区县编号
    @SerializedName("senderSubCountyId")
    public long sendersubcountyid;

    /**
     * Starts as the value of CountryEnum.TH, so a sender country is present even if nothing else
     * sets one.
     */
    @SerializedName("senderCountryName")
    public String sendercountryname = CountryEnum.TH.getValue();

    // 发件人邮编
    @SerializedName("senderPostCode")
    public String senderpostcode;

    // 发件人姓名
    @SerializedName("senderName")
    public String sendername;

    // 发件人地址
    @SerializedName("senderAddress")
    public String senderaddress;

    // 发件人省名称
    @SerializedName("senderProvName")
    public String senderprovname;

    // 发件人城市编号
    @SerializedName("senderCountyId")
    public long sendercountyid;

    // 发件人电话
    @SerializedName("senderPhone")
    public String senderphone;

    // 发件人区县名称
    @SerializedName("senderSubCountyName")
    public String sendersubcountyname;

    // 是否同意投保
    @SerializedName("isprotocol")
    public boolean isprotocol;

    // 收件人省编号
    @SerializedName("addresseeProvId")
    public Integer addresseeprovid;

    // 收件人城市名称
    @SerializedName("addresseeCountyName")
    public String addresseecountyname;

    // 收件人区县编号
    @SerializedName("addresseeSubCountyId")
    public Integer addresseesubcountyid;

    // 收件人国家
    @SerializedName("addresseeCountry")
    public String addresseecountryname;

    // 收件人邮编
    @SerializedName("addresseePostCode")
    public String addresseepostcode;

    // 收件人名字
    @SerializedName("addresseeName")
    public String addresseename;

    // 收件人省名称
    @SerializedName("addresseeProvName")
    public String addresseeprovname;

    // 收件人城市编号
    @SerializedName("addresseeCountyId")
    public Integer addresseecountyid;

    // 收件人手机号
    @SerializedName("addresseePhone")
    public String addresseephone;

    // 收件人区县名称
    @SerializedName("addresseeSubCountyName")
    public String addresseesubcountyname;

    // 收货地址
    @SerializedName("shippingAddress")
    public String shippingaddress;

    // 订单类型
    @SerializedName("ordertype")
    public Integer ordertype;

    // 保价金额
    @SerializedName("insuredvalue")
    public Double insuredvalue;

    // 代收款
    @SerializedName("codvalue")
    public Double codvalue;

    // 备注
    @SerializedName("remark")
    public String remark;

    /**
     * 收款人银行户名
     */
    @SerializedName("bankcardowner")
    public String bankcardowner;

    /**
     * 开户行代码
     */
    @SerializedName("bankcode")
    public String bankcode;

    /**
     * 收款人银行卡号
     */
    @SerializedName("bankcardno")
    public String bankcardno;

    /**
     * 收件人证件号码
     */
    @SerializedName("addresseelicencenumber")
    public String addresseelicencenumber;

    /**
     * 发件人证件类型
     */
    @SerializedName("senderCertificateType")
    public int senderlicencetype;

    /**
     * 发件人证件号码
     */
    @SerializedName("senderCertificateNo")
    public String senderlicencenumber;

    /**
     * 预期上门收件开始时间
     */
    @SerializedName("collectstarttime")
    public DateTime collectstarttime;

    /**
     * 预期上门收件结束时间
     */
    @SerializedName("collectendtime")
    public DateTime collectendtime;

    /**
     * 重量
     */
    @SerializedName("goodsWeight")
    public Float weight;

    /**
     * 商品列表
     */
    @SerializedName("goodsList")
    public List<GoodsItem> goodlist;

    /**
     * This primitive int, like the others here except packagesum, is 0 when unset.
     */
    @SerializedName("goodsum")
    public int goodsum;

    /**
     * Starts at 1, so an order sent without an explicit package count reports one package.
     */
    @SerializedName("packagesum")
    public int packagesum = 1;

    @SerializedName("insuredtotalvalue")
    public int insuredtotalvalue;

    @SerializedName("note")
    public String note;

    /**
     * Gson matches keys by exact spelling, so these two annotation strings must stay as written to
     * reach the same JSON keys.
     */
    @SerializedName("addresseelicencefronurl")
    public String addresseelicencefronurl;

    @SerializedName("addresseelicencebackurl")
    public String addresseelicencebackurl;

    /**
     * Uses the key expressId, the same key that ExpressOrderNew and ExpressDetailSummary use.
     */
    @SerializedName("expressId")
    public String expressid;
}
