package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;

import flexjson.JSON;
import flexjson.JSONSerializer;

/**
 * Asks the server for the card profile of a token.
 */
public class ProvisionRequest {
    @JSON(name = "tokenUniqueReference")
    private String tokenUniqueReference;

    @JSON(name = "requestId")
    private String requestId;

    public ProvisionRequest(String tokenUniqueReference, String requestId) {
        this.tokenUniqueReference = tokenUniqueReference;
        this.requestId = requestId;
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public String getRequestId() {
        return requestId;
    }

    public String buildAsJson() {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        serializer.transform(new SuppressNullTransformer(), void.class);
        return serializer.serialize(this);
    }
}
