/*
 * Holds the usual status envelope plus a CategoryList that splits categories into CR and DR lists.
 * CR and DR are separate inner classes with identical BUCKET and CATEGORY strings, so the type
 * system keeps the two lists apart even though their entries look the same. Their shape mirrors
 * the standalone CRDR class in this package.
 */
package com.Talrolio.data;

import java.util.ArrayList;

public class TranxCatePojo {
    public String getCHANNEL() {
        return this.CHANNEL;
    }

    /**
     * Returns null until setCategoryList is called, and getCategoryList().getCR() and getDR() can
     * each return null too.
     */
    public CategoryList getCategoryList() {
        return this.categoryList;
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

    public void setCategoryList(CategoryList categoryList) {
        this.categoryList = categoryList;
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
    private double RRN;
    private boolean isSuccessful;
    private int responseTime;
    private String STATUS;
    private int statusCode;
    private String statusReason;
    private int totalTime;
    private String USERID;
    private CategoryList categoryList;

    /**
     * Inner class, built as outer.new CategoryList(); it holds both lists by reference, so setCR
     * and setDR keep the caller's lists.
     */
    public class CategoryList {
        /**
         * Field names equal the type names CR and DR; Java resolves the type in ArrayList<CR>
         * separately from the field.
         */
        private ArrayList<CR> CR;
        private ArrayList<DR> DR;

        public CategoryList() {
        }

        public ArrayList<CR> getCR() {
            return this.CR;
        }

        public ArrayList<DR> getDR() {
            return this.DR;
        }

        public void setCR(ArrayList<CR> crList) {
            this.CR = crList;
        }

        public void setDR(ArrayList<DR> drList) {
            this.DR = drList;
        }
    }

    /**
     * Non-static inner class, so a DR needs an enclosing TranxCatePojo; DR and CR have the same
     * fields, but neither converts to the other.
     */
    public class DR {
        private String BUCKET;
        private String CATEGORY;

        public DR() {
        }

        public String getBUCKET() {
            return this.BUCKET;
        }

        public String getCATEGORY() {
            return this.CATEGORY;
        }

        public void setBUCKET(String BUCKET) {
            this.BUCKET = BUCKET;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }
    }

    /**
     * Same shape as DR, so code moving entries between the two lists copies them field by field.
     */
    public class CR {
        private String BUCKET;
        private String CATEGORY;

        public CR() {
        }

        public String getBUCKET() {
            return this.BUCKET;
        }

        public String getCATEGORY() {
            return this.CATEGORY;
        }

        public void setBUCKET(String BUCKET) {
            this.BUCKET = BUCKET;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }
    }
}
