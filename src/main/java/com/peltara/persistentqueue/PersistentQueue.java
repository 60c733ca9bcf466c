package com.peltara.persistentqueue;

import android.content.Context;

import com.google.gson.Gson;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.util.MainThreadGuard;
import com.peltara.commonplatform.Components;
import com.peltara.persistentqueue.internal.QueueProcessingScheduler;
import com.peltara.persistentqueue.internal.codec.RequestSerializer;
import com.peltara.persistentqueue.internal.codec.gson.GsonRequestSerializer;
import com.peltara.persistentqueue.internal.registry.RequestDispatcher;
import com.peltara.persistentqueue.internal.storage.PersistedRequestStore;
import com.peltara.persistentqueue.internal.entry.PersistentRequest;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * Persistent queue for outbound {@link LookoutRestRequest}
 *<p>
 * Persistent queues are identified by queue name.
 *
 */
public class PersistentQueue {
    /**
     * Field names differ from their types: timer is the MainThreadGuard, analytics is the Stats
     * and stats is the RequestDispatcher.
     */
    private final RequestSerializer       serializer;
    private final PersistedRequestStore   store;
    private final QueueProcessingScheduler scheduler;
    private final MainThreadGuard         timer;
    private final Stats analytics;
    private final RequestDispatcher stats;
    private final String queueName;

    public PersistentQueue(final Context context, final String queueName) {
        // The serializer and the store each get their own GsonRequestSerializer instance.
        this(queueName,
                new GsonRequestSerializer(new Gson()),
                new PersistedRequestStore(context, new GsonRequestSerializer(new Gson())),
                new QueueProcessingScheduler(context),
                new MainThreadGuard(),
                Components.get(AnalyticsService.class).stats(),
                new RequestDispatcher());
    }

    private PersistentQueue(final String queueName,
                           final RequestSerializer serializer,
                           final PersistedRequestStore store,
                           final QueueProcessingScheduler scheduler,
                           final MainThreadGuard timer,
                           final Stats analytics,
                           final RequestDispatcher stats) {
        this.queueName = queueName;
        this.serializer = serializer;
        this.store = store;
        this.scheduler = scheduler;
        this.timer = timer;
        this.analytics = analytics;
        this.stats = stats;
    }
    private void scheduleProcessing() {
        scheduler.processQueue(queueName);
    }

    /**
     * Enqueue a request to send.
     *
     * @param request {@link LookoutRestRequest}
     * @return true if the request was stored in the queue
     */
    public boolean enqueue(LookoutRestRequest request) {
        // Serializing and storing run on the calling thread, so this is guarded against the main
        // thread.
        timer.assertNotOnMainThread();
        String serializedRequest = serializer.serialize(request);
        PersistentRequest persistentRequest = new PersistentRequest(queueName, serializedRequest);
        boolean result = store.addRequest(persistentRequest);
        // Processing is scheduled and the enqueue counted only when the store accepted the
        // request; a failed add leaves nothing scheduled.
        if (result) {
            scheduleProcessing();
            analytics.increment("persistent.queue." + queueName + ".enqueue");
        }
        return result;
    }

    /**
     * Enqueue a request to send, or throw an error if it could not be stored.
     * @param request {@link LookoutRestRequest}
     *
     * @throws LookoutRestException
     */
    public void enqueueOrThrow(LookoutRestRequest request) throws LookoutRestException {
        // Turns the false result of enqueue into an exception for callers that must not lose a
        // request silently.
        if (!enqueue(request)) {
            throw new LookoutRestException("Unable to add request to queue");
        }
    }

    /**
     * Check if there are entries for this queue.
     */
    public boolean isEmpty() {
        // Counts only entries stored under this queue name.
        return store.getRequestCountForQueue(queueName) == 0;
    }

    /**
     * Add a listener that receives the requests of this queue together with the response from the server.
     * A warning is logged and nothing is added if the queue name is empty or the listener is null.
     *
     * @param listener
     */
    public void addListener(RequestSender listener) {
        if (!StringUtils.isEmpty(queueName) && listener != null) {
            // The listener map is static, so listeners are shared by every PersistentQueue and
            // keyed only by queue name.
            RequestDispatcher.handlers.put(queueName, listener);
            return;
        }
        // Reached when the queue name is null or empty or the listener is null; nothing is
        // registered.
        stats.log.warn("[PersistentQueueEventListenerMap] Trying to add a null entry to listener list");
    }
}
