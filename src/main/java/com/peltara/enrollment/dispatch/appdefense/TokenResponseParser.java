/*
 * Reads a successful token reply: access_token and refresh_token must both be present as top-level
 * strings, and they become the result's access and refresh tokens.
 */
package com.peltara.enrollment.dispatch.appdefense;

import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.enrollment.dispatch.EnrollmentResult;
import com.peltara.enrollment.dispatch.EnrollmentResult.ErrorType;
import com.peltara.enrollment.dispatch.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the access and refresh tokens from a successful token response.
 */
public final class TokenResponseParser extends ResponseParser {
    /**
     * @inheritDoc
     */
    @Override
    public final EnrollmentResult parseSuccess(JSONObject json) {
        // If either key is missing, getString throws and the result carries MISSING_CLAIMS with no
        // tokens. Both outcomes are tagged with the same enrollment type as the registration step.
        try {
            String accessToken = json.getString("access_token");
            String refreshToken = json.getString("refresh_token");
            EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
            builder.setEnrollmentType(EnrollmentType.APP_DEFENSE_REGISTRAR);
            builder.setAccessToken(accessToken);
            builder.setRefreshToken(refreshToken);
            return builder.build();
        } catch (JSONException e) {
            logger.error("[Enrollment] failed to find {} and {} tokens in the JSON response", "access_token", "refresh_token");
            EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
            builder.setEnrollmentType(EnrollmentType.APP_DEFENSE_REGISTRAR);
            builder.setErrorType(ErrorType.MISSING_CLAIMS);
            return builder.build();
        }
    }
}
