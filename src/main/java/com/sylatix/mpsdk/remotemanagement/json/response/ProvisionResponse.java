/*
 * Reads a provisioning reply that holds a card profile and an iccKek string, and picks the
 * concrete profile class from the JSON. valueOf first checks the raw text with org.json. If it
 * finds a cardProfile version equal to V2, it deserializes with DigitizedCardProfileV2Json, and
 * any other version is rejected. Text with no "version" substring at all is read as
 * DigitizedCardProfileV1Json. toJsonString turns the object back into JSON with null fields routed
 * through SuppressNullTransformer.
 */
package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvisionResponse extends CmsDBaseResponse {

    private final LogUtils mLogUtils = LogUtils.getInstance("REMOTE MANAGEMENT");

    @JSON(name = "cardProfile")
    public DigitizedCardProfile cardProfile;

    @JSON(name = "iccKek")
    public String iccKek;

    public static ProvisionResponse valueOf(final byte[] byteArray) {

        InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(byteArray));
        // This string copy is used only for probing the content, so the reader above has not been
        // consumed yet and can still start from the first byte when Flexjson reads it.
        String responseString = new String(byteArray);


        // Check if response has a v2 object
        try {
            // A plain substring test on the whole text, so "version" anywhere (in a key or a
            // value) sends the input down the org.json path. There, a missing cardProfile object
            // or version string throws JSONException and the method returns null.
            if (responseString.contains("version")) {
                JSONObject jsonObject = new JSONObject(responseString);
                jsonObject = jsonObject.getJSONObject("cardProfile");
                // Trims the value and ignores letter case before comparing it with the string form
                // of ProfileVersion.V2, so extra spaces or lower case still select V2.
                if (jsonObject.getString("version").trim().equalsIgnoreCase(ProfileVersion.V2.toString())) {
                    return new JSONDeserializer<ProvisionResponse>()
                            .use("cardProfile", DigitizedCardProfileV2Json.class)
                            .deserialize(reader, ProvisionResponse.class);
                }
                // A version that is present but not V2 raises org.json's JSONException, which is
                // caught below. As a result, an unsupported profile ends as a null return and not
                // as a thrown error.
                throw new JSONException("Profile version not supported");
            }

            // Reached only when the text has no "version" substring; the cardProfile property is
            // then bound to the V1 JSON class.
            return new JSONDeserializer<ProvisionResponse>()
                    .use("cardProfile", DigitizedCardProfileV1Json.class)
                    .deserialize(reader, ProvisionResponse.class);
        } catch (JSONException e) {
            McbpLoggerInstance.getInstance();
            if (e.getMessage() != null) {
                e.getMessage();
            }
        }
        // Reached only after an org.json JSONException is caught, so callers must handle a null
        // result.
        return null;
    }

    public DigitizedCardProfile getCardProfile() {
        return this.cardProfile;
    }

    public String getIccKek() {
        return iccKek;
    }

    public void setCardProfile(DigitizedCardProfile cardProfile) {
        this.cardProfile = cardProfile;
    }

    public void setIccKek(String iccKek) {
        this.iccKek = iccKek;
    }

    @Override
    public String toJsonString() {

        JSONSerializer jsonSerializer = new JSONSerializer();
        jsonSerializer.exclude("*.class");
        jsonSerializer.transform(new SuppressNullTransformer(), void.class);

        return jsonSerializer.serialize(this);
    }

    @Override
    public String toString() {
        new StringBuilder()
            .append("ProvisionResponse{")
            .append("cardProfile=")
            .append(this.cardProfile)
            .append(", iccKek='")
            .append(this.iccKek)
            .append('\'')
            .append('}');
        return ProvisionResponse.class.getSimpleName();
    }
}
