package com.sylatix.mpsdk.remotemanagement.json.encrypted;

import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * The envelope of every remote management response: the encrypted response (Base64), or the server's error.
 */
public class CmsDResponse extends CmsDBaseResponse {
    @JSON(name = "encryptedData")
    private String encryptedData;

    public static CmsDResponse valueOf(byte[] content) {
        return new JSONDeserializer<CmsDResponse>()
                .deserialize(new InputStreamReader(new ByteArrayInputStream(content)), CmsDResponse.class);
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public boolean isSuccess() {
        return getErrorCode() == null && encryptedData != null;
    }

    @Override
    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
}
