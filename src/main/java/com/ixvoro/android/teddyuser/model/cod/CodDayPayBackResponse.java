/*
 * Gson-mapped COD payback summary holding total, paid and unpaid amounts for a current period and
 * a recent period. It also holds one CodbilldailylistBean per bill date, each carrying that day's
 * totals.
 */
package com.ixvoro.android.teddyuser.model.cod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodDayPayBackResponse {

    @SerializedName("currentCodTotalAmount")
    public double currentcodtotalamount;
    @SerializedName("currentCodPaidAmount")
    public double currentcodpaidamount;
    @SerializedName("currentCodUnPaidAmount")
    public double currentcodunpaidamount;
    @SerializedName("latelyCodTotalAmount")
    public double latelycodtotalamount;
    @SerializedName("latelyCodPaidAmount")
    public double latelycodpaidamount;
    /**
     * This key spells "Unpaid" while the current-period key spells "UnPaid"; each must match the
     * server's spelling exactly.
     */
    @SerializedName("latelyCodUnpaidAmount")
    public double latelycodunpaidamount;

    @SerializedName("codBillDailyList")
    public List<CodbilldailylistBean> codbilldailylist;


    public static class CodbilldailylistBean {

        /**
         * The bill date arrives as a plain string rather than a DateTime, so no Gson date adapter
         * is involved.
         */
        @SerializedName("codBillDate")
        public String codbilldate;

        @SerializedName("codTotalAmount")
        public double codtotalamount;
        @SerializedName("codPaidAmount")
        public double codpaidamount;
        @SerializedName("codUnPaidAmount")
        public double codunpaidamount;
    }
}
