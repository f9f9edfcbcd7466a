/*
 * Read-only record of one coupon: its code, name, discount, status and validity window, with
 * getters only and no logic.
 */
package com.ixvoro.android.teddyuser.model.coupon;

import org.joda.time.DateTime;

/**
 * One coupon of the user. status: 0 usable, 1 used (appliedtime is when), 2 expired, 3 not yet
 * valid.
 */
public class CouponResponse {

    private String number;
    private String name;
    /**
     * The discount is a double, so an amount such as 0.1 is held only approximately.
     */
    private double discountamount;
    private int status;
    private DateTime startdate;
    private DateTime enddate;
    /**
     * Has no default, so it stays null unless a value is filled in.
     */
    private DateTime appliedtime;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public double getDiscountamount() {
        return discountamount;
    }

    public int getStatus() {
        return status;
    }

    public DateTime getStartdate() {
        return startdate;
    }

    public DateTime getEnddate() {
        return enddate;
    }

    public DateTime getAppliedtime() {
        return appliedtime;
    }
}
