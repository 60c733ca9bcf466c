package com.peltara.policymanager.download;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.commonplatform.Components;
import com.peltara.commonsecurity.SecurityComponent;
import com.peltara.commonsecurity.config.SecurityConfig;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.policymanager.PolicyUpdateResult;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RetryPolicy;
import com.peltara.restclient.loadshed.LoadShedException;

import shared.common.logging.api.Logger2;
import shared.common.logging.api.LoggerFactory;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Downloads and installs Policy.FLX updates from the server.
 */
public class PolicyDownloader {

    private static final Logger2 LOG = LoggerFactory.getLogger(PolicyDownloader.class);
    /**
     * 1 day = 86,400,000 ms. It limits both server lookups of the latest version and repeat
     * downloads of the same version.
     */
    private static final long CHECK_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1);

    private final ConnectivityHelper networkInfo;
    private final PolicyLoader policyInstaller;
    private final PolicyTimestampStore policyFilter;
    private final RestClientFactory restClient;
    private final SecurityConfig entitlement;
    private final EventListener analyticsTracker;
    private final ClockSource clock;
    private final SharedPreferences preferences;
    private final String serviceName;

    public PolicyDownloader(@NonNull Context context) {

        this(new ConnectivityHelper(context),
                PolicyLoader.getInstance(),
                Components.get(PolicyComponent.class).getTimestampStore(),
                Components.get(RestClientComponent.class).getRestClientProvider(),
                Components.get(SecurityComponent.class).getConfig(),
                context.getSharedPreferences("PolicyDownloader", Context.MODE_PRIVATE),
                Components.get(AnalyticsService.class).getListener(),
                new ClockSource(),
                Components.get(PolicyComponent.class).getVersion(), new PolicyTracker());
    }

    private PolicyDownloader(@NonNull ConnectivityHelper connectivityHelper,
                             @NonNull PolicyLoader policyInstaller,
                             @NonNull PolicyTimestampStore policyFilter,
                             @NonNull RestClientFactory restClient,
                             @NonNull SecurityConfig platformConfig,
                             @NonNull SharedPreferences preferences,
                             @NonNull EventListener eventListener,
                             @NonNull ClockSource clock,
                             @NonNull String serviceName,
                             @NonNull PolicyTracker tracker) {
        this.networkInfo = connectivityHelper;
        this.policyInstaller = policyInstaller;
        this.policyFilter = policyFilter;
        this.restClient = restClient;
        this.entitlement = platformConfig;
        this.preferences = preferences;
        this.analyticsTracker = eventListener;
        this.clock = clock;
        this.serviceName = serviceName;
    }

    /**
     * Each failure here sends its own analytics event before throwing IOException. The catch in
     * download then sends a second event with failureCodeOther.
     */
    private LookoutRestResponse requestPolicy(String taskTag, long currentVersion, String path)
            throws IOException {
        new StringBuilder("[policy-manager] path= ").append(path).append(" ,mPolicyDownloaderOtaServiceName= ")
                .append(serviceName);
        LookoutRestRequest.Builder builder = new LookoutRestRequest.ServiceBuilder(serviceName);
        builder.path(path);
        builder.retryPolicy(new RetryPolicy());
        LookoutRestRequest request = builder.build();

        LookoutRestResponse response;

        try {
            response = restClient.createClient().executeDefault(request);
            if (response == null) {
                LOG.error("[policy-manager] response was null");
                recordAttempt(taskTag, currentVersion, FailureCode.failureCodeNullResponse,
                        String.format(Locale.ENGLISH, "path: %s", path));
                throw new IOException("Policy download response was null");
            }
        } catch (LookoutRestException e) {
            LOG.error("[policy-manager] Unable to perform policy download request due to LookoutRestException", e);
            recordRestFailure(taskTag, currentVersion, path, FailureCode.failureCodeLookoutRestException, e);
            throw new IOException("Unable to perform policy download request", e);
        } catch (LoadShedException e) {
            LOG.error("[policy-manager] Unable to perform policy download request due to RateLimitException", e);
            String.format(Locale.ENGLISH, "path: %s, exception: %s", path, e.getMessage());
            recordRestFailure(taskTag, currentVersion, path, FailureCode.failureCodeRateLimitException,
                    e);
            throw new IOException("Server rejected policy download request due to rate limiting or load shedding", e);
        }

        int status = response.getStatusCode();
        // A 304 passes through like a 200, and the caller reads the body either way.
        if (status != 200 && status != 304) {
            recordAttempt(taskTag, currentVersion, FailureCode.failureCodeErrorResponse,
                    String.format(Locale.ENGLISH, "path: %s, status: %d", path, status));
            throw new IOException("[policy-manager] Policy download response returned unexpected status code: " + status);
        }

        return response;
    }

    /**
     * Executes download attempt.
     * At a high level the process is as follow:
     * 1. Obtain current, desired and latest version (current and desired come locally from the installer
     * and entitlement respectively, latest is fetched from the server at most once per check interval).
     * 2. In case a desired value is available, it overrides the latest version value
     * 3. If the latest version is not newer than the current one, the download is skipped.
     *
     * @return result of operation.
     */
    final ExecutionResult download(String taskTag) {
        // filtered?
        if (!entitlement.isDownloadEnabled() || !policyFilter.requestSchedule(wasSuccessfullyDownloaded())) {
            // The current version has not been read yet, so the event reports 0. Returning success
            // tells the scheduler this skipped run is not a failure.
            recordAttempt(taskTag, 0, FailureCode.failureCodeSkipped, null);
            return ExecutionResult.RESULT_SUCCESS;
        }
        // connected?
        if (!networkInfo.isConnected()) {
            recordAttempt(taskTag, 0, FailureCode.failureCodeNoNetwork, null);
            return ExecutionResult.RESULT_FAILURE;
        }


        long currentVersion;
        try {
            // A timestamp of 0 means no policy is loaded yet. Load once, then read the timestamp
            // again. Any exception is treated the same as 0.
            if (policyInstaller.getPolicyTimestamp() == 0) {
                policyInstaller.ensurePolicyLoaded();
            }
            currentVersion = policyInstaller.getPolicyTimestamp();

        } catch (Exception e) {
            LOG.error("[policy-manager] Obtaining current version failed ", e);
            currentVersion = 0L;
        }

        // This is only reported; the attempt goes on. With a current version of 0, any nonzero
        // latest version is requested.
        if (currentVersion == 0) {
            recordAttempt(taskTag, currentVersion, FailureCode.failureCodeNullCurrentVersion, null);
        }

        try {
            long latestVersion;

            // Look at the time deltas and decide whether it is time for for us to go out to the server again
            // or re-use our last known latest version value
            long timeElapsedSinceLastCheck = clock.getWallClockMillis() - getLastVersionCheckTime();
            // With no stored check time, the stored value is 0, so the elapsed time is the whole
            // wall clock and the server is asked. If the clock moves backwards, the elapsed time
            // goes negative and the cached value is reused. Example: last check 23 h ago, so the
            // cache is used; 25 h ago, so the server is asked.
            if (timeElapsedSinceLastCheck < CHECK_INTERVAL_MILLIS) {
                latestVersion = getLastLatestVersion();
            } else {
                LookoutRestResponse response = requestPolicy(taskTag, currentVersion, "latestVersion");
                String data = new String(response.getBody());
                // The body must be JSON with a numeric "latest". If that key is missing, the
                // exception is caught below as failureCodeOther.
                latestVersion = new JSONObject(data).getLong("latest");
                // Update our preferences store that we reached out the server and also
                // cache the value for the latestVersion we received from the server
                long currentTimeMillis = clock.getWallClockMillis();
                // Both values are stored only after a successful parse, so a failed lookup is
                // retried on the next run.
                preferences.edit().putLong("last_version_check", currentTimeMillis).apply();
                preferences.edit().putLong("last_latest_version", latestVersion).apply();
            }

            // The entitlement's desired version wins without any comparison to the current
            // version, so an older or equal version is still requested.
            if (entitlement.hasDesiredVersion()) {
                latestVersion = entitlement.getDesiredVersion();
            } else if (currentVersion >= latestVersion) {
                // 0 marks "nothing newer". Below, it leads to no download.
                latestVersion = 0L;
            }

            entitlement.getDesiredVersion();

            // If latest version has not changed and the time delta is not above the threshold we 'skip' downloading
            if (latestVersion == getLastLatestVersion() &&
                    clock.getWallClockMillis() - getLastDownloadedTime() < CHECK_INTERVAL_MILLIS) {
                String description = String.format(Locale.ENGLISH, "skip-downloaded, version: %d", latestVersion);
                recordAttempt(taskTag, currentVersion, FailureCode.failureCodeSkipDownload, description);
                PolicyUpdateResult result = PolicyUpdateResult.UP_TO_DATE;
                PolicyTracker.drainPending();
            } else {
                if (latestVersion != 0) {
                    LookoutRestResponse response = requestPolicy(taskTag, currentVersion, String.valueOf(latestVersion));
                    byte[] body = response.getBody();
                    // With no header of this exact name, the length is not checked. A non-numeric
                    // value throws NumberFormatException, which is caught below as
                    // failureCodeOther.
                    String contentLengthStr = (String) response.getHeaders().get("Content-Length");
                    if (contentLengthStr != null) {
                        long contentLength = Long.parseLong(contentLengthStr);
                        // Example: header 2048, body 1500, so the download is rejected as
                        // truncated before anything is stored.
                        if (contentLength != body.length) {
                            LOG.error("[policy-manager] Content-Length ({}) does not match response body length ({})",
                                    contentLength, body.length);
                            String description = String.format(Locale.ENGLISH,
                                    "response-length: %d, header-length: %d, version: %d",
                                    body.length, contentLength, latestVersion);
                            recordAttempt(taskTag, currentVersion, FailureCode.failureCodeTruncated, description);
                            throw new IOException("Downloaded policy file is truncated");
                        }
                    }
                    // Cache the current timestamp to prevent multiple download for the same policy version
                    long currentTimeMillis = clock.getWallClockMillis();
                    // These are written before installing. A failed install still blocks
                    // re-downloading the same version until the interval passes. The "success"
                    // flag also feeds policyFilter.shouldUpdate on later runs.
                    preferences.edit().putLong("last_downloaded_time", currentTimeMillis).apply();
                    // Indicate, we have successfully downloaded the latest at least once
                    preferences.edit().putBoolean("success", true).apply();
                    // Installation failure is reported but does not make the task fail. Only
                    // exceptions lead to RESULT_FAILURE.
                    if (policyInstaller.installPolicy(body, "Policy.FLX")) {
                        String description = String.format(Locale.ENGLISH, "downloaded-and-installed, version: %d",
                                latestVersion);
                        recordAttempt(taskTag, currentVersion, FailureCode.failureCodeNone, description);
                        new StringBuilder("[policy-manager] OTA policy version ").append(latestVersion)
                                .append(" installed successfully.");
                    } else {
                        String description = String.format(Locale.ENGLISH, "downloaded, version: %d", latestVersion);
                        recordAttempt(taskTag, currentVersion, FailureCode.failureCodeInstallFailed, description);
                        LOG.error("[policy-manager] OTA policy version " + latestVersion + " failed to " +
                                "install.");
                        PolicyUpdateResult result = PolicyUpdateResult.FAILED;
                        PolicyTracker.drainPending();
                    }

                } else {
                    PolicyUpdateResult result = PolicyUpdateResult.UP_TO_DATE;
                    PolicyTracker.drainPending();
                }
            }
        } catch (Exception e) {
            LOG.error("[policy-manager] Failed to download OTA", e);
            recordAttempt(taskTag, currentVersion, FailureCode.failureCodeOther, e.getMessage());
            PolicyUpdateResult result = PolicyUpdateResult.FAILED_WILL_RETRY;
            PolicyTracker.drainPending();
            return ExecutionResult.RESULT_FAILURE;
        }

        // the attempt finished without an exception, so return success
        return ExecutionResult.RESULT_SUCCESS;
    }

    /**
     * Reports an attempt with no exception attached.
     */
    private void recordAttempt(@NonNull String taskTag,
                               long currentVersion,
                               @NonNull FailureCode failureCode,
                               @Nullable String description) {
        sendAttemptEvent(taskTag, currentVersion, failureCode, description, null);
    }

    /**
     * Builds one "PolicyDownloadAttempts" event. It reads the stored preferences, desired version
     * and network state at send time, so it reflects any writes made earlier in the same attempt.
     */
    private void sendAttemptEvent(@NonNull String taskTag,
                                  long currentVersion,
                                  @NonNull FailureCode failureCode,
                                  @Nullable String description,
                                  @Nullable Exception e) {
        AnalyticsEvent.Builder analyticsEvent = AnalyticsEvent.builder();
        analyticsEvent.setType(AnalyticsEvent.EventType.EVENT);
        analyticsEvent.setName("PolicyDownloadAttempts");
        analyticsEvent.putString(DownloadEventKey.TASK_TAG.key, taskTag);
        analyticsEvent.putLong(DownloadEventKey.CURRENT_VERSION.key, currentVersion);
        analyticsEvent.putLong(DownloadEventKey.LAST_LATEST_VERSION.key, getLastLatestVersion());
        analyticsEvent.putLong(DownloadEventKey.DESIRED_VERSION.key, entitlement.getDesiredVersion());
        analyticsEvent.putLong(DownloadEventKey.LAST_VERSION_CHECK_TIME.key, getLastVersionCheckTime());
        analyticsEvent.putLong(DownloadEventKey.LAST_DOWNLOADED_TIME.key, getLastDownloadedTime());
        analyticsEvent.putBoolean(DownloadEventKey.SUCCESSFULLY_DOWNLOADED.key, wasSuccessfullyDownloaded());
        analyticsEvent.putString(DownloadEventKey.FAILURE_CODE.key, failureCode.name());
        analyticsEvent.putBoolean(DownloadEventKey.NETWORK_METERED.key, networkInfo.isMetered());
        analyticsEvent.putString(DownloadEventKey.DATA_SAVER_MODE.key, networkInfo.getBackgroundDataStatus());
        analyticsEvent.putString(DownloadEventKey.ALL_NETWORKS_TYPES.key,
                StringUtils.join(networkInfo.getConnectedTypeNames(), ","));
        if (description != null) {
            analyticsEvent.putString(DownloadEventKey.DESCRIPTION.key, description);
        }
        if (e != null) {
            Throwable cause = e.getCause();
            if (cause != null) {
                // The format is "message/ClassName" of the cause. It is added only when the
                // exception has a cause.
                analyticsEvent.putString(DownloadEventKey.EXCEPTION_CAUSE.key, cause.getMessage() + "/" + cause.getClass().getSimpleName());
            }
            analyticsEvent.putString(DownloadEventKey.EXCEPTION_TYPE.key, e.getClass().getSimpleName());
        }
        analyticsTracker.onEvent(analyticsEvent.create());
    }

    /**
     * Used for request exceptions. The path and exception message go into the description, and the
     * exception type and cause go into separate fields.
     */
    private void recordRestFailure(@NonNull String taskTag,
                                   long currentVersion,
                                   @NonNull String path,
                                   @NonNull FailureCode failureCode,
                                   @NonNull Exception e) {
        String description = String.format(Locale.ENGLISH, "path: %s, exception: %s", path, e.getMessage());
        sendAttemptEvent(taskTag, currentVersion, failureCode, description, e);
    }

    /**
     * Every stored value defaults to 0 or false, meaning never checked, never downloaded or
     * nothing cached.
     */
    private long getLastVersionCheckTime() {
        return preferences.getLong("last_version_check", 0);
    }

    private long getLastLatestVersion() {
        return preferences.getLong("last_latest_version", 0);
    }

    private long getLastDownloadedTime() {
        return preferences.getLong("last_downloaded_time", 0);
    }

    private boolean wasSuccessfullyDownloaded() {
        return preferences.getBoolean("success", false);
    }

    /**
     * After clearing, the next download asks the server again and passes false to shouldUpdate.
     */
    public final void clearPreferences() {
        preferences.edit().clear().apply();
    }

    /**
     * Sent by name(), so renaming a constant changes the value reported in analytics.
     */
    enum FailureCode {
        failureCodeErrorResponse,
        failureCodeInstallFailed,
        failureCodeNone,
        failureCodeNoNetwork,
        failureCodeNullCurrentVersion,
        failureCodeNullResponse,
        failureCodeOther,
        failureCodeSkipDownload,
        failureCodeSkipped,
        failureCodeTruncated,
        failureCodeLookoutRestException,
        failureCodeRateLimitException
    }

    /**
     * Each key string is the field name in the analytics event. Changing one changes the reported
     * field.
     */
    enum DownloadEventKey {
        ALL_NETWORKS_TYPES("allNetworksTypes"),
        CURRENT_VERSION("currentVersion"),
        DATA_SAVER_MODE("dataSaverMode"),
        DESCRIPTION("description"),
        DESIRED_VERSION("desiredVersion"),
        FAILURE_CODE("failureCode"),
        LAST_DOWNLOADED_TIME("lastDownloadedTime"),
        LAST_LATEST_VERSION("lastLatestVersion"),
        LAST_VERSION_CHECK_TIME("lastVersionCheckTime"),
        NETWORK_METERED("networkMetered"),
        SUCCESSFULLY_DOWNLOADED("successfullyDownloaded"),
        TASK_TAG("taskTag"),
        EXCEPTION_TYPE("exceptionType"),
        EXCEPTION_CAUSE("exceptionCause");

        final String key;

        DownloadEventKey(String key) {
            this.key = key;
        }
    }
}
