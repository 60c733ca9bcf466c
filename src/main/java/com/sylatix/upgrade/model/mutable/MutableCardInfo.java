package com.sylatix.upgrade.model.mutable;

/**
 * All fields start null; setPayload keeps the given array and getPayload returns that same one.
 */
public final class MutableCardInfo {

    private String title;
    private String code;
    private String owner;
    private byte[] payload;

    public final void setCode(String c) {
        this.code = c;
    }

    public final void setPayload(byte[] p) {
        this.payload = p;
    }

    public final String getCode() {
        return code;
    }

    public final void setOwner(String o) {
        this.owner = o;
    }

    public final String getOwner() {
        return owner;
    }

    public final void setTitle(String t) {
        this.title = t;
    }

    public final String getTitle() {
        return title;
    }

    public final byte[] getPayload() {
        return payload;
    }
}
