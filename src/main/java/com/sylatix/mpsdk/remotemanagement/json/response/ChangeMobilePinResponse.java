/*
 * Holds the server's reply to a mobile PIN change, which carries the number of PIN tries left and
 * a result string. valueOf reads it from raw JSON bytes with Flexjson, and toJsonString writes it
 * back out.
 */
package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.remotemanagement.json.request.ChangeMobilePinRequest;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

public class ChangeMobilePinResponse extends CmsDBaseResponse {

    private final LogUtils mLogUtils = LogUtils.getInstance("REMOTE MANAGEMENT");

    @JSON(name = "mobilePinTriesRemaining")
    private int mobilePinTriesRemaining;

    @JSON(name = "result")
    private String result;

    /**
     * Builds a new deserializer on each call, so no state is shared between calls; the bytes are
     * decoded with the platform default charset because the reader is given none.
     */
    public static ChangeMobilePinResponse valueOf(final byte[] byteArray) {

        return new JSONDeserializer<ChangeMobilePinResponse>()
            .deserialize(new InputStreamReader(new ByteArrayInputStream(byteArray)), ChangeMobilePinResponse.class);
    }

    public int getMobilePinTriesRemaining() {
        return mobilePinTriesRemaining;
    }

    public String getResult() {
        return result;
    }

    public void setMobilePinTriesRemaining(int mobilePinTriesRemaining) {
        this.mobilePinTriesRemaining = mobilePinTriesRemaining;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toJsonString() {

        JSONSerializer jsonSerializer = new JSONSerializer();
        // Leaves out the "class" property that Flexjson would otherwise emit for every bean
        // through getClass.
        jsonSerializer.exclude("*.class");
        // Flexjson reports null values with the type void, so this routes every null field through
        // SuppressNullTransformer.
        jsonSerializer.transform(new SuppressNullTransformer(), void.class);

        return jsonSerializer.serialize(this);
    }

    @Override
    public String toString() {
        return ChangeMobilePinRequest.class.getSimpleName();
    }

}
