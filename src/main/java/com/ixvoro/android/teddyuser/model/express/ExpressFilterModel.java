/*
 * Bundles a status filter list, a date-type code and a begin/end time range into one value object.
 * The constructor takes all four, and toString prints them on one line, with absent values shown
 * as null.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.ixvoro.android.teddyuser.model.FilterExpressData;

import java.util.List;

import org.joda.time.DateTime;

public class ExpressFilterModel {
    public List<FilterExpressData> codStatus;
    public int dateType;
    public DateTime beginTime;
    public DateTime endTime;
    public ExpressFilterModel(List<FilterExpressData> codStatus, int dateType, DateTime beginTime, DateTime endTime) {
        this.dateType = dateType;
        // Stores the caller's list reference itself, so later changes to that list show through
        // this model.
        this.codStatus = codStatus;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "ExpressFilterModel{" +
                "codStatus=" + codStatus +
                ", dateType=" + dateType +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                '}';
    }
}
