package com.sylatix.mpsdk.remotemanagement.json.credentials;

import flexjson.JSON;

/**
 * One transaction credential of a replenish response: its ATC, IDN and the session keys and single use
 * keys of contactless and DSRP payments (encrypted with the mobile DEK).
 */
public class TransactionCredentialData {
    @JSON(name = "atc")
    private int atc;

    @JSON(name = "idn")
    private byte[] idn;

    @JSON(name = "contactlessMdSessionKey")
    private byte[] contactlessMdSessionKey;

    @JSON(name = "contactlessUmdSingleUseKey")
    private byte[] contactlessUmdSingleUseKey;

    @JSON(name = "contactlessUmdSessionKey")
    private byte[] contactlessUmdSessionKey;

    @JSON(name = "dsrpMdSessionKey")
    private byte[] dsrpMdSessionKey;

    @JSON(name = "dsrpUmdSingleUseKey")
    private byte[] dsrpUmdSingleUseKey;

    @JSON(name = "dsrpUmdSessionKey")
    private byte[] dsrpUmdSessionKey;

    public int getAtc() {
        return atc;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public byte[] getIdn() {
        return idn;
    }

    public void setIdn(byte[] idn) {
        this.idn = idn;
    }

    public byte[] getContactlessMdSessionKey() {
        return contactlessMdSessionKey;
    }

    public void setContactlessMdSessionKey(byte[] contactlessMdSessionKey) {
        this.contactlessMdSessionKey = contactlessMdSessionKey;
    }

    public byte[] getContactlessUmdSingleUseKey() {
        return contactlessUmdSingleUseKey;
    }

    public void setContactlessUmdSingleUseKey(byte[] contactlessUmdSingleUseKey) {
        this.contactlessUmdSingleUseKey = contactlessUmdSingleUseKey;
    }

    public byte[] getContactlessUmdSessionKey() {
        return contactlessUmdSessionKey;
    }

    public void setContactlessUmdSessionKey(byte[] contactlessUmdSessionKey) {
        this.contactlessUmdSessionKey = contactlessUmdSessionKey;
    }

    public byte[] getDsrpMdSessionKey() {
        return dsrpMdSessionKey;
    }

    public void setDsrpMdSessionKey(byte[] dsrpMdSessionKey) {
        this.dsrpMdSessionKey = dsrpMdSessionKey;
    }

    public byte[] getDsrpUmdSingleUseKey() {
        return dsrpUmdSingleUseKey;
    }

    public void setDsrpUmdSingleUseKey(byte[] dsrpUmdSingleUseKey) {
        this.dsrpUmdSingleUseKey = dsrpUmdSingleUseKey;
    }

    public byte[] getDsrpUmdSessionKey() {
        return dsrpUmdSessionKey;
    }

    public void setDsrpUmdSessionKey(byte[] dsrpUmdSessionKey) {
        this.dsrpUmdSessionKey = dsrpUmdSessionKey;
    }
}
