/*
 * Carries the same response header as TranxPojo: channel, mobile, status, user id, success flag,
 * RRN, status code and reason, and timings, but no list of entries. The nested UpComingTranx bean
 * describes one due item with item, merchant, due date, recommendation, a flag and a due amount.
 * The outer class holds no field of that nested type, so the two are filled and passed separately.
 * Both are plain getter and setter beans without validation.
 */
package com.Talrolio.data;

import java.io.Serializable;

public class UpcomingTranxPojo  implements Serializable {
    private String CHANNEL, MOBILE,STATUS, USERID;
    private boolean isSuccessful;
    /**
     * RRN is a double here as well, matching its type in TranxPojo.
     */
    private double RRN;
    private int statusCode, responseTime,totalTime;
    private String statusReason;
    /**
     * An explicit no-argument constructor that sets nothing, so every field keeps its Java default
     * until a setter runs.
     */
    public UpcomingTranxPojo(){

    }


    public String getCHANNEL() {
        return CHANNEL;
    }

    public boolean getIsSuccessful() {
        return isSuccessful;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public double getRRN() {
        return RRN;
    }

    public int getResponseTime() {
        return responseTime;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    public void setIsSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setRRN(double RRN) {
        this.RRN = RRN;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    /**
     * Static nested, so instances are created without any outer UpcomingTranxPojo object.
     */
    public static class UpComingTranx {
        private String ITEM, MERCHANT, DUE_DATE, RECOMMENDATION,cta_flag;
        /**
         * DUE_AMT is a double, so an amount such as 0.1 is held as the nearest binary value rather
         * than exactly.
         */
        private double  DUE_AMT;

        public String getCtaFlag() {
            return cta_flag;
        }

        public double getDUEAMT() {
            return DUE_AMT;
        }

        public String getDUEDATE() {
            return DUE_DATE;
        }

        public String getITEM() {
            return ITEM;
        }

        public String getMERCHANT() {
            return MERCHANT;
        }

        public String getRECOMMENDATION() {
            return RECOMMENDATION;
        }

        public void setCtaFlag(String cta_flag) {
            this.cta_flag = cta_flag;
        }

        public void setDUEAMT(double DUE_AMT) {
            this.DUE_AMT = DUE_AMT;
        }

        public void setDUEDATE(String DUE_DATE) {
            this.DUE_DATE = DUE_DATE;
        }

        public void setITEM(String ITEM) {
            this.ITEM = ITEM;
        }

        public void setMERCHANT(String MERCHANT) {
            this.MERCHANT = MERCHANT;
        }

        public void setRECOMMENDATION(String RECOMMENDATION) {
            this.RECOMMENDATION = RECOMMENDATION;
        }
    }
}
