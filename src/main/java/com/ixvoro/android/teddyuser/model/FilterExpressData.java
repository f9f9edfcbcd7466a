/*
 * Maps parcel status codes, kept as two-digit strings, to their display string resources, with a
 * lookup by integer code.
 */
package com.ixvoro.android.teddyuser.model;

import com.ixvoro.android.teddyuser.R;

/**
 * 用来映射包裹状态和UI展示文字
 * 02 揽件失败
 * 01 已揽件
 * 03 已收件
 * 20 运输中
 * 16 派件中
 * 06 已签收
 */
@SuppressWarnings("ALL")
public enum FilterExpressData {
    /**
     * 揽件失败
     */
    Pick_Failed("02", R.string.status_0x03),
    /**
     * 已揽件
     */
    Pick_Success("01", R.string.status_0x07),
    /**
     * 已收件
     */
    Received("03", R.string.status_0x0F),
    /**
     * 运输途中
     */
    On_Way("20", R.string.status_0x1F),
    /**
     * 派件中
     */
    On_delivery("16", R.string.status_0x3F),
    /**
     * 已签收
     */
    Signed("06", R.string.status_0x7F),


    ;

    public String type;
    public Integer stringRes;

    FilterExpressData(String type, int stringRes) {
        this.type = type;
        this.stringRes = stringRes;
    }

    /**
     * Compares numerically, so an Integer 2 matches the code "02". Returns null for a null
     * argument or for a code with no match, e.g. 5, and every code string is parsed again on each
     * call.
     */
    public static FilterExpressData typeOf(Integer type) {
        if (type != null) {
            for (FilterExpressData datum : values()) {
                if (Integer.valueOf(datum.type).equals(type)) {
                    return datum;
                }
            }
        }
        return null;
    }
}
