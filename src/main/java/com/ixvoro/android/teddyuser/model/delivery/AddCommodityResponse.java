/*
 * Plain holder pairing a list of commodity items with a fee response that stays null until set.
 */
package com.ixvoro.android.teddyuser.model.delivery;

import com.ixvoro.android.teddyuser.view.fragment.delivery.PostFeeNewResponse;

import java.util.List;

public class AddCommodityResponse {
    public List<CommodityItem> commodityItems;
    public PostFeeNewResponse postFeeNewResponse = null;
}
