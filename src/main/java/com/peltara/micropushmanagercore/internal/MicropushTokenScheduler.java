/*
 * Runs the push token registration task. It asks the token provider for the current token. When
 * that token is flagged as changed, it sends two registration requests carrying the token and a
 * stored GUID. It then reports the combined outcome through the callback and as the task result. A
 * missing, blank or unchanged token is reported to the callback as an error but returned as
 * success. OneShotTokenScheduler queues the task, passing the nested factory class and reading the
 * delay constants and the version and scheduler fields.
 */
package com.peltara.micropushmanagercore.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.micropushmanagercore.MicropushResult;
import com.peltara.micropushmanagercore.PushToken;
import com.peltara.micropushmanagercore.TokenException;
import com.peltara.micropushmanagercore.internal.injection.MicroPushProvider;
import com.peltara.micropushmanagercore.internal.pushtokens.PushTokenRequestSource;
import com.peltara.micropushmanagercore.internal.pushtokens.PushTokenRequests;

import java.util.concurrent.TimeUnit;

public class MicropushTokenScheduler implements TaskExecutor {
    private static final h.m.l.a.b log = h.m.l.a.c.g(MicropushTokenScheduler.class);
    /**
     * Both delays are read by OneShotTokenScheduler: the minute is the backoff given to the task
     * builder, and the ten seconds is the maximum latency.
     */
    static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
    static final long TEN_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(10);
    private final Stats analytics;
    /**
     * Package-private, like schedulerAccessor, so OneShotTokenScheduler can use them when it
     * builds and submits the task.
     */
    final VersionChecks connectivity;
    private final TokenRegistrationClient registrationClient;
    final TaskSchedulerAccessor schedulerAccessor;

    /**
     * Builds an executor with the same wiring as the Context constructor; this class is what
     * OneShotTokenScheduler hands to TaskInfo.Builder.
     */
    public static class MicropushTokenSchedulerFactory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            return new MicropushTokenScheduler(new VersionChecks(), new TokenRegistrationClient(context), Components.get(AnalyticsService.class).stats(), Components.get(AcronComponent.class).taskSchedulerAccessor());
        }
    }

    public MicropushTokenScheduler(Context context) {
        this(new VersionChecks(), new TokenRegistrationClient(context), Components.get(AnalyticsService.class).stats(), Components.get(AcronComponent.class).taskSchedulerAccessor());
    }

    public MicropushTokenScheduler(VersionChecks connectivity, TokenRegistrationClient registrationClient, Stats analytics, TaskSchedulerAccessor schedulerAccessor) {
        this.connectivity = connectivity;
        this.registrationClient = registrationClient;
        this.analytics = analytics;
        this.schedulerAccessor = schedulerAccessor;
    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams params) {
        this.analytics.increment("fcm.task.execute");
        TokenRegistrationClient client = this.registrationClient;
        PushToken pushToken = client.tokenProvider.getToken();
        ExecutionResult result = null;
        // The checks run left to right, so getTokenValue is never called on a null token; a
        // whitespace-only value also counts as missing because it is trimmed first.
        if (pushToken == null || pushToken.getTokenValue() == null || pushToken.getTokenValue().trim().equals("")) {
            TokenRegistrationClient.log.warn("{} MicropushTokenManager provided null token", TokenRegistrationClient.tag);
            client.analytics.increment("fcm.send.token.null");
            client.callback.onError(new TokenException(MicropushResult.PushErrorType.BAD_TOKEN_FORMAT));
            // Success is returned despite the error callback, so this outcome does not reach the
            // scheduler as a failed run.
            return ExecutionResult.RESULT_SUCCESS;
        } else if (pushToken.isChanged()) {
            boolean bothSucceeded;
            boolean canRetry;
            String fcmTokenValue = pushToken.getTokenValue();
            MicroPushProvider microPushProvider = client.tokenStore;
            // Generate and store a GUID when none is stored yet
            String guid = microPushProvider.microPush.getToken();
            if (guid == null || guid.isEmpty()) {
                guid = h.m.g.c.b.l();
                microPushProvider.microPush.setToken(guid);
            }
            PushTokenRequestSource requestSource = new PushTokenRequests(fcmTokenValue, guid);
            // The second request is sent even when the first fails, and a request that gets no
            // response comes back as status 500.
            MicropushResult fcmResult2 = client.send(requestSource.fcmRequest());
            MicropushResult smsResult = client.send(requestSource.smsRequest());
            // Success needs both statuses in 2xx, while a single 5xx makes a failure retryable:
            // fcm 200 with sms 503 gives RESULT_FAILURE, and fcm 200 with sms 400 gives
            // RESULT_FAILURE_REMOVE_AND_NO_RETRY.
            if (!fcmResult2.wasSuccessful() || !smsResult.wasSuccessful()) {
                bothSucceeded = false;
            } else {
                bothSucceeded = true;
            }
            if (fcmResult2.canRetry() || smsResult.canRetry()) {
                fcmResult2.wasSuccessful();
                fcmResult2.wasSuccessful();
                canRetry = true;
            } else {
                fcmResult2.wasSuccessful();
                fcmResult2.wasSuccessful();
                canRetry = false;
            }
            if (bothSucceeded) {
                client.analytics.increment("fcm.send.token.success");
                result = ExecutionResult.RESULT_SUCCESS;
            } else {
                client.analytics.increment("fcm.send.token.failure");
                result = canRetry ? ExecutionResult.RESULT_FAILURE : ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY;
            }
            // Only success and the non-retryable failure call back; a retryable RESULT_FAILURE
            // leaves the callback silent and is only returned to the scheduler.
            if (result == ExecutionResult.RESULT_SUCCESS) {
                client.callback.onSuccess(pushToken.getTokenValue());
            } else if (result == ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY) {
                client.callback.onError(new TokenException(MicropushResult.PushErrorType.PUSH_SERVICE_UNAVAILABLE));
            }
            return result;
        } else {
            // An unchanged token ends with TOKEN_ALREADY_REGISTERED and a success result, and no
            // request is sent.
            TokenRegistrationClient.log.error("{} Push token has not changed, we should not reach here.", TokenRegistrationClient.tag);
            client.analytics.increment("fcm.send.token.notChanged");
            client.callback.onError(new TokenException(MicropushResult.PushErrorType.TOKEN_ALREADY_REGISTERED));
            return ExecutionResult.RESULT_SUCCESS;
        }
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
        return null;
    }
}
