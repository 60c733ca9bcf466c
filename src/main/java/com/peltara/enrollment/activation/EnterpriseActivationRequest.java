/*
 * Builds the enterprise activation request. buildRequest turns the EnrollmentConfig into a UTF-8
 * JSON body for a POST to the "activate" path, and createResponseParser supplies the parser that
 * reads the server's reply. The payload checks its three required inputs in a fixed order: app
 * key, then external identifier, then the "token" entry of the additional identifiers. The first
 * one found empty stops the build with an EnrollmentException whose error type names it. All other
 * additional identifiers with non-empty values are copied into the body as top-level JSON fields.
 */
package com.peltara.enrollment.activation;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.EnrollmentException;
import com.peltara.enrollment.dispatch.EnrollmentDispatcher;
import com.peltara.enrollment.dispatch.EnrollmentResult;
import com.peltara.enrollment.dispatch.ResponseParser;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestRequest;

import app.shared.logging.api.LoggerFactory;
import app.shared.logging.api.Logger2;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseActivationRequest extends EnrollmentDispatcher {

    private static final Logger2 logger = LoggerFactory.getLogger(EnterpriseActivationRequest.class);

    /**
     * Supplies every value in the payload; it is read only inside buildPayload, so its contents at
     * the time buildRequest runs decide the body.
     */
    private EnrollmentConfig config;

    public EnterpriseActivationRequest(String requestURL, DeviceInfo2 deviceInfo, EnrollmentConfig enrollmentConfig) {
        super(requestURL, deviceInfo);
        this.config = enrollmentConfig;
    }

    @Override
    public final EnrollmentConfig.EnrollmentType getType() {
        return EnrollmentConfig.EnrollmentType.ENTERPRISE;
    }

    @Override
    public final LookoutRestRequest buildRequest() throws EnrollmentException {
        LookoutRestRequest.Builder builder = new LookoutRestRequest.Builder("activate", HttpMethod.POST, ContentType.JSON);

        String payload = buildPayload();
        // The body is encoded as UTF-8, matching the JSON content type set on the builder.
        builder.body(payload.getBytes(Charsets2.UTF8));
        return builder.build();
    }

    @Override
    public final ResponseParser createResponseParser() {
        return new EnterpriseActivationResponseParser();
    }

    /**
     * Example: app name "com.x", key "k", external identifier "m" and identifiers {token: "t",
     * site: "s", region: ""} give
     * {"package_name":"com.x","application_key":"k","mdm_id":"m","invite":{"token":"t"},"site":"s"},
     * with region logged and skipped. A JSONException is logged and yields an empty string instead
     * of an exception.
     */
    private String buildPayload() throws EnrollmentException {
        JSONObject requestJson;
        JSONObject inviteJson;
        try {
            requestJson = json.newJsonObject();
            requestJson.put("package_name", config.getAppName());

            if (StringUtils.isNotEmpty(config.getApiKey())) {
                requestJson.put("application_key", config.getApiKey());
            } else {
                logger.warn("{} Missing app key", "[Enrollment]");
                throw new EnrollmentException(EnrollmentResult.ErrorType.MISSING_APP_KEY, 0L, false, false);
            }

            String mdmId = config.getExternalIdentifier();
            if (StringUtils.isNotEmpty(mdmId)) {
                requestJson.put("mdm_id", mdmId);
            } else {
                logger.warn("{} Missing mdmId in additional identifiers", "[Enrollment]");
                throw new EnrollmentException(EnrollmentResult.ErrorType.MISSING_MDM_ID, 0L, false, false);
            }

            final Map<String, String> identifierMap = config.getAdditionalIdentifiers();
            // Removing the token from the map, rather than only reading it, keeps the loop below
            // from also writing it as a top-level "token" field.
            final String inviteToken = identifierMap.remove("token");

            if (StringUtils.isNotEmpty(inviteToken)) {
                inviteJson = json.newJsonObject();
                inviteJson.put("token", inviteToken);
                requestJson.put("invite", inviteJson);
            } else {
                logger.warn("{} Missing invite token in additional identifiers", "[Enrollment]");
                throw new EnrollmentException(EnrollmentResult.ErrorType.MISSING_CODE, 0L, false, false);
            }

            // Put the remaining non-empty identifiers into the request JSON
            for (Map.Entry<String, String> entry : identifierMap.entrySet()) {
                if (StringUtils.isNotEmpty(entry.getValue())) {
                    // put replaces existing keys, so an identifier named like a fixed field, such
                    // as "mdm_id", overwrites the value set above.
                    requestJson.put(entry.getKey(), entry.getValue());
                } else {
                    logger.warn("{} Empty value for key: {}", "[Enrollment]", entry.getKey());
                }

            }
        } catch (JSONException jsonException) {
            logger.error("{} couldn't create JSON object: {}", "[Enrollment]", jsonException);
            return "";
        }

        return requestJson.toString();
    }

}
