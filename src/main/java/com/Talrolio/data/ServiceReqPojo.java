/*
 * Holds request-tracking data: a status envelope like those of the sibling classes plus one
 * SRDELIVERABLE, which wraps a list of SRDMP entries. Each SRDMP describes one request by tracking
 * number, type, description, status, a numeric STAGE, a per value and several dates kept as raw
 * strings. Data flows in only through setters and out only through getters; no date is parsed and
 * no value is computed here.
 */
package com.Talrolio.data;

import java.util.ArrayList;

public class ServiceReqPojo {
    public String getCHANNEL() {
        return this.CHANNEL;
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

    /**
     * Returns the stored wrapper or null; the entries are reached through
     * getSRDELIVERABLE().getDMP(), which can also return null.
     */
    public SRDELIVERABLE getSRDELIVERABLE() {
        return this.SR_DELIVERABLE;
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

    public void setSRDELIVERABLE(SRDELIVERABLE srDeliverable) {
        this.SR_DELIVERABLE = srDeliverable;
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
    private String MOBILE;
    private double RRN;
    /**
     * The field name has an underscore, while its accessors are getSRDELIVERABLE and
     * setSRDELIVERABLE.
     */
    private SRDELIVERABLE SR_DELIVERABLE;
    private String STATUS;
    private String USERID;
    private boolean isSuccessful;
    private int responseTime;
    private int statusCode;
    private String statusReason;
    private int totalTime;

    /**
     * Static nested class, so entries can be built with new ServiceReqPojo.SRDMP() without an
     * outer instance, unlike SRDELIVERABLE.
     */
    public static class SRDMP {
        /**
         * All dates are plain strings with no format enforced, so comparing or sorting them needs
         * parsing by the caller.
         */
        private String ACTUAL_CLOSE_DATE;
        private String REQUEST_DATE;
        private String REQUEST_DESC;
        private String SERVICE_TYPE;
        private String SOURCE_ACCOUNT_NBR;
        /**
         * STAGE and per are ints that read 0 when unset, and nothing here bounds their range.
         */
        private int STAGE;
        private String STATUS;
        private String SYS_DATE;
        private String TARGET_CLOSE_DATE;
        private String TRACKING_NUMBER;
        /**
         * Package-private, so code in com.Talrolio.data can read or write it directly, bypassing
         * getPer and setPer.
         */
        int per;

        public String getACTUALCLOSEDATE() {
            return this.ACTUAL_CLOSE_DATE;
        }

        public int getPer() {
            return this.per;
        }

        public String getREQUESTDATE() {
            return this.REQUEST_DATE;
        }

        public String getREQUESTDESC() {
            return this.REQUEST_DESC;
        }

        /**
         * Only SERVICE_TYPE keeps its underscore in the accessor names; the other accessors of
         * this class drop it.
         */
        public String getSERVICE_TYPE() {
            return this.SERVICE_TYPE;
        }

        public String getSOURCEACCOUNTNBR() {
            return this.SOURCE_ACCOUNT_NBR;
        }

        public int getSTAGE() {
            return this.STAGE;
        }

        public String getSTATUS() {
            return this.STATUS;
        }

        public String getSYSDATE() {
            return this.SYS_DATE;
        }

        public String getTARGETCLOSEDATE() {
            return this.TARGET_CLOSE_DATE;
        }

        public String getTRACKINGNUMBER() {
            return this.TRACKING_NUMBER;
        }

        public void setACTUALCLOSEDATE(String ACTUAL_CLOSE_DATE) {
            this.ACTUAL_CLOSE_DATE = ACTUAL_CLOSE_DATE;
        }

        public void setPer(int per) {
            this.per = per;
        }

        public void setREQUESTDATE(String REQUEST_DATE) {
            this.REQUEST_DATE = REQUEST_DATE;
        }

        public void setREQUESTDESC(String REQUEST_DESC) {
            this.REQUEST_DESC = REQUEST_DESC;
        }

        public void setSERVICE_TYPE(String SERVICE_TYPE) {
            this.SERVICE_TYPE = SERVICE_TYPE;
        }

        public void setSOURCEACCOUNTNBR(String SOURCE_ACCOUNT_NBR) {
            this.SOURCE_ACCOUNT_NBR = SOURCE_ACCOUNT_NBR;
        }

        public void setSTAGE(int STAGE) {
            this.STAGE = STAGE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setSYSDATE(String SYS_DATE) {
            this.SYS_DATE = SYS_DATE;
        }

        public void setTARGETCLOSEDATE(String TARGET_CLOSE_DATE) {
            this.TARGET_CLOSE_DATE = TARGET_CLOSE_DATE;
        }

        public void setTRACKINGNUMBER(String TRACKING_NUMBER) {
            this.TRACKING_NUMBER = TRACKING_NUMBER;
        }
    }

    /**
     * Non-static inner class, so it needs an enclosing ServiceReqPojo and is built as outer.new
     * SRDELIVERABLE().
     */
    public class SRDELIVERABLE {
        /**
         * The field shares the name of the SRDMP type; Java keeps type and variable names apart,
         * so ArrayList<SRDMP> still resolves to the nested class.
         */
        private ArrayList<SRDMP> SRDMP;

        /**
         * Returns the list by reference, not a copy, and setDMP stores the caller's list the same
         * way.
         */
        public ArrayList<SRDMP> getDMP() {
            return this.SRDMP;
        }

        public void setDMP(ArrayList<SRDMP> DMP) {
            this.SRDMP = DMP;
        }

        public SRDELIVERABLE() {
        }
    }
}
