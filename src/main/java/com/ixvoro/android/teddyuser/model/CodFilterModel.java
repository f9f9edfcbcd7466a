/*
 * Bundles the filter choices for a COD search: a COD status and a delivery status, both FilterData
 * values, a begin and end time, and an int for the kind of date range.
 */
package com.ixvoro.android.teddyuser.model;

import org.joda.time.DateTime;

/**
 * CodCharge搜索筛选条件
 */
public class CodFilterModel {
    public FilterData codStatus;
    public FilterData deliveryStatus;
    public DateTime beginTime;
    public DateTime endTime;
    /**
     * 日期类型
     */
    public int timeType;

    /**
     * Prints every field, with the statuses as enum constant names and the times in the DateTime
     * default text form.
     */
    @Override
    public String toString() {
        return "CodFilterModel{" +
                "codStatus=" + codStatus +
                ", deliveryStatus=" + deliveryStatus +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", timeType=" + timeType +
                '}';
    }

    public CodFilterModel(FilterData codStatus, FilterData deliveryStatus, DateTime beginTime, DateTime endTime, int timeType) {
        this.codStatus = codStatus;
        this.deliveryStatus = deliveryStatus;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeType = timeType;
    }

    /**
     * Leaves both status filters null, giving a filter with only a time range.
     */
    public CodFilterModel(DateTime beginTime, DateTime endTime, int timeType) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.timeType = timeType;
    }
}
