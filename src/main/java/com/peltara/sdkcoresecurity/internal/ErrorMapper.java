/*
 * Translates enrollment errors and push registration errors into the SDK's public SdkErrorCode
 * values through two static switch tables. Enrollment errors map one-to-one by name, while push
 * errors are renamed to push-specific codes. Each method falls back to UNKNOWN_ERROR for any
 * constant it does not list.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.enrollment.dispatch.EnrollmentResult;
import com.peltara.micropushmanagercore.MicropushResult;
import com.peltara.sdkcoresecurity.SdkErrorCode;

public final class ErrorMapper {
    /**
     * Both mappers are static and the class has no other fields, so this instance holds no state.
     */
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    /**
     * Method will take in an {@link EnrollmentResult.ErrorType} object
     * and attempt to map it to an equivalent one in {@link SdkErrorCode}.
     *
     * @param enrollmentError The error result
     * @return The equivalent enums in {@link SdkErrorCode}
     */
    public static SdkErrorCode mapEnrollmentError(EnrollmentResult.ErrorType enrollmentError) {
        // A switch on a null enum throws NullPointerException, so the error type must not be null.
        // Each listed case returns the SdkErrorCode of the same name; for example, TOKEN_EXPIRED
        // becomes SdkErrorCode.TOKEN_EXPIRED.
        switch (enrollmentError) {
            case CONFLICT:
                return SdkErrorCode.CONFLICT;
            case PACKAGE_NAME_INVALID:
                return SdkErrorCode.PACKAGE_NAME_INVALID;
            case MISSING_APP_KEY:
                return SdkErrorCode.MISSING_APP_KEY;
            case INVALID_APP_KEY:
                return SdkErrorCode.INVALID_APP_KEY;
            case CERTIFICATE_INVALID:
                return SdkErrorCode.CERTIFICATE_INVALID;
            case EMAIL_INVALID:
                return SdkErrorCode.EMAIL_INVALID;
            case FAILED:
                return SdkErrorCode.FAILED;
            case UNSUPPORTED_OS_VERSION:
                return SdkErrorCode.UNSUPPORTED_OS_VERSION;
            case MISSING_CODE:
                return SdkErrorCode.MISSING_CODE;
            case MISSING_MDM_ID:
                return SdkErrorCode.MISSING_MDM_ID;
            case MALFORMED_CODE:
                return SdkErrorCode.MALFORMED_CODE;
            case USED_UP:
                return SdkErrorCode.USED_UP;
            case OUTDATED_CLIENT:
                return SdkErrorCode.OUTDATED_CLIENT;
            case CERTIFICATE_EXPIRED:
                return SdkErrorCode.CERTIFICATE_EXPIRED;
            case PLATFORM_INVALID:
                return SdkErrorCode.PLATFORM_INVALID;
            case SIGNING_CERTIFICATE_FINGERPRINT_INVALID:
                return SdkErrorCode.SIGNING_CERTIFICATE_FINGERPRINT_INVALID;
            case MISSING_CLAIMS:
                return SdkErrorCode.MISSING_CLAIMS;
            case PAYLOAD_INVALID:
                return SdkErrorCode.PAYLOAD_INVALID;
            case TOKEN_EXPIRED:
                return SdkErrorCode.TOKEN_EXPIRED;
            case AUTH_ERROR:
                return SdkErrorCode.AUTH_ERROR;
            case BAD_REQUEST:
                return SdkErrorCode.BAD_REQUEST;
            case NOT_ACCEPTABLE:
                return SdkErrorCode.NOT_ACCEPTABLE;
            case RATE_LIMITED:
                return SdkErrorCode.RATE_LIMITED;
            case RESPONSE_ERROR:
                return SdkErrorCode.RESPONSE_ERROR;
            case CONNECTION_TIMEOUT:
                return SdkErrorCode.CONNECTION_TIMEOUT;
            case NO_CONNECTIVITY:
                return SdkErrorCode.NO_CONNECTIVITY;
            case UNKNOWN_RESPONSE_CODE:
                return SdkErrorCode.UNKNOWN_RESPONSE_CODE;
            // Any ErrorType without a case above lands here, including constants added to that
            // enum later, so a new enrollment error shows up as UNKNOWN_ERROR until a case is
            // added for it.
            default:
                return SdkErrorCode.UNKNOWN_ERROR;
        }
    }

    /**
     * Maps a {@link MicropushResult.PushErrorType} to the equivalent {@link SdkErrorCode}.
     *
     * @param micropushError The push error result
     * @return The equivalent enum in {@link SdkErrorCode}
     */
    public static SdkErrorCode mapMicropushError(MicropushResult.PushErrorType micropushError) {
        // As with the enrollment mapper, a null argument throws NullPointerException. The names
        // differ between the two enums; for example, PUSH_SERVICE_UNAVAILABLE becomes
        // PUSH_REGISTRATION_UNAVAILABLE. Cases therefore have to be matched by meaning, not by
        // name.
        switch (micropushError) {
            case BAD_TOKEN_FORMAT:
                return SdkErrorCode.BAD_PUSH_TOKEN_FORMAT;
            case TOKEN_ALREADY_REGISTERED:
                return SdkErrorCode.PUSH_TOKEN_ALREADY_REGISTERED;
            case PUSH_SERVICE_UNAVAILABLE:
                return SdkErrorCode.PUSH_REGISTRATION_UNAVAILABLE;
            // Any other push error, including constants added later, becomes UNKNOWN_ERROR.
            default:
                return SdkErrorCode.UNKNOWN_ERROR;
        }
    }
}
