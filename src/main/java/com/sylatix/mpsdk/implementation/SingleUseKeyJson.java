/*
 * Holds one credential's fields as strings so a JSON serializer can write and read them through
 * the public no-argument constructor and bean accessors. The package-private constructor is the
 * only place where bytes are turned into text: every byte argument goes through
 * Utils.fromByteArrayToHexString, while id and atc are stored as given.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.utils.Utils;

/** A stored transaction credential's JSON form (SingleUseKeyData.toJson/fromJson): binary values as hex strings. */
public class SingleUseKeyJson {
    private String id;
    private String sukInfo;
    /**
     * The contactless and remote payment variants are kept in separate fields, each with its own
     * MD and UMD session key.
     */
    private String sukContactlessUmd;
    private String sukRemotePaymentUmd;
    private String sessionKeyContactlessMd;
    private String sessionKeyRemotePaymentMd;
    private String sessionKeyContactlessUmd;
    private String sessionKeyRemotePaymentUmd;
    private String idn;
    /**
     * Kept as an int in the JSON, not as hex, so no byte form of the ATC appears here.
     */
    private int atc;
    /**
     * Hex of the hash bytes given to the constructor; this class neither computes nor checks it.
     */
    private String hash;

    /**
     * Lets a JSON deserializer create an empty object before filling it through the setters.
     */
    public SingleUseKeyJson() {
    }

    /**
     * The nine byte arrays share one type, so swapping two arguments compiles and silently stores
     * a key under the wrong name.
     */
    SingleUseKeyJson(String id, byte[] sukInfo, byte[] sukContactlessUmd, byte[] sukRemotePaymentUmd,
                     byte[] sessionKeyContactlessMd, byte[] sessionKeyRemotePaymentMd, byte[] sessionKeyContactlessUmd,
                     byte[] sessionKeyRemotePaymentUmd, byte[] idn, int atc, byte[] hash) {
        this.id = id;
        this.sukInfo = Utils.fromByteArrayToHexString(sukInfo);
        this.sukContactlessUmd = Utils.fromByteArrayToHexString(sukContactlessUmd);
        this.sukRemotePaymentUmd = Utils.fromByteArrayToHexString(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = Utils.fromByteArrayToHexString(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = Utils.fromByteArrayToHexString(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = Utils.fromByteArrayToHexString(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = Utils.fromByteArrayToHexString(sessionKeyRemotePaymentUmd);
        this.idn = Utils.fromByteArrayToHexString(idn);
        this.atc = atc;
        this.hash = Utils.fromByteArrayToHexString(hash);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSukInfo() {
        return sukInfo;
    }

    /**
     * Setters store the text as given without checking that it is hex, so values read back from
     * JSON keep exactly what was written.
     */
    public void setSukInfo(String sukInfo) {
        this.sukInfo = sukInfo;
    }

    public String getSukContactlessUmd() {
        return sukContactlessUmd;
    }

    public void setSukContactlessUmd(String sukContactlessUmd) {
        this.sukContactlessUmd = sukContactlessUmd;
    }

    public String getSukRemotePaymentUmd() {
        return sukRemotePaymentUmd;
    }

    public void setSukRemotePaymentUmd(String sukRemotePaymentUmd) {
        this.sukRemotePaymentUmd = sukRemotePaymentUmd;
    }

    public String getSessionKeyContactlessMd() {
        return sessionKeyContactlessMd;
    }

    public void setSessionKeyContactlessMd(String sessionKeyContactlessMd) {
        this.sessionKeyContactlessMd = sessionKeyContactlessMd;
    }

    public String getSessionKeyRemotePaymentMd() {
        return sessionKeyRemotePaymentMd;
    }

    public void setSessionKeyRemotePaymentMd(String sessionKeyRemotePaymentMd) {
        this.sessionKeyRemotePaymentMd = sessionKeyRemotePaymentMd;
    }

    public String getSessionKeyContactlessUmd() {
        return sessionKeyContactlessUmd;
    }

    public void setSessionKeyContactlessUmd(String sessionKeyContactlessUmd) {
        this.sessionKeyContactlessUmd = sessionKeyContactlessUmd;
    }

    public String getSessionKeyRemotePaymentUmd() {
        return sessionKeyRemotePaymentUmd;
    }

    public void setSessionKeyRemotePaymentUmd(String sessionKeyRemotePaymentUmd) {
        this.sessionKeyRemotePaymentUmd = sessionKeyRemotePaymentUmd;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public int getAtc() {
        return atc;
    }

    public void setAtc(int atc) {
        this.atc = atc;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
