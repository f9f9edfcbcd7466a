/*
 * Groups three int ids for a status's text, colour and mark, all set through the single
 * constructor. The fields stay public and can be changed afterwards.
 */
package com.ixvoro.android.teddyuser.model.express;

import com.google.gson.annotations.SerializedName;

public class ExpressStatus {

    public ExpressStatus(int textRes, int colorRes, int desRes) {
        this.textRes = textRes;
        this.colorRes = colorRes;
        this.desRes = desRes;
    }

    //显示  文字
    @SerializedName("textRes")
    public int textRes;

    //显示颜色
    @SerializedName("colorRes")
    public int colorRes;

    //显示对号/叉号
    @SerializedName("desRes")
    public int desRes;
}
