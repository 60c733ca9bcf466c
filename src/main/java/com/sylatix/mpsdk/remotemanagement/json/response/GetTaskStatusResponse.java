package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

/**
 * The status of a task the server runs for the wallet.
 */
public class GetTaskStatusResponse extends CmsDBaseResponse {
    @JSON(name = "status")
    private String status;

    public static GetTaskStatusResponse valueOf(byte[] content) {
        return new JSONDeserializer<GetTaskStatusResponse>()
                .deserialize(new InputStreamReader(new ByteArrayInputStream(content)), GetTaskStatusResponse.class);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toJsonString() {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
}
