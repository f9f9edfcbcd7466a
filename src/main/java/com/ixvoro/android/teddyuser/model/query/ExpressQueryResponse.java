/*
 * Gson model of an express query reply. It holds a flag, image stream and guid for a graphic
 * verify code, plus a list of express entries. Each entry carries its scan type, id, goods type,
 * trace steps, sender and addressee summary, and child bill codes. The guid uses the same JSON key
 * as the guid field of ExpressQueryRequest. Missing keys leave object fields null and primitives
 * at their default, so readers must handle both.
 */
package com.ixvoro.android.teddyuser.model.query;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class ExpressQueryResponse {

    /**
     * Read through isNeedgraphicverifycode; it is false when the key is absent from the JSON.
     */
    @SerializedName("needGraphicVerifyCode")
    private boolean needgraphicverifycode;

    /**
     * Null rather than empty when the key is missing, so callers of getExpresslist must check for
     * null before iterating.
     */
    @SerializedName("expressList")
    private List<ExpresslistBean> expresslist;

    /**
     * Unlike the private flag and list, this field and the guid below are public and have no
     * accessors, so callers read them directly.
     */
    @SerializedName("graphicVerifyCodeStream")
    public String GraphicVerifyCodeStream;

    @SerializedName("graphicVerifyCodeGuid")
    public String GraphicVerifyCodeGuid;

    /**
     * Sender and addressee names with their province names, held in public fields; the whole
     * object is null on an entry whose JSON lacks expressUser.
     */
    public static class ExpressUser {
        @SerializedName("senderProvName")
        public String senderprovname;
        @SerializedName("senderName")
        public String sendername;
        @SerializedName("addresseeProvName")
        public String addresseeprovname;
        @SerializedName("addresseeName")
        public String addresseename;
    }

    /**
     * One queried express entry; its fields go through getters and setters, except expressuser,
     * which is read directly.
     */
    public static class ExpresslistBean {

        @SerializedName("currentScanType")
        private String currentscantype;
        @SerializedName("expressId")
        private String expressid;
        /**
         * Left at 0 when the key is absent, so a missing goods type cannot be told apart from a
         * real 0.
         */
        @SerializedName("goodsType")
        private int goodstype;
        /**
         * Null, not an empty list, when the entry has no traceDetails key.
         */
        @SerializedName("traceDetails")
        private List<TracedetailsBean> tracedetails;

        @SerializedName("expressUser")
        public ExpressUser expressuser;

        /**
         * Bill codes under this entry, null when the key is missing.
         */
        @SerializedName("childBillCodes")
        private List<String> childBillCodes;

        /**
         * One trace step of an entry: remark, accept address and site, accept time and scan type
         * name.
         */
        public static class TracedetailsBean {
            @SerializedName("remark")
            private String remark;
            @SerializedName("acceptAddress")
            private String acceptaddress;
            /**
             * Defaults to 0 when the JSON omits acceptSiteId.
             */
            @SerializedName("acceptSiteId")
            private int acceptsiteid;
            /**
             * Gson has no built-in Joda DateTime support, so this field needs a type adapter on
             * the Gson instance that parses the reply; it is public and has a getter but no
             * setter.
             */
            @SerializedName("acceptTime")
            public DateTime accepttime;
            @SerializedName("scanTypeName")
            private String scantypename;

            public String getAcceptaddress() {
                return acceptaddress;
            }

            public DateTime getAccepttime() {
                return accepttime;
            }

            public String getRemark() {
                return remark;
            }

            public String getScantypename() {
                return scantypename;
            }

            public void setAcceptaddress(String acceptaddress) {
                this.acceptaddress = acceptaddress;
            }

            public int getAcceptsiteid() {
                return acceptsiteid;
            }

            public void setAcceptsiteid(int acceptsiteid) {
                this.acceptsiteid = acceptsiteid;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setScantypename(String scantypename) {
                this.scantypename = scantypename;
            }
        }


        public String getCurrentscantype() {
            return currentscantype;
        }

        public String getExpressid() {
            return expressid;
        }

        public int getGoodstype() {
            return goodstype;
        }

        public List<TracedetailsBean> getTracedetails() {
            return tracedetails;
        }


        public void setCurrentscantype(String currentscantype) {
            this.currentscantype = currentscantype;
        }

        public void setExpressid(String expressid) {
            this.expressid = expressid;
        }

        public void setGoodstype(int goodstype) {
            this.goodstype = goodstype;
        }

        public void setTracedetails(List<TracedetailsBean> tracedetails) {
            this.tracedetails = tracedetails;
        }

        public List<String> getChildBillCodes() {
            return childBillCodes;
        }
        public void setChildBillCodes(List<String> childBillCodes) {
            this.childBillCodes = childBillCodes;
        }
    }

    public boolean isNeedgraphicverifycode() {
        return needgraphicverifycode;
    }

    public void setNeedgraphicverifycode(boolean needgraphicverifycode) {
        this.needgraphicverifycode = needgraphicverifycode;
    }

    public List<ExpresslistBean> getExpresslist() {
        return expresslist;
    }

    public void setExpresslist(List<ExpresslistBean> expresslist) {
        this.expresslist = expresslist;
    }
}
