/*
 * Mutable holder for a BUCKET and a CATEGORY string; with no declared constructor, both start as
 * null until their setters run.
 */
package com.Talrolio.data;

public class CRDR {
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

    private String BUCKET;
    private String CATEGORY;
}
