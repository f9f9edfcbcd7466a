/*
 * Plain data holder for one shipment's label fields, filled by callers and read by
 * MiaoMiaoPrintView.setData.
 */
package com.android.thailand.print;

public class OrderInfo {
    public String receivePostcode;//收件
    public String sendPostcode;//发件
    public String orderId;
    public String sendMan;
    public String sendPhone;
    public String sendAddress;

    public String childNum;
    public String sortCode;
    public String receiveMan;
    public String receivePhone;
    public String receiveAddress;
    public String itemName;
    public String waybill;
    public String orderType;
    public String note;
    public String bagCode;
    /**
     * Printed with two decimals only when printCodValue is true.
     */
    public double codValue;

    public boolean printCodValue;//是否打印代收货款
}
