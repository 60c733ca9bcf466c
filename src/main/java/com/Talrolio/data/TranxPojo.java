/*
 * Holds a response envelope with channel, mobile, status, user id, success flag, RRN, timings and
 * status details, together with a list of transaction entries. Each entry is a nested TRANSACTION
 * bean whose natural ordering is by tran_DATE_TIME, newest first. Sorting the list returned by
 * getTRANSACTIONS therefore runs from the latest entry back to the oldest. Every member is a plain
 * getter or setter with no validation, so unset fields keep Java's zero, false or null.
 */
package com.Talrolio.data;

import java.io.Serializable;
import java.util.ArrayList;

public class TranxPojo implements Serializable {
    private String CHANNEL, MOBILE,STATUS, USERID;
    private boolean isSuccessful;
    /**
     * RRN is stored as a double, so whole numbers beyond 2^53 cannot all be held exactly.
     */
    private double RRN;
    private int statusCode, responseTime,totalTime;
    private String statusReason;

    /**
     * Null until setTRANSACTIONS is called; the getter and setter pass the list reference itself,
     * so changes made through either side show up in this object.
     */
    private ArrayList<TRANSACTION> TRANSACTIONS;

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

    public ArrayList<TRANSACTION> getTRANSACTIONS() {
        return TRANSACTIONS;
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

    public void setTRANSACTIONS(ArrayList<TRANSACTION> TRANSACTIONS) {
        this.TRANSACTIONS = TRANSACTIONS;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    /**
     * Static nested bean for a single transaction, ordered by its tran_DATE_TIME value.
     */
    public static class TRANSACTION implements Comparable<TRANSACTION>{
        private String category, account_TYPE, account_NO, display_DATE,merchant, income_EXPENSE, debit_CREDIT,bucket;
        private double amount;
        /**
         * These four fields are public as well as having accessors, so callers can read or write
         * them without the setters; the other fields are private.
         */
        public String del_FLAG,link_FLAG,redir_Flag  ;
        public String caption;
        private int tran_DAY;
        /**
         * Only tran_DATE_TIME takes part in compareTo; eventid plays no role in ordering.
         */
        private long eventid,tran_DATE_TIME;
        private String tran_MON;
        private String tran_YEAR;


        public String getAccountNO() {
            return account_NO;
        }

        public String getAccountTYPE() {
            return account_TYPE;
        }

        public double getAmount() {
            return amount;
        }

        public String getBucket() {
            return bucket;
        }

        public String getCaption() {
            return caption;
        }

        public String getCategory() {
            return category;
        }

        public String getDebitCREDIT() {
            return debit_CREDIT;
        }

        public String getDel_FLAG() {
            return del_FLAG;
        }

        public String getDisplayDATE() {
            return display_DATE;
        }

        public long getEventid() {
            return eventid;
        }

        public String getIncomeEXPENSE() {
            return income_EXPENSE;
        }

        public String getLink_FLAG() {
            return link_FLAG;
        }

        public String getMerchant() {
            return merchant;
        }

        public String getRedir_Flag() {
            return redir_Flag;
        }

        public long getTranDATETIME() {
            return tran_DATE_TIME;
        }

        public int getTranDAY() {
            return tran_DAY;
        }

        public String getTranMON() {
            return tran_MON;
        }

        public String getTranYEAR() {
            return tran_YEAR;
        }

        public void setAccountNO(String account_NO) {
            this.account_NO = account_NO;
        }

        public void setAccountTYPE(String account_TYPE) {
            this.account_TYPE = account_TYPE;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDebitCREDIT(String debit_CREDIT) {
            this.debit_CREDIT = debit_CREDIT;
        }

        public void setDel_FLAG(String del_FLAG) {
            this.del_FLAG = del_FLAG;
        }

        public void setDisplayDATE(String display_DATE) {
            this.display_DATE = display_DATE;
        }

        public void setEventid(long eventid) {
            this.eventid = eventid;
        }

        public void setIncomeEXPENSE(String income_EXPENSE) {
            this.income_EXPENSE = income_EXPENSE;
        }

        public void setLink_FLAG(String link_FLAG) {
            this.link_FLAG = link_FLAG;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public void setRedir_Flag(String redir_Flag) {
            this.redir_Flag = redir_Flag;
        }

        public void setTranDATETIME(long tran_DATE_TIME) {
            this.tran_DATE_TIME = tran_DATE_TIME;
        }

        public void setTranDAY(int tran_DAY) {
            this.tran_DAY = tran_DAY;
        }

        public void setTranMON(String tran_MON) {
            this.tran_MON = tran_MON;
        }

        public void setTranYEAR(String tran_YEAR) {
            this.tran_YEAR = tran_YEAR;
        }

        /**
         * Reverses the usual order by comparing the other object's time against this one. With
         * this at 100 and o at 200, Long 200 compared to 100 is positive, so o sorts first and a
         * sorted list runs newest to oldest. Equal times give zero whether or not the other fields
         * match.
         */
        @Override
        public int compareTo(TRANSACTION o) {
            // Boxing into Long gives access to Long.compareTo, which avoids the overflow that
            // subtracting two long timestamps could cause.
            Long id = o.getTranDATETIME();
            return id.compareTo(this.getTranDATETIME());
        }
    }


}
