/*
 * Reads the reply to a successful registration: masterToken and deviceGuid must both be present as
 * top-level strings, and they are copied into the result as the keymaster token and the device
 * GUID.
 */
package com.peltara.enrollment.dispatch.appdefense;

import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.enrollment.dispatch.EnrollmentResult;
import com.peltara.enrollment.dispatch.EnrollmentResult.ErrorType;
import com.peltara.enrollment.dispatch.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the master token and device GUID from a successful register response.
 */
public final class RegisterResponseParser extends ResponseParser {
    /**
     * @inheritDoc
     */
    @Override
    public final EnrollmentResult parseSuccess(JSONObject json) {
        // getString throws when either key is absent, so a reply that has only one of them yields
        // MISSING_CLAIMS and no tokens. Both outcomes are tagged with the same enrollment type, so
        // callers can tell which step produced the result.
        try {
            String keymasterToken = json.getString("masterToken");
            String deviceGuid = json.getString("deviceGuid");
            EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
            builder.setEnrollmentType(EnrollmentType.APP_DEFENSE_REGISTRAR);
            builder.setKeymasterToken(keymasterToken);
            builder.setDeviceGuid(deviceGuid);
            return builder.build();
        } catch (JSONException e) {
            logger.error("[Enrollment] failed to find {} and {} tokens in the JSON response", "masterToken", "deviceGuid");
            EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
            builder.setEnrollmentType(EnrollmentType.APP_DEFENSE_REGISTRAR);
            builder.setErrorType(ErrorType.MISSING_CLAIMS);
            return builder.build();
        }
    }
}
