/*
 * One tracking lookup history entry: the queried order number and the time as a long.
 */
package com.ixvoro.android.teddyuser.model;

public class QueryHistory {
    public QueryHistory(String queryNumber, long time) {
        this.queryOrderNumber = queryNumber;
        this.queryTime = time;
    }

    public String queryOrderNumber;
    public long queryTime;
}
