package com.peltara.sdkcoresecurity

/**
 * Errors the SDK can report, e.g. DEVICE_DISASSOCIATED, passed to onInitializationFailure when a
 * device is disassociated outside debug mode. Declaration order fixes each constant's ordinal()
 * and the order of values(), so inserting a constant mid-list shifts the ordinal of every later
 * one. Compare by constant, not by ordinal.
 */
enum class SdkErrorCode {

    /**
     * Auth error.
     */
    AUTH_ERROR,

    /**
     * Bad request.
     */
    BAD_REQUEST,

    /**
     * Conflict.
     */
    CONFLICT,

    /**
     * Invalid email.
     */
    EMAIL_INVALID,

    /**
     * Expired access token.
     */
    TOKEN_EXPIRED,

    /**
     * Generic failure.
     */
    FAILED,

    /**
     * Invalid app key.
     */
    INVALID_APP_KEY,

    /**
     * Invalid code.
     */
    MALFORMED_CODE,

    /**
     * Missing access token.
     */
    MISSING_TOKEN,

    /**
     * Missing app key.
     */
    MISSING_APP_KEY,

    /**
     * Missing MDM ID.
     */
    MISSING_MDM_ID,

    /**
     * Missing claims.
     */
    MISSING_CLAIMS,

    /**
     * Missing code.
     */
    MISSING_CODE,

    /**
     * Not acceptable.
     */
    NOT_ACCEPTABLE,

    /**
     * No network.
     */
    NO_CONNECTIVITY,

    /**
     * Not activated.
     */
    NOT_ACTIVATED,

    /**
     * Connection timeout.
     */
    CONNECTION_TIMEOUT,

    /**
     * Outdated client.
     */
    OUTDATED_CLIENT,

    /**
     * Rate limited.
     */
    RATE_LIMITED,

    /**
     * Response error.
     */
    RESPONSE_ERROR,

    /**
     * Unknown response code.
     */
    UNKNOWN_RESPONSE_CODE,

    /**
     * Used up.
     */
    USED_UP,

    /**
     * Certificate expired.
     */
    CERTIFICATE_EXPIRED,

    /**
     * Invalid certificate.
     */
    CERTIFICATE_INVALID,

    /**
     * Invalid package name.
     */
    PACKAGE_NAME_INVALID,

    /**
     * Invalid signing certificate fingerprint.
     */
    SIGNING_CERTIFICATE_FINGERPRINT_INVALID,

    /**
     * Invalid platform.
     */
    PLATFORM_INVALID,

    /**
     * Invalid payload.
     */
    PAYLOAD_INVALID,

    /**
     * Unsupported OS version.
     */
    UNSUPPORTED_OS_VERSION,

    /**
     * Device disassociated.
     */
    DEVICE_DISASSOCIATED,

    /**
     * Policy load error.
     */
    POLICY_LOAD_ERROR,

    /**
     * Bad push token format.
     */
    BAD_PUSH_TOKEN_FORMAT,

    /**
     * Push registration unavailable.
     */
    PUSH_REGISTRATION_UNAVAILABLE,

    /**
     * Push token already registered.
     */
    PUSH_TOKEN_ALREADY_REGISTERED,

    /**
     * Unknown error.
     */
    UNKNOWN_ERROR
}
