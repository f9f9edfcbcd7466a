/*
 * Pairs a weight option's int type with its display description.
 */
package com.ixvoro.android.teddyuser.model;

public class GoodsWeight {
    public int type;
    public String des;

    public GoodsWeight(int type, String des) {
        this.type = type;
        this.des = des;
    }
}
