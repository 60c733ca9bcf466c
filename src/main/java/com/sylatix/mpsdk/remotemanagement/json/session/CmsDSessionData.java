/*
 * Carries remote management session data: expiry timestamp, pending action, session code, token
 * reference, validity in seconds and version. It exposes these through the SessionData interface
 * with final getters. valueOf builds an instance from JSON bytes, and the sessionCode field is
 * read through NativeByteArrayObjectFactory. toJsonString writes the object back, using
 * NativeByteArrayTransformer for byte[] values so that sessionCode is written by the counterpart
 * of the factory that read it.
 */
package com.sylatix.mpsdk.remotemanagement.json.session;

import com.sylatix.mpsdk.componentinterface.crypto.SessionData;
import com.sylatix.mpsdk.utils.json.NativeByteArrayObjectFactory;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class CmsDSessionData implements SessionData {

    private final LogUtils mLogUtils = LogUtils.getInstance("REMOTE MANAGEMENT");

    @JSON(name = "expiryTimestamp")
    private String expiryTimestamp;

    @JSON(name = "pendingAction")
    private String pendingAction;

    /**
     * The only byte array field, and the only one that needs a custom factory and transformer.
     */
    @JSON(name = "sessionCode")
    private byte[] sessionCode;

    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    /**
     * An int, so it stays 0 if it is never set.
     */
    @JSON(name = "validForSeconds")
    private int validForSeconds;

    @JSON(name = "version")
    private String version;

    public static CmsDSessionData valueOf(final byte[] byteArray) {

        // Only sessionCode is named here, because the other fields are strings or an int that
        // Flexjson binds without help; the bytes are decoded with the platform default charset.
        return new JSONDeserializer<CmsDSessionData>()
            .use(new NativeByteArrayObjectFactory(), new String[]{"sessionCode"})
            .deserialize(new InputStreamReader(new ByteArrayInputStream(byteArray)), CmsDSessionData.class);
    }

    @Override
    public final String getExpiryTimestamp() {
        return expiryTimestamp;
    }

    @Override
    public final String getPendingAction() {
        return pendingAction;
    }

    @Override
    public final byte[] getSessionCode() {
        // Returns the stored array itself and not a copy, so a caller that writes into it changes
        // this object's session code.
        return sessionCode;
    }

    @Override
    public final String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    @Override
    public final int getValidForSeconds() {
        return validForSeconds;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    public final void setExpiryTimestamp(String expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public final void setPendingAction(String pendingAction) {
        this.pendingAction = pendingAction;
    }

    public final void setSessionCode(byte[] sessionCode) {
        // Keeps the caller's array reference; later changes to that array show up through
        // getSessionCode.
        this.sessionCode = sessionCode;
    }

    public final void setTokenUniqueReference(String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public final void setValidForSeconds(int validForSeconds) {
        this.validForSeconds = validForSeconds;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String toJsonString() {

        JSONSerializer jsonSerializer = new JSONSerializer();
        // Leaves out the "class" property from the output.
        jsonSerializer.exclude("*.class");

        // Matches the NativeByteArrayObjectFactory used for sessionCode in valueOf, so the JSON
        // this method produces can be read back by valueOf.
        jsonSerializer.transform(new NativeByteArrayTransformer(), byte[].class);
        // Null fields, which Flexjson types as void, are passed to SuppressNullTransformer.
        jsonSerializer.transform(new SuppressNullTransformer(), void.class);

        return jsonSerializer.serialize(this);
    }

    @Override
    public String toString() {
        Arrays.toString(sessionCode);
        return CmsDSessionData.class.getSimpleName();
    }
}
