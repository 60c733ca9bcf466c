/*
 * Holds a status envelope (CHANNEL, ERROR_CODE, status code and reason, success flag, timings,
 * RRN, USERID, MOBILE) around a list of Recommendation entries. Recommendation is an inner class
 * whose strings overlap NewTipsPojo's and add three CTA1 fields, a TreatmentCode and an isFromMCCM
 * flag. Nothing is derived: each getter returns exactly what its setter stored, and unset fields
 * keep Java defaults.
 */
package com.Talrolio.data;

import java.util.ArrayList;

public class RecommPojo {
    public String getCHANNEL() {
        return this.CHANNEL;
    }

    public String getERROR_CODE() {
        return this.ERROR_CODE;
    }

    public boolean getIsSuccessful() {
        return this.isSuccessful;
    }

    public String getMOBILE() {
        return this.MOBILE;
    }

    public double getRRN() {
        return this.RRN;
    }

    /**
     * Returns the stored list by reference, or null if none was set, so callers iterating it check
     * for null first.
     */
    public ArrayList<Recommendation> getRecommendations() {
        return this.recommendations;
    }

    public int getResponseTime() {
        return this.responseTime;
    }

    public String getSTATUS() {
        return this.STATUS;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusReason() {
        return this.statusReason;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public String getUSERID() {
        return this.USERID;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }

    public void setERROR_CODE(String ERROR_CODE) {
        this.ERROR_CODE = ERROR_CODE;
    }

    public void setIsSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public void setRRN(double RRN) {
        this.RRN = RRN;
    }

    /**
     * Keeps the caller's list itself; modifying that list afterwards changes what
     * getRecommendations returns.
     */
    public void setRecommendations(ArrayList<Recommendation> recommendations) {
        this.recommendations = recommendations;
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

    private String CHANNEL;
    private String ERROR_CODE;
    private String MOBILE;
    /**
     * A double holds integers exactly only up to 2^53.
     */
    private double RRN;
    private ArrayList<Recommendation> recommendations;
    /**
     * Reads false when never set, just as statusCode and the timing ints read 0.
     */
    private boolean isSuccessful;
    private int responseTime;
    private String STATUS;
    private int statusCode;
    private String statusReason;
    private int totalTime;
    private String USERID;

    /**
     * Explicit no-arg constructor; the object starts empty and is filled only through setters.
     */
    public RecommPojo() {
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its RecommPojo and is built
     * with outer.new Recommendation().
     */
    public class Recommendation {
        public Recommendation() {
        }

        public String getCTA1Event() {
            return this.CTA1Event;
        }

        public String getCTA1Text() {
            return this.CTA1Text;
        }

        public String getCTA1URL() {
            return this.CTA1URL;
        }

        /**
         * Accessor names drop the underscores of the fields they read; for example, getCTAHASHTAG
         * reads CTA_HASHTAG and getComText reads Com_Text.
         */
        public String getCTAHASHTAG() {
            return this.CTA_HASHTAG;
        }

        public String getCategory() {
            return this.category;
        }

        public String getComText() {
            return this.Com_Text;
        }

        public String getMSGType() {
            return this.MSG_Type;
        }

        public String getPARAM1() {
            return this.PARAM_1;
        }

        public String getSourceAccountNbr() {
            return this.Source_account_nbr;
        }

        public String getTreatmentCode() {
            return this.TreatmentCode;
        }

        /**
         * The boolean accessor pair is isFromMCCM and setFromMCCM, the JavaBean is-prefix form for
         * a property named fromMCCM.
         */
        public boolean isFromMCCM() {
            return this.isFromMCCM;
        }

        public void setCTA1Event(String CTA1Event) {
            this.CTA1Event = CTA1Event;
        }

        public void setCTA1Text(String CTA1Text) {
            this.CTA1Text = CTA1Text;
        }

        public void setCTA1URL(String CTA1URL) {
            this.CTA1URL = CTA1URL;
        }

        public void setCTAHASHTAG(String CTA_HASHTAG) {
            this.CTA_HASHTAG = CTA_HASHTAG;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setComText(String com_Text) {
            this.Com_Text = com_Text;
        }

        public void setFromMCCM(boolean isFromMCCM) {
            this.isFromMCCM = isFromMCCM;
        }

        public void setMSGType(String MSG_Type) {
            this.MSG_Type = MSG_Type;
        }

        public void setPARAM1(String PARAM_1) {
            this.PARAM_1 = PARAM_1;
        }

        public void setSourceAccountNbr(String source_account_nbr) {
            this.Source_account_nbr = source_account_nbr;
        }

        public void setTreatmentCode(String treatmentCode) {
            this.TreatmentCode = treatmentCode;
        }

        private String CTA1Event;
        private String CTA1Text;
        private String CTA1URL;
        private String CTA_HASHTAG;
        private String Com_Text;
        private String MSG_Type;
        private String PARAM_1;
        private String Source_account_nbr;
        private String TreatmentCode;
        private String category;
        /**
         * False unless setFromMCCM(true) is called.
         */
        private boolean isFromMCCM;
    }
}
