/*
 * Turns a successful enterprise activation response into an ENTERPRISE EnrollmentResult.
 * "keymaster_token" and "device_guid" are read with getString, which throws when a key is absent,
 * so if either is missing the whole result becomes a MISSING_CLAIMS error. "enterprise_name" and
 * "personal_invite_token" are copied only when has reports them.
 */
package com.peltara.enrollment.activation;

import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.dispatch.EnrollmentResult;
import com.peltara.enrollment.dispatch.EnrollmentResult.EnrollmentResultBuilder;
import com.peltara.enrollment.dispatch.EnrollmentResult.ErrorType;
import com.peltara.enrollment.dispatch.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses an Enterprise Activation Response after attaching a device
 */
public final class EnterpriseActivationResponseParser extends ResponseParser {

    @Override
    public final EnrollmentResult parseSuccess(JSONObject body) {
        try {

            EnrollmentResultBuilder resultBuilder = EnrollmentResult.builder();
            resultBuilder.setEnrollmentType(EnrollmentConfig.EnrollmentType.ENTERPRISE);
            resultBuilder.setKeymasterToken(body.getString("keymaster_token"));
            resultBuilder.setDeviceGuid(body.getString("device_guid"));

            if (body.has("enterprise_name")) {
                // May not be present.
                resultBuilder.setTenantName(body.getString("enterprise_name"));
            }

            if (body.has("personal_invite_token")) {
                // The personal invite token becomes the dual enrollment code; without it that
                // field stays unset on the builder.
                resultBuilder.setDualEnrollmentCode(body.getString("personal_invite_token"));
            }

            return resultBuilder.build();
        } catch (JSONException e) {
            // Every JSONException lands here, including one raised while reading an optional
            // field, yet the message names only the two required keys.
            logger.error("[Enrollment] failed to find {} or {} tokens in the JSON response", "keymaster_token", "device_guid");

            EnrollmentResultBuilder resultBuilder = EnrollmentResult.builder();
            resultBuilder.setEnrollmentType(EnrollmentConfig.EnrollmentType.ENTERPRISE);
            resultBuilder.setErrorType(ErrorType.MISSING_CLAIMS);

            return resultBuilder.build();
        }
    }

}
