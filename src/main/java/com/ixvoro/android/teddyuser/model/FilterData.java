/*
 * Single enum of filter choices shared by several screens: parcel statuses copied from
 * FilterExpressData, remittance states, date ranges, and online or offline. Each constant has an
 * int type and a string resource id. The type is unique only within its group, so Today,
 * PreReturnMoney and Online all have type 0, and comparisons should use the constant itself.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.R;

@SuppressWarnings("ALL")
public enum FilterData {
    /**
     * 揽件失败
     */
    Pick_Failed(FilterExpressData.Pick_Failed),
    /**
     * 已揽件单
     */
    Pick_Success(FilterExpressData.Pick_Success),
    /**
     * 已收件单
     */
    Received(FilterExpressData.Received),
    /**
     * 运输途中
     */
    On_Way(FilterExpressData.On_Way),
    /**
     * 派件中
     */
    On_delivery(FilterExpressData.On_delivery),
    /**
     * 已签收
     */
    Signed(FilterExpressData.Signed),
    /**
     * 未汇款
     */
    PreReturnMoney(0, R.string.pre_return_money),
    /**
     * 汇款中
     */
    InReturnMoney(1, R.string.in_return_money),
    /**
     * 已汇款
     */
    AfterReturnMoney(2, R.string.after_return_money),
    /**
     * 今天
     */
    Today(0, R.string.today),
    /**
     * 昨天
     */
    Yesterday(1, R.string.yesterday),
    /**
     * 自定义
     */
    Custom(2, R.string.custom_time),
    /**
     * 本周
     */
    ThisWeek(3, R.string.thisweek),
    /**
     * 本月
     */
    ThisMonth(4, R.string.thismonth),

    Online(0, R.string.online),
    Offline(1, R.string.offline);

    public Integer type;
    public Integer stringRes;

    FilterData(int type, int stringRes) {
        this.type = type;
        this.stringRes = stringRes;
    }

    /**
     * Parses the two-digit status code string as an int, so "02" becomes 2 and "20" becomes 20,
     * and takes the same string resource.
     */
    FilterData(FilterExpressData filterExpressData) {
        type = Integer.valueOf(filterExpressData.type);
        stringRes = filterExpressData.stringRes;
    }
}
