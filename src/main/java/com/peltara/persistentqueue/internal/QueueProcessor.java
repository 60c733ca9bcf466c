/*
 * Scheduled per queue, sends that queue's stored requests in order, oldest first as returned by
 * getFirstRequest, and removes each one once it has a final outcome. A missing response or a 5xx
 * status keeps the head request, saves its attempt count and reschedules the job with a delay that
 * doubles per attempt, so later requests wait behind it. Requests that cannot be deserialized or
 * that get a non-2xx status below 500 are deleted and reported as drops. Each run handles at most
 * ten requests and then schedules an immediate follow-up run.
 */
package com.peltara.persistentqueue.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.internal.TaskInfoBuildWrapper;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.commonplatform.Components;
import com.peltara.persistentqueue.internal.codec.RequestSerializer;
import com.peltara.persistentqueue.internal.codec.gson.GsonRequestSerializer;
import com.peltara.persistentqueue.internal.registry.RequestDispatcher;
import com.peltara.persistentqueue.internal.storage.PersistedRequestStore;
import com.peltara.persistentqueue.internal.entry.PersistentRequest;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.loadshed.LoadShedException;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * A {@code TaskExecutor} that sends the queued requests of a single queue. When sending fails, it reschedules
 * itself with a delay that grows with the number of attempts.
 */
public class QueueProcessor implements TaskExecutor {

    private static final b LOG              = c.g(QueueProcessor.class);
    /**
     * Delay for the first retry; each further attempt doubles it.
     */
    private static final long baseBackoffMillis   = TimeUnit.SECONDS.toMillis(15);
    private static final long minBackoffMillis    = TimeUnit.MINUTES.toMillis(1);
    /* Window between the minimum and the maximum latency of a scheduled run */
    private static final long   latencyWindowMillis = TimeUnit.SECONDS.toMillis(10);
    /**
     * Upper bound on the minimum latency of a retry job, however many attempts have failed.
     */
    private static final long maxLatencyMillis = TimeUnit.MINUTES.toMillis(10);

    private final RestClientFactory restClient;
    private final PersistedRequestStore store;
    private final RequestSerializer serializer;
    private final ConnectivityHelper      networkChecker;
    private final EventListener           analytics;
    private final TaskInfoBuildWrapper taskInfoBuilder;
    private final Stats stats;

    private final TaskSchedulerAccessor schedulerAccessor;
    private final QueueConfig queueState;

    public QueueProcessor(final Context context) {
        this(
                Components.get(RestClientComponent.class).getRestClientProvider(),
                Components.get(AcronComponent.class).taskSchedulerAccessor(),
                new PersistedRequestStore(context, new GsonRequestSerializer(new Gson())),
                new GsonRequestSerializer(new Gson()),
                new ConnectivityHelper(context),
                Components.get(AnalyticsService.class).getListener(),
                new TaskInfoBuildWrapper(),
                Components.get(AnalyticsService.class).stats(),
                new RequestDispatcher(),
                new QueueConfig(Components.get(PlatformServices.class).getBuildFlags())
                );
    }

    private QueueProcessor(final RestClientFactory restClient,
                           final TaskSchedulerAccessor schedulerAccessor,
                           final PersistedRequestStore store,
                           final RequestSerializer serializer,
                           final ConnectivityHelper checker,
                           final EventListener analytics,
                           final TaskInfoBuildWrapper taskInfoBuilder,
                           final Stats stats,
                           final RequestDispatcher dispatcher,
                           final QueueConfig queueState) {
        this.restClient = restClient;
        this.schedulerAccessor = schedulerAccessor;
        this.store = store;
        this.serializer = serializer;
        this.networkChecker = checker;
        this.analytics = analytics;
        this.taskInfoBuilder = taskInfoBuilder;
        this.stats = stats;
        this.queueState = queueState;
    }

    /**
     * Turns the two expected send failures into null, which onRunTask treats the same as a 5xx
     * response; other exceptions propagate out of the run.
     */
    private static LookoutRestResponse dispatch(RestClient client, LookoutRestRequest entry, String queueName) {

        try {
           return client.executeDefault(entry);
        } catch (LookoutRestException | LoadShedException e) {
            LOG.warn(
                    "[persistent-queue] Unable to dispatch Request [" + queueName + "]: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Key strings put into the drop event; changing a value changes the reported field name.
     */
    enum AnalyticsKey {
        FAILURE_CODE("failureCode"),
        QUEUE("queue"),
        QUEUE_SIZE("queueSize"),
        REASON("reason"),
        REQUEST_ID("requestId"),
        REQUEST_ATTEMPTS("requestAttempts"),
        REQUEST_SIZE("requestSize"),
        SERVICE_NAME("serviceName");

        final String value;

        AnalyticsKey(final String value) {
            this.value = value;
        }
    }

    /**
     * reportDrop sends name() as the reason, so renaming a constant changes the reported value.
     */
    enum DropReason {
        reasonSuccess,

        reasonUnableToSerialize,
        reasonNonRetryableFailureCode,
        reasonFailureMilestone
    }

    /**
     * failureCode is only added for reasonNonRetryableFailureCode; other callers pass 0 or a 5xx
     * code that is ignored unless the reason is reasonFailureMilestone, where it is also not
     * added.
     */
    private void reportDrop(String queueName, DropReason reason, PersistentRequest entry, String serviceName, int failureCode) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.eventBuilder();

        builder.setVerbose(AnalyticsEvent.Verbosity.LOW);
        builder.setName("PersistentQueueSenderDrops");

        builder.putString(QueueProcessor.AnalyticsKey.QUEUE.value, queueName);
        // Called after handleResult has removed the entry, so the size no longer includes it.
        builder.putLong(QueueProcessor.AnalyticsKey.QUEUE_SIZE.value, store.getRequestCount());
        builder.putString(QueueProcessor.AnalyticsKey.REASON.value, reason.name());
        builder.putInteger(QueueProcessor.AnalyticsKey.REQUEST_ID.value, entry.getRequestId());
        builder.putLong(QueueProcessor.AnalyticsKey.REQUEST_ATTEMPTS.value, (long)entry.getNumberOfAttempts());
        builder.putLong(QueueProcessor.AnalyticsKey.REQUEST_SIZE.value, entry.request.length());
        builder.putString(AnalyticsKey.SERVICE_NAME.value, serviceName);

        if (reason == DropReason.reasonNonRetryableFailureCode) {
            builder.putString(AnalyticsKey.FAILURE_CODE.value, String.valueOf(failureCode));
        }

        analytics.onEvent(builder.create());
    }

    /**
     * Removes the entry and counts a dequeue for every outcome, then reports a drop only for
     * failures. Callers pass either a null request, or a non-null request with a status below 500.
     */
    private void handleResult(final String queueName,
                              final PersistentRequest entry,
                              final LookoutRestRequest request,
                              final LookoutRestResponse response) {
        store.removeRequest(entry);
        stats.increment("persistent.queue." + queueName + ".dequeue");
        DropReason reason;

        if (request == null) {
            reason = DropReason.reasonUnableToSerialize;
        } else if (isFailureStatus(response.getStatusCode())) {
            reason = DropReason.reasonNonRetryableFailureCode;
        }else {
            entry.getRequestId();
            return;
        }

        LOG.warn("[persistent-queue] deleting persistent request id={} for queue={}, with error={}", entry.getRequestId(), queueName, reason);
        reportDrop(queueName, reason, entry,
                request != null && request.getServiceName() != null ? request.getServiceName() : "null",
                response != null ? response.getStatusCode() : 0) ;

    }

    /**
     * Returns true for status codes outside the 2xx range.
     *
     * @param statusCode
     * @return
     */
    private static boolean isFailureStatus(final int statusCode) {
        // Example: 199 and 300 are failures, 200 through 299 are not.
        return (statusCode < 200) || ((statusCode >= 300));
    }

    /**
     * Synchronized so concurrent calls from the starter task, enqueue and this processor build and
     * schedule one job at a time.
     */
    public final synchronized void scheduleRetry(final String queueName, final int backoffCount) {
        if (!queueState.settings.isRelease() && QueueConfig.enabled) {
            return;
        }

        // The job name depends only on the queue name, so every retry for a queue uses the same
        // name.
        String jobName = "prrq_v2_" + queueName;
        final TaskScheduler scheduler = schedulerAccessor.get();

        RestClient client = restClient.createClient();
        // No job is scheduled here; the next chance is another enqueue or the four-hourly starter
        // task.
        if (!client.isAvailable()) {
            return;
        }

        TaskExtra extra = new TaskExtra();
        extra.putString("queue_name", queueName);

        // Example with base 15 s: count 1 gives 15 s, 2 gives 30 s, 3 gives 60 s, 6 gives 480 s, 7
        // gives 960 s. For very large counts the double becomes infinite and the cast yields
        // Long.MAX_VALUE.
        long backoffDelay = backoffCount <= 0 ? 0 : (long) Math.scalb(baseBackoffMillis, backoffCount - 1);
        // From count 7 on the cap applies, so the job waits between 10 min and 10 min 10 s.
        long latency = Math.min(backoffDelay, maxLatencyMillis);

        TaskInfo queueProcessor = taskInfoBuilder
                .build(new TaskInfo.Builder(jobName, QueueProcessorFactory.class)
                        .setMinLatency(latency)
                        .setMaxLatency(latency + latencyWindowMillis)
                        .setBackoffCriteria(minBackoffMillis, 1)
                        .setRequiredNetworkType(1)
                        .setExtras(extra));

        queueProcessor.getMinLatencyMillis();
        scheduler.schedule(queueProcessor);
    }

    /**
     * Counts successfully handled requests per run, not send attempts of one request.
     */
    private static final int maxAttempts = 10;

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {

        final String queueName = executionParams.getExtras().getString("queue_name");
        // The queue name comes only from the extra set in scheduleRetry; without it the job cannot
        // find its requests, so it is removed and not retried.
        if (StringUtils.isEmpty(queueName)) {
            LOG.error("[persistent-queue] QueueProcessor received empty queue name");
            return ExecutionResult.RESULT_FAILURE_REMOVE_AND_NO_RETRY;
        }

        // Leaves the queue untouched and leaves any retry to the scheduler's handling of
        // RESULT_FAILURE.
        if (!networkChecker.isConnected()) {
            return ExecutionResult.RESULT_FAILURE;
        }

        RestClient client = restClient.createClient();
        int counter = 0;
        // Re-read from the store after each removal, so the loop always works on the current head.
        PersistentRequest entry = store.getFirstRequest(queueName);

        while (entry != null) {
            entry.getRequestId();

            LookoutRestRequest request = null;

            try {
                final String serializedRequest = entry.request;
                request = serializer.deserialize(serializedRequest);
            } catch (RequestSerializer.SerializationException ex) {
                // Deletes the unreadable entry so it cannot block the queue; this does not count
                // toward the per-run limit.
                handleResult(queueName, entry, null, null);
                entry = store.getFirstRequest(queueName);
                continue;
            }

            LookoutRestResponse result = dispatch(client, request, queueName);
            // Counted for every send, successful or not, before the status is checked.
            entry.incrementAttempts();

            /* No response or a server error: keep the request and retry later */
            if (result == null || result.getStatusCode() >= 500) {
                // Reports at attempts 100, 200 and so on, without deleting the request.
                if (entry.getNumberOfAttempts() % 100 == 0) {
                    reportDrop(queueName, DropReason.reasonFailureMilestone, entry, request.getServiceName() != null ? request.getServiceName() : "null", result != null ? result.getStatusCode() : 0);
                }
                LOG.warn("[persistent-queue] Unable to dispatch request id={}, backoffCount={} for queue={}, will retry",
                        entry.getRequestId(),
                        entry.getNumberOfAttempts(),
                        queueName);
                // Saves the incremented count with the stored entry so the next run's backoff
                // continues from it.
                store.updateAttempts(entry);
                // The attempt count is the backoff count, so the delay grows with each failed send
                // of this same request.
                scheduleRetry(queueName, entry.getNumberOfAttempts());
                break;
            }
            // Statuses below 500 are final: 2xx is removed silently, others are removed and
            // reported.
            handleResult(queueName, entry, request, result);

            // Passes the request and response to the RequestSender registered for this queue
            // through PersistentQueue.addListener.
            RequestDispatcher.dispatch(queueName, request, result);

            // Limit the number of requests sent per run
            counter++;
            // After ten requests the run stops and a backoff count of 0 schedules an immediate
            // follow-up run for the rest of the queue.
            if (counter >= maxAttempts) {
                scheduleRetry(queueName, 0);
                break;
            }

            entry = store.getFirstRequest(queueName);
        }

        return ExecutionResult.RESULT_SUCCESS;
    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        return null;
    }

    /**
     * Named in the TaskInfo built by scheduleRetry; the scheduler uses it to create a new
     * processor for each run.
     */
    public static class QueueProcessorFactory implements TaskExecutorFactory {
        @Override
        public TaskExecutor createTaskExecutor(final Context context) {
            return new QueueProcessor(context);
        }
    }
}
