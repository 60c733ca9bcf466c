/*
 * Holds a summary record: the identifiers CHANNEL, MOBILE and USERID, status fields, timing
 * counts, spending and upcoming-transaction totals, and a list of per-id counts held in the inner
 * ServiceRequestOverview class. Every member is a plain getter or setter, so the object holds
 * whatever callers store and computes nothing itself.
 */
package com.Talrolio.data;

import java.util.ArrayList;

public class DiscoverPojo {
    public String getCHANNEL() {
        return this.CHANNEL;
    }

    public boolean getIsSuccessful() {
        return this.isSuccessful;
    }

    public String getMOBILE() {
        return this.MOBILE;
    }

    /**
     * RRN is kept as a double, so integer values above 2^53 cannot be stored exactly.
     */
    public double getRRN() {
        return this.RRN;
    }

    public int getRecommendationsCount() {
        return this.recommendationsCount;
    }

    public int getResponseTime() {
        return this.responseTime;
    }

    public String getSTATUS() {
        return this.STATUS;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setServiceRequestOverview was never
     * called; edits through it are seen by every holder.
     */
    public ArrayList<ServiceRequestOverview> getServiceRequestOverview() {
        return this.serviceRequestOverview;
    }

    public double getSpendingSumOverview() {
        return this.spendingSumOverview;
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

    public double getUpcomingTransaction() {
        return this.upcomingTransaction;
    }

    public int getUpcomingTransactionCount() {
        return this.upcomingTransactionCount;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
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

    public void setRecommendationsCount(int recommendationsCount) {
        this.recommendationsCount = recommendationsCount;
    }

    public void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show through
     * getServiceRequestOverview.
     */
    public void setServiceRequestOverview(ArrayList<ServiceRequestOverview> serviceRequestOverview) {
        this.serviceRequestOverview = serviceRequestOverview;
    }

    public void setSpendingSumOverview(double spendingSumOverview) {
        this.spendingSumOverview = spendingSumOverview;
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

    public void setUpcomingTransaction(double upcomingTransaction) {
        this.upcomingTransaction = upcomingTransaction;
    }

    public void setUpcomingTransactionCount(int upcomingTransactionCount) {
        this.upcomingTransactionCount = upcomingTransactionCount;
    }

    private String CHANNEL;
    private String MOBILE;
    private double RRN;
    private String STATUS;
    /**
     * Null until set; the element type is an inner class, so creating elements needs an enclosing
     * DiscoverPojo.
     */
    private ArrayList<ServiceRequestOverview> serviceRequestOverview;
    /**
     * Primitive fields default to false or 0 when never set, which cannot be told apart from an
     * explicit false or 0.
     */
    private boolean isSuccessful;
    private int recommendationsCount;
    private int responseTime;
    private double spendingSumOverview;
    private int statusCode;
    private String statusReason;
    private int totalTime;
    private String USERID;
    private double upcomingTransaction;
    private int upcomingTransactionCount;

    /**
     * Non-static inner class: each instance holds a reference to a DiscoverPojo, so it is created
     * as outer.new ServiceRequestOverview().
     */
    public class ServiceRequestOverview {
        private int count;
        /**
         * Read and written through getId and setId, whose names drop the leading underscore.
         */
        private String _id;

        public int getCount() {
            return this.count;
        }

        public String getId() {
            return this._id;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(String id) {
            this._id = id;
        }

        public ServiceRequestOverview() {
        }
    }
}
