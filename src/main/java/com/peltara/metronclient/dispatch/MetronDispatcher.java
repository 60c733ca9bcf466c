package com.peltara.metronclient.dispatch;

import com.peltara.metronclient.MetronEventWrapper;
import com.peltara.metronclient.MetronRequestFactory;
import com.peltara.metronclient.MetronRestRequest;
import com.peltara.metronclient.MetronSenderException;
import com.peltara.metronclient.MetronSenderListener;
import com.peltara.persistentqueue.PersistentQueue;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Wrapper for a Metron request dispatch / queueing mechanism.
 */
public final class MetronDispatcher {


    /**
     * Queue where metron requests are sent.
     */
    protected final PersistentQueue queue;

    /**
     * Builder for metron requests.
     */
    protected final MetronRequestFactory requestBuilder;

    /**
     * Provides instances of clients to execute requests.
     */
    private final RestClientFactory clientProvider;

    /**
     * Response listeners to be notified.
     */
    private final Set<MetronSenderListener> listeners;


    /**
     * Constructor
     */
    public MetronDispatcher(PersistentQueue queue, MetronRequestFactory reqBuilder,
                            RestClientFactory clientProvider, Set<MetronSenderListener> listeners) {
        this.queue = queue;
        this.requestBuilder = reqBuilder;
        this.clientProvider = clientProvider;
        this.listeners = listeners;
    }

    /**
     * Add a Metron REST request to the underlying queue.
     * @param request the Metron REST request to add
     * @throws MetronSenderException if an exception is thrown during queuing
     */
    private void dispatch(LookoutRestRequest request) throws MetronSenderException {
        try {
            // A LookoutRestException from the queue is wrapped, so callers only ever see
            // MetronSenderException.
            queue.enqueueOrThrow(request);
        } catch (LookoutRestException e) {
            throw new MetronSenderException("LookoutRestException while trying to dispatch request", e);
        }
    }

    /**
     * Notify the listeners.
     * @param request the sent Metron request
     * @param response the Metron request response
     */
    private void notifyListeners(LookoutRestRequest request, LookoutRestResponse response) {
        for (MetronSenderListener l : listeners) {
           // Each listener gets its own MetronRestRequest wrapping the same request and response
           // pair. The same callback is used for direct sends and for queued ones.
           l.onRequestCreated(new MetronRestRequest(request, response));
        }
    }

    /**
     * Indicates if the queue is empty.
     */
    public final boolean isQueueEmpty() {
        return queue.isEmpty();
    }

    /**
     * Attempts to synchronously send a single Metron event using the currently configured REST
     * client and request builder.
     */
    public final boolean sendMessage(MetronEventWrapper event) {
        // A new client is created on every call. The request is sent directly and never placed on
        // the queue.
        RestClient restClient = clientProvider.createClient();
        MetronRequestFactory metronRequestBuilder = requestBuilder;

        List<MetronEventWrapper> events = new LinkedList<>();
        events.add(event);
        // buildEventRequest takes a list, so the single event goes in as a one-element list.
        LookoutRestRequest request = metronRequestBuilder.buildEventRequest(events);

        try {
            LookoutRestResponse response = restClient.executeDefault(request);
            // Listeners are notified before the status is checked, so they also see failed
            // responses.
            notifyListeners(request, response);
            // Only 200, 201 and 202 count as delivered. Any other status returns false. Any
            // exception from the client or from a listener also returns false instead of
            // propagating.
            switch (response.getStatusCode()) {
                case 200:
                case 201:
                case 202:
                    return true;
                default:
                    return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Queues a batched Metron request for the given events.
     */
    public final void sendBatch(List<MetronEventWrapper> events) throws MetronSenderException {
        // Unlike sendMessage, this only enqueues the request, and delivery happens later through
        // the queue. Building the request happens outside the try in dispatch, so its exceptions
        // are not wrapped.
        dispatch(requestBuilder.buildEventRequest(events));
    }

}
