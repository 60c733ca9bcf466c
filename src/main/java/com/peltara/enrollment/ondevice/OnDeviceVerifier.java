/*
 * Checks an on-device API key locally. verifyToken Base64-decodes the key and has ApiKeyDecryptor
 * decrypt it into JSON. It then checks platform, package name, signing fingerprints and expiry,
 * and wraps the outcome in an ON_DEVICE EnrollmentResult. checkValidity follows the same decode
 * path but checks only expiry. A SignatureException from decryption is mapped to an error type by
 * toFailureReason, while other decoding problems surface as a payload whose fields can't be read.
 */
package com.peltara.enrollment.ondevice;

import android.util.Base64;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.PackageUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.dispatch.EnrollmentResult;
import com.peltara.enrollment.dispatch.EnrollmentResult.EnrollmentResultBuilder;
import com.peltara.enrollment.dispatch.EnrollmentResult.ErrorType;
import com.peltara.enrollment.ondevice.keystore.ApiKeyDecryptor;

import app.shared.logging.api.LoggerFactory;
import app.shared.logging.api.Logger2;

import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Component responsible for validating the api key in an on-device enrollment request.
 * <p/>
 * The payload in the Api key should be of the format {platform:android ,package_name:com.abc.xyz, fingerprints: ["",""], expiration: timestamp}
 */
public class OnDeviceVerifier {

    private static Logger2 logger = LoggerFactory.getLogger(OnDeviceVerifier.class);

    /**
     * Called twice per successful verification, once for the device GUID and once for the
     * keymaster token.
     */
    private final UuidGenerator deviceInfo;
    private final ClockSource clock;
    /**
     * Decides whether the payload's package name and fingerprints belong to this app.
     */
    private final PackageUtils appIdentityChecker;
    private final ApiKeyDecryptor keyDecryptor;

    public OnDeviceVerifier(UuidGenerator deviceInfo, ClockSource clock,
                            PackageUtils appIdentityChecker, ApiKeyDecryptor keyDecryptor) {
        this.deviceInfo = deviceInfo;
        this.clock = clock;
        this.appIdentityChecker = appIdentityChecker;
        this.keyDecryptor = keyDecryptor;
    }

    /**
     * The cause chain decides the error: no cause gives CERTIFICATE_EXPIRED, the one special-cased
     * cause class gives MALFORMED_CODE, a CertificateException cause gives CERTIFICATE_INVALID,
     * and any other cause gives AUTH_ERROR.
     */
    private static ErrorType toFailureReason(SignatureException cause) {
        if (cause.getCause() == null) {
            // Means cert expired
            return ErrorType.CERTIFICATE_EXPIRED;
        }

        Throwable realCause = cause.getCause();

        if (realCause instanceof p.a.c.b) {
            return ErrorType.MALFORMED_CODE;
        } else if (realCause instanceof CertificateException) {
            return ErrorType.CERTIFICATE_INVALID;
        }

        return ErrorType.AUTH_ERROR;
    }

    /**
     * A null payload, or one missing any of the four fields or holding one that can't be read as
     * the requested type, ends in PAYLOAD_INVALID. Otherwise all four checks must pass for a valid
     * result.
     */
    private VerificationResult verifyPayload(JSONObject clientAuthPayload) {
        if (clientAuthPayload != null) {
            String platform;
            String packageName;
            Long expiration;
            // A set, so repeated fingerprints collapse and their order doesn't affect the
            // signature check.
            Set<String> fingerPrintSet = new HashSet<String>();
            JSONArray fingerprints;

            boolean isAndroidPlatform;
            boolean hasValidApp;
            boolean hasValidFingerprint;
            boolean isTokenValid;

            try {
                // Parse the payload
                platform = clientAuthPayload.getString("platform");
                packageName = clientAuthPayload.getString("package_name");
                fingerprints = clientAuthPayload.getJSONArray("fingerprints");
                expiration = clientAuthPayload.getLong("expiration");

                if (fingerprints != null && fingerprints.length() > 0) {
                    for (int idx = 0, value = fingerprints.length(); idx < value; idx++) {
                        if (fingerprints.getString(idx) != null) {
                            fingerPrintSet.add(fingerprints.getString(idx));
                        }
                    }
                }

                isAndroidPlatform = "android".equalsIgnoreCase(platform);
                // The package passes if it is this app's own package or matches as a prefix
                // according to appIdentityChecker.
                hasValidApp = appIdentityChecker.isOwnPackage(packageName) || appIdentityChecker
                        .isPackagePrefix(packageName);
                hasValidFingerprint = appIdentityChecker.hasAnySignature(fingerPrintSet);
                isTokenValid = !isExpired(expiration);

                if (isAndroidPlatform && hasValidApp && hasValidFingerprint && isTokenValid) {
                    return new VerificationResult(true, null);
                }

                // Only one reason is reported, chosen by priority: expiry, then fingerprint, then
                // package, then platform. For example, a key that is both expired and issued for
                // another platform reports TOKEN_EXPIRED.
                ErrorType failureReason;
                if (!isTokenValid) {
                    failureReason = ErrorType.TOKEN_EXPIRED;
                } else if (!hasValidFingerprint) {
                    failureReason = ErrorType.SIGNING_CERTIFICATE_FINGERPRINT_INVALID;
                } else if (!hasValidApp) {
                    failureReason = ErrorType.PACKAGE_NAME_INVALID;
                } else {
                    failureReason = ErrorType.PLATFORM_INVALID;
                }
                logger.error("On Device mode api key verification failed: {}", failureReason);
                return new VerificationResult(false, failureReason);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return new VerificationResult(false, ErrorType.PAYLOAD_INVALID);
    }

    private boolean isExpired(Long expiryTime) {
        // The comparison is strictly greater and uses wall-clock milliseconds: with expiration
        // 1000 and a clock reading of 1000 the key is still valid; at 1001 it has expired.
        return clock.getWallClockMillis() > expiryTime;
    }

    private JSONObject decodePayload(String dataToken) throws SignatureException {
        // Starts from an empty object so that a null decryption result or unparsable JSON still
        // returns non-null; the empty object then fails the field reads in verifyPayload or
        // checkValidity.
        JSONObject payload = new JSONObject();
        byte[] encryptedPayload = Base64.decode(dataToken, Base64.DEFAULT);
        String clientAuthJSON = keyDecryptor.decrypt(encryptedPayload);
        if (clientAuthJSON != null) {
            try {
                payload = new JSONObject(clientAuthJSON);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return payload;
    }

    public final EnrollmentResult verifyToken(final String dataToken) {
        VerificationResult verificationResult;

        try {
            JSONObject clientAuthPayload = decodePayload(dataToken);
            verificationResult = verifyPayload(clientAuthPayload);
        } catch (SignatureException e) {
            logger.error("{} error obtaining payload from API key while verifying token: {}", "OnDeviceVerifier", e);
            verificationResult = new VerificationResult(false, toFailureReason(e));
        }

        // On success the API key itself becomes the access token, and the GUID and keymaster token
        // come from separate generate calls rather than from the payload.
        if (verificationResult.valid) {
            EnrollmentResultBuilder resultBuilder = EnrollmentResult.builder();
            resultBuilder.setAccessToken(dataToken);
            resultBuilder.setEnrollmentType(EnrollmentConfig.EnrollmentType.ON_DEVICE);
            resultBuilder.setDeviceGuid(deviceInfo.generate());
            resultBuilder.setKeymasterToken(deviceInfo.generate());
            return resultBuilder.build();
        } else {
            EnrollmentResultBuilder resultBuilder = EnrollmentResult.builder();
            // failureReason is non-null here on every path that builds an invalid result.
            resultBuilder.setErrorType(verificationResult.failureReason);
            resultBuilder.setEnrollmentType(EnrollmentConfig.EnrollmentType.ON_DEVICE);
            return resultBuilder.build();
        }
    }

    /**
     * Reads only "expiration". A payload without it, including the empty object left by a failed
     * decryption, counts as expired and reports TOKEN_EXPIRED.
     */
    public final VerificationResult checkValidity(final String dataToken) {
        JSONObject clientAuthPayload = null;
        try {
            clientAuthPayload = decodePayload(dataToken);
        } catch (SignatureException e) {
            logger.error("{} error obtaining payload from API Key while checking validity: {}", "OnDeviceVerifier", e);
            return new VerificationResult(false, toFailureReason(e));
        }

        boolean isTokenValid = false;
        try {
            Long expiration = clientAuthPayload.getLong("expiration");

            isTokenValid = !isExpired(expiration);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return new VerificationResult(isTokenValid, isTokenValid ? null : ErrorType.TOKEN_EXPIRED);
    }
}
