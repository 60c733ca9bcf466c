package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.json.JsonUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSONDeserializer;

/**
 * Simple implementation of {@link SingleUseKey} interface.
 * <p>
 * The implementation automatically performs a copy of any byte array contained
 * within the instance at its creation, and supports serialization/deserialization
 * to/from byte array.
 */
public class SingleUseKeyData implements SingleUseKey {


    /**
     * Byte-array fields are handed out by the getters as the stored arrays themselves, so a later
     * wipe() or write through one reference is seen by every holder.
     */
    private LogUtils logger = LogUtils.getInstance("SDK | " + SingleUseKeyData.class.getName());


    private final String id;
    private final byte[] info;
    private final byte[] sukContactlessUmd;
    private final byte[] sukRemotePaymentUmd;
    private final byte[] sessionKeyContactlessMd;
    private final byte[] sessionKeyRemotePaymentMd;
    private final byte[] sessionKeyContactlessUmd;
    private final byte[] sessionKeyRemotePaymentUmd;
    private final byte[] idn;
    private final int atc;
    private final byte[] hash;

    /**
     * Standard constructor.
     *
     * @param id                       identifier
     * @param info                     info
     * @param sukContactlessUmd        UMD SUK for contactless payment
     * @param sukRemotePaymentUmd      UMD SUK for remote payment
     * @param sessionKeyContactlessMd  MD session key for contactless payment
     * @param sessionKeyRemotePaymentMd MD session key for remote payment
     * @param sessionKeyContactlessUmd UMD session key for contactless payment
     * @param sessionKeyRemotePaymentUmd UMD session key for remote payment
     * @param idn                      IDN
     * @param atc                      ATC
     * @param hash                     hash
     */
    public SingleUseKeyData(final String id,
                            final byte[] info,
                            final byte[] sukContactlessUmd,
                            final byte[] sukRemotePaymentUmd,
                            final byte[] sessionKeyContactlessMd,
                            final byte[] sessionKeyRemotePaymentMd,
                            final byte[] sessionKeyContactlessUmd,
                            final byte[] sessionKeyRemotePaymentUmd,
                            final byte[] idn,
                            final int atc,
                            final byte[] hash) {

        this.id = id;
        // Every byte array, including null ones for absent keys, goes through
        // ByteArrayUtils.arrayCopy before being stored; id and atc are assigned as they are.
        this.info = ByteArrayUtils.arrayCopy(info);
        this.sukContactlessUmd = ByteArrayUtils.arrayCopy(sukContactlessUmd);
        this.sukRemotePaymentUmd = ByteArrayUtils.arrayCopy(sukRemotePaymentUmd);
        this.sessionKeyContactlessMd = ByteArrayUtils.arrayCopy(sessionKeyContactlessMd);
        this.sessionKeyRemotePaymentMd = ByteArrayUtils.arrayCopy(sessionKeyRemotePaymentMd);
        this.sessionKeyContactlessUmd = ByteArrayUtils.arrayCopy(sessionKeyContactlessUmd);
        this.sessionKeyRemotePaymentUmd = ByteArrayUtils.arrayCopy(sessionKeyRemotePaymentUmd);
        this.idn = ByteArrayUtils.arrayCopy(idn);
        this.atc = atc;
        this.hash = ByteArrayUtils.arrayCopy(hash);

    }

    // --------------------------------------------------------------------------------------------

    /**
     * Deserialization from Json.
     * <p>
     * This method creates a {@link SingleUseKey} instance from its byte array
     * json representation (which can be produced using {@link #toJson(SingleUseKey)}
     * method).
     *
     * @param json serialized json data following {@link SingleUseKey} model
     * @return the corresponding {@link SingleUseKey} instance
     */
    public static SingleUseKey fromJson(final byte[] json) {
        // Decoded with the platform default charset, the same one toJson uses through
        // String.getBytes(). Changing one side without the other can alter non-ASCII content.
        String jsonString = new String(json);
        SingleUseKeyJson singleUseKeyJson = new JSONDeserializer<SingleUseKeyJson>()
                .deserialize(jsonString, SingleUseKeyJson.class);

        // The SUK and session key fields are optional: a value missing from the JSON stays null
        // here instead of being passed to ByteArray.of.
        byte[] sessionKeyContactlessMd = null;
        if (singleUseKeyJson.getSessionKeyContactlessMd() != null) {
            sessionKeyContactlessMd = ByteArray.of(singleUseKeyJson.getSessionKeyContactlessMd()).getBytes();
        }
        byte[] sessionKeyRemotePaymentMd = null;
        if (singleUseKeyJson.getSessionKeyRemotePaymentMd() != null) {
            sessionKeyRemotePaymentMd = ByteArray.of(singleUseKeyJson.getSessionKeyRemotePaymentMd()).getBytes();
        }
        byte[] sukContactlessUmd = null;
        if (singleUseKeyJson.getSukContactlessUmd() != null) {
            sukContactlessUmd = ByteArray.of(singleUseKeyJson.getSukContactlessUmd()).getBytes();
        }
        byte[] sukRemotePaymentUmd = null;
        if (singleUseKeyJson.getSukRemotePaymentUmd() != null) {
            sukRemotePaymentUmd = ByteArray.of(singleUseKeyJson.getSukRemotePaymentUmd()).getBytes();
        }
        byte[] sessionKeyContactlessUmd = null;
        if (singleUseKeyJson.getSessionKeyContactlessUmd() != null) {
            sessionKeyContactlessUmd = ByteArray.of(singleUseKeyJson.getSessionKeyContactlessUmd()).getBytes();
        }
        byte[] sessionKeyRemotePaymentUmd = null;
        if (singleUseKeyJson.getSessionKeyRemotePaymentUmd() != null) {
            sessionKeyRemotePaymentUmd = ByteArray.of(singleUseKeyJson.getSessionKeyRemotePaymentUmd()).getBytes();
        }

        // Unlike the optional keys above, info, IDN and hash are converted with no null check, so
        // every input is expected to carry them. Info is read from the SUK info field of the same
        // JSON class that toJson fills from getInfo().
        final SingleUseKeyData singleUseKeyData = new SingleUseKeyData(singleUseKeyJson.getId(),
                ByteArray.of(singleUseKeyJson.getSukInfo()).getBytes(),
                sukContactlessUmd,
                sukRemotePaymentUmd,
                sessionKeyContactlessMd,
                sessionKeyRemotePaymentMd,
                sessionKeyContactlessUmd,
                sessionKeyRemotePaymentUmd,
                ByteArray.of(singleUseKeyJson.getIdn()).getBytes(),
                singleUseKeyJson.getAtc(),
                ByteArray.of(singleUseKeyJson.getHash()).getBytes());

        return singleUseKeyData;

    }

    /**
     * Serialization into Json.
     * <p>
     * This method converts a {@link SingleUseKey} instance into a byte array representing
     * its Json representation.
     *
     * @param key the {@link SingleUseKey} instance to serialize
     * @return serialized {@link SingleUseKey} data in json format
     */
    public static byte[] toJson(final SingleUseKey key) {
        // Accepts any SingleUseKey, not only this class, and reads every value through its
        // getters. The result can be read back with fromJson.
        SingleUseKeyJson singleUseKeyJson = new SingleUseKeyJson(key.getId(),
                key.getInfo(),
                key.getSukContactlessUmd(),
                key.getSukRemotePaymentUmd(),
                key.getSessionKeyContactlessMd(),
                key.getSessionKeyRemotePaymentMd(),
                key.getSessionKeyContactlessUmd(),
                key.getSessionKeyRemotePaymentUmd(),
                key.getIdn(),
                key.getAtc(),
                key.getHash());
        final JsonUtils<SingleUseKeyJson> jsonUtils = new JsonUtils<>(SingleUseKeyJson.class);
        // String.getBytes() encodes with the platform default charset, matching the decoding in
        // fromJson.
        return jsonUtils.toJsonString(singleUseKeyJson).getBytes();

    }

    // --------------------------------------------------------------------------------------------

    @Override
    public int getAtc() {
        return atc;
    }

    /**
     * Like the other byte-array getters below, this returns the stored array, not a copy, so
     * writes through it change this key.
     */
    @Override
    public byte[] getHash() {
        Utils.fromByteArrayToHexString(hash);
        return hash;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public byte[] getIdn() {
        Utils.fromByteArrayToHexString(idn);
        return idn;
    }

    @Override
    public byte[] getInfo() {
        Utils.fromByteArrayToHexString(info);
        return info;
    }

    @Override
    public byte[] getSessionKeyContactlessMd() {
        Utils.fromByteArrayToHexString(sessionKeyContactlessMd);
        return sessionKeyContactlessMd;
    }

    @Override
    public byte[] getSessionKeyContactlessUmd() {
        Utils.fromByteArrayToHexString(sessionKeyContactlessUmd);
        return sessionKeyContactlessUmd;
    }

    @Override
    public byte[] getSessionKeyRemotePaymentMd() {
        Utils.fromByteArrayToHexString(sessionKeyRemotePaymentMd);
        return sessionKeyRemotePaymentMd;
    }

    @Override
    public byte[] getSessionKeyRemotePaymentUmd() {
        Utils.fromByteArrayToHexString(sessionKeyRemotePaymentUmd);
        return sessionKeyRemotePaymentUmd;
    }

    @Override
    public byte[] getSukContactlessUmd() {
        Utils.fromByteArrayToHexString(sukContactlessUmd);
        return sukContactlessUmd;
    }

    @Override
    public byte[] getSukRemotePaymentUmd() {
        Utils.fromByteArrayToHexString(sukRemotePaymentUmd);
        return sukRemotePaymentUmd;
    }

    /**
     * Acts in place on the arrays listed below. id and atc are left as they are, and the getters
     * keep returning the same array objects afterwards.
     */
    @Override
    public void wipe() {
        Utils.clearByteArray(info);
        Utils.clearByteArray(sukContactlessUmd);
        Utils.clearByteArray(sukRemotePaymentUmd);
        Utils.clearByteArray(sessionKeyContactlessMd);
        Utils.clearByteArray(sessionKeyRemotePaymentMd);
        Utils.clearByteArray(idn);
        Utils.clearByteArray(hash);
    }

    /**
     * No timestamp is kept for this key, so callers always get null.
     */
    @Override
    public String getTimestamp() {
        return null;
    }

    /**
     * Status is not stored, so the call has no effect.
     */
    @Override
    public void setStatus(int status) {
    }


}
