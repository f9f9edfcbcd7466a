/*
 * Holds a package service type with its COD and insurance prices as ints, all passed to the
 * constructor.
 */
package com.ixvoro.android.teddyuser.model;

public class PackageService {
    public int mType;
    public int codPrice;
    public int insurancePrice;

    public PackageService(int type, int codPrice, int insurancePrice) {
        this.mType = type;
        this.codPrice = codPrice;
        this.insurancePrice = insurancePrice;
    }
}
