package com.sylatix.mpsdk.remotemanagement.json.response;

import flexjson.JSON;

/** What every CMS-D remote management response carries besides its own fields: the server's error, if any. */
public abstract class CmsDBaseResponse {

    @JSON(name = "responseHost")
    private String responseHost;

    @JSON(name = "responseId")
    private String responseId;

    @JSON(name = "errorCode")
    private String errorCode;

    @JSON(name = "errorDescription")
    private String errorDescription;

    public String getResponseHost() {
        return responseHost;
    }

    public void setResponseHost(String responseHost) {
        this.responseHost = responseHost;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public abstract String toJsonString();

    /** A response that carries nothing but the common fields. */
    public static CmsDBaseResponse valueOf(byte[] content) {
        return new flexjson.JSONDeserializer<Plain>().deserialize(
                new java.io.InputStreamReader(new java.io.ByteArrayInputStream(content)), Plain.class);
    }

    /** The common fields alone. */
    public static class Plain extends CmsDBaseResponse {
        @Override
        public String toJsonString() {
            return new flexjson.JSONSerializer().exclude("*.class").serialize(this);
        }
    }
}
