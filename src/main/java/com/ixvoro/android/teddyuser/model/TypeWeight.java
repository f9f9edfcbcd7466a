/*
 * Pairs a chosen goods category with a chosen weight option, so both travel as one value.
 */
package com.ixvoro.android.teddyuser.model;

public class TypeWeight {

    public GoodsType goodsType;
    public GoodsWeight goodsWeight;

    public TypeWeight(GoodsType goodsType, GoodsWeight goodsWeight) {
        this.goodsType = goodsType;
        this.goodsWeight = goodsWeight;
    }
}
