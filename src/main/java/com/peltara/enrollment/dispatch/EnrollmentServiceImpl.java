/*
 * Runs one enrollment attempt per enroll call and reports the outcome to the config's listener. If
 * no master token is stored, it rejects SDK levels below 21 and otherwise dispatches by enrollment
 * type: an enterprise activation request, an on-device token check, or a token request followed by
 * a register request. If a token is stored, it rebuilds a result from saved preferences,
 * rechecking validity first for ON_DEVICE. A success is written back to EnrollmentPreferences and
 * the static token cache, a failure becomes an EnrollmentException with retry hints, and stop
 * wipes all stored state.
 */
package com.peltara.enrollment.dispatch;

import android.content.Context;
import android.os.Build;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.MainThreadGuard;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.EnrollmentException;
import com.peltara.enrollment.EnrollmentService;
import com.peltara.enrollment.activation.EnterpriseActivationRequest;
import com.peltara.enrollment.ondevice.OnDeviceVerifierFactory;
import com.peltara.enrollment.ondevice.OnDeviceVerifierHolder;
import com.peltara.enrollment.ondevice.VerificationResult;
import com.peltara.enrollment.dispatch.appdefense.RegisterRequest;
import com.peltara.enrollment.dispatch.appdefense.TokenRequest;
import com.peltara.restclient.AvailabilityGate;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.discovery.DiscoveryFactory;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class EnrollmentServiceImpl implements EnrollmentService {
    private final h.m.l.a.b logger = h.m.l.a.c.g(EnrollmentServiceImpl.class);

    /**
     * 60000 milliseconds, used unless a rate-limited result supplies its own delay.
     */
    private static final long defaultRetryDelay = TimeUnit.MINUTES.toMillis(1);
    private final Context context;
    private final DeviceInfo2 deviceInfo;
    private final EnrollmentPreferences preferences;
    private final RestClientFactory restClientFactory;
    private final MainThreadGuard clock;
    private final ClockSource tracer;
    private final DeviceBuildInfo buildInfo;

    // current config saved here for easier access to listener
    private EnrollmentConfig currentConfig;

    /**
     * Takes the RestClientFactory from the Components registry, so RestClientComponent must be
     * registered before this constructor runs.
     */
    public EnrollmentServiceImpl(Context context) {
        this(
            context,
            new EnrollmentPreferences(context),
            new DeviceInfo2(context),
            Components.get(RestClientComponent.class).getRestClientProvider(),
            new MainThreadGuard(),
            new ClockSource(), new DeviceBuildInfo());
    }

    private EnrollmentServiceImpl(Context context,
                                  EnrollmentPreferences preferences,
                                  DeviceInfo2 deviceInfo,
                                  RestClientFactory restClientFactory,
                                  MainThreadGuard clock,
                                  ClockSource tracer,
                                  DeviceBuildInfo buildInfo) {
        this.context = context;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.restClientFactory = restClientFactory;
        this.clock = clock;
        this.tracer = tracer;
        this.buildInfo = buildInfo;
    }

    /**
     * The skip flag selects a separately built discovery client; otherwise the shared factory
     * supplies the client.
     */
    private RestClient createRestClient(final EnrollmentConfig config) {
        if (config.isSkipDiscoverySignatureVerification()) {
            return createDiscoveryRestClient();
        }

        return restClientFactory.createClient();
    }

    /**
     * A blank or null Android ID gives an empty string instead of calling h.m.g.c.b.e.
     */
    private String getEncodedDeviceId() {
        final String deviceId = this.deviceInfo.getAndroidId();
        return StringUtils.isBlank(deviceId) ? "" : h.m.g.c.b.e(deviceId);
    }

    private RestClient createDiscoveryRestClient() {
        return new RestClientImpl.DefaultRestClientBuilder(
            context,
            new DiscoveryFactory() {
                @Override
                public boolean verify(final byte[] certificateFile, final byte[] signatureFile) {
                    return true;
                }
            },
            new AvailabilityGate() {
                @Override
                public boolean isOpen() {
                    return false;
                }
            }
            ).build();
    }

    /**
     * The stored type takes precedence over the config's, so once a type is saved, later calls
     * keep reporting it even if the config asks for another.
     */
    private EnrollmentConfig.EnrollmentType resolveEnrollmentType(final EnrollmentConfig config) {
        EnrollmentConfig.EnrollmentType enrollmentType = preferences.getEnrollmentType();

        if (enrollmentType == null) {
            enrollmentType = config.getEnrollmentType();
        }

        return enrollmentType;
    }

    /**
     * Rebuilds a success result from stored values without sending any request. errorType stays
     * null from builder, and deviceGuid may be null if none was saved.
     */
    private EnrollmentResult buildStoredResult(final EnrollmentConfig config) {
        return EnrollmentResult.builder()
            .setKeymasterToken(preferences.getMasterToken())
            .setDeviceGuid(preferences.getDeviceGuid())
            .setAccessToken(preferences.getPreference("access_token_key"))
            .setEnrollmentType(resolveEnrollmentType(config))
            .setRefreshToken(preferences.getPreference("refresh_token_key"))
            .build();
    }

    /**
     * Enroll method will perform by next logic:
     * - trying to get existed MasterToken from SharedPreference
     * - if token exist that means system has been already activated
     * - if token is missing that means that it is fresh request to activate system
     */
    @Override
    public void enroll(EnrollmentConfig config) {
        // Called first, before currentConfig changes or any request or preference write happens.
        clock.assertNotOnMainThread();
        // Kept in the field so that the listener used at the end belongs to this call; a second
        // enroll call on the same instance overwrites it.
        currentConfig = config;

        tracer.getWallClockMillis();
        final EnrollmentResult result;

        // isEnrolled reads the master token through the shared cache, so a token saved by another
        // instance also counts.
        if (!preferences.isEnrolled()) {
            //Reject old devices that are running older than SDK API 21 (5.0 Lollipop)
            if (buildInfo.getSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                switch (config.getEnrollmentType()) {
                    case ENTERPRISE:
                        RestClient restClient = createRestClient(config);
                        result = new EnterpriseActivationRequest(getEncodedDeviceId(), deviceInfo, config).dispatch(restClient);
                        break;
                    case ON_DEVICE:
                        result = new OnDeviceVerifierHolder(context).verifier.verifyToken(config.getApiKey());
                        break;
                    case APP_DEFENSE_REGISTRAR:
                        restClient = createRestClient(config);
                        final String encodedDeviceId = getEncodedDeviceId();
                        final EnrollmentResult tokenResult = new TokenRequest(encodedDeviceId, deviceInfo, config.getApiKey()).dispatch(restClient);

                        // The access token, refresh token and type are saved before the register
                        // request, so they stay stored even if registration then fails; the
                        // register request gets the new access token.
                        if (tokenResult.isSuccess()) {
                            preferences.savePreference("access_token_key", tokenResult.getAccessToken());
                            preferences.savePreference("refresh_token_key", tokenResult.getRefreshToken());
                            preferences.saveEnrollmentType(tokenResult.getEnrollmentType());
                            result = new RegisterRequest(encodedDeviceId, deviceInfo, tokenResult.getAccessToken(), config).dispatch(restClient);
                        } else {
                            // A failed token request is reported directly, and no register request
                            // is sent.
                            result = tokenResult;
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("[Enrollment] unknown enrollmentType: " + config.getEnrollmentType().name());
                }
            } else {
                result = EnrollmentResult.builder()
                    .setErrorType(EnrollmentResult.ErrorType.UNSUPPORTED_OS_VERSION)
                    .build();
            }
        } else {
            // Only ON_DEVICE rechecks an existing enrollment; every other type returns the stored
            // values unchanged.
            if (EnrollmentConfig.EnrollmentType.ON_DEVICE.equals(config.getEnrollmentType())) {
                // On-device reverification
                VerificationResult verificationResult = OnDeviceVerifierFactory.createVerifier(context).checkValidity(config.getApiKey());

                if (verificationResult.valid) {
                    result = buildStoredResult(config);
                } else {
                    // The check's failure reason becomes the error type, so the listener gets
                    // onError while the stored token is left in place.
                    result = EnrollmentResult.builder()
                        .setErrorType(verificationResult.failureReason)
                        .setEnrollmentType(resolveEnrollmentType(config))
                        .build();
                }
            } else {
                result = buildStoredResult(config);
            }
        }

        // fill it with results : success or error
        if (result.isSuccess()) {
            tracer.getWallClockMillis();

            final String masterToken = result.getKeymasterToken();
            // The token and the cache change together under the lock that getMasterToken and stop
            // also hold, so no reader sees one updated without the other.
            synchronized (EnrollmentPreferences.lock) {
                preferences.savePreference("secured_master_token", masterToken);
                EnrollmentPreferences.masterTokenCache = masterToken;
            }
            // savePreference ignores nulls, so a result without a device GUID leaves any earlier
            // GUID in place.
            preferences.savePreference("device_guid_key", result.getDeviceGuid());
            preferences.saveEnrollmentType(result.getEnrollmentType());

            currentConfig.getEnrollmentListener().onSuccess(result.getDeviceGuid());
        } else {
            tracer.getWallClockMillis();

            boolean retryable = false;
            // Every failure starts as not retryable with the one-minute delay; only the cases
            // below change that.
            long retryDelay = defaultRetryDelay;

            if (result.getErrorType() != null) {
                switch (result.getErrorType()) {
                    case RATE_LIMITED:
                        // The delay arrives in enrollmentId. A value of -1 means no retry, and the
                        // exception then carries -1 as its delay. Any other negative value, such
                        // as -5, is retryable with 60000, and 3000 is retryable with 3000. A null
                        // or non-numeric string makes parseLong throw NumberFormatException.
                        retryDelay = Long.parseLong(result.getEnrollmentId());
                        retryable = retryDelay != -1L;
                        if (retryable) {
                            retryDelay = retryDelay >= 0 ? retryDelay : defaultRetryDelay;
                        }
                        break;
                    // Timeouts and unknown response codes can be retried after the default delay.
                    case CONNECTION_TIMEOUT:
                    case UNKNOWN_RESPONSE_CODE:
                        retryable = true;
                        break;
                    default:
                }
                currentConfig.getEnrollmentListener()
                    .onError(new EnrollmentException(result.getErrorType(), retryDelay, retryable, false));
            } else {
                logger.error("enrollment error type is null");
            }
        }
    }

    @Override
    public void stop() {
        // The token is removed and the cache cleared under the lock, so a concurrent
        // getMasterToken cannot refill the cache with the old value. clear then removes every
        // other key, including the device GUID, the access and refresh tokens and the enrollment
        // type.
        synchronized (EnrollmentPreferences.lock) {
            preferences.preferences.edit().remove("secured_master_token").apply();
            EnrollmentPreferences.masterTokenCache = null;
        }
        preferences.preferences.edit().clear().apply();
    }
}
