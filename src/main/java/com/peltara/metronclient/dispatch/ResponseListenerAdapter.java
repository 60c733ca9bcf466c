/*
 * Fans each request/response pair the persistent queue reports out to every MetronSenderListener.
 * DispatcherFactory hands the same listener set to this adapter and to MetronDispatcher, so queued
 * and directly sent requests reach the same listeners.
 */
package com.peltara.metronclient.dispatch;

import com.peltara.metronclient.MetronRestRequest;
import com.peltara.metronclient.MetronSenderListener;
import com.peltara.persistentqueue.RequestSender;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;

import java.util.Set;

/**
 * Response listener for all requests sent to the {@link com.peltara.persistentqueue.PersistentQueue}.
 */
final class ResponseListenerAdapter implements RequestSender {

    Set<MetronSenderListener> listeners;

    /**
     * Constructor
     */
    public ResponseListenerAdapter(Set<MetronSenderListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void send(LookoutRestRequest request, LookoutRestResponse response) {
        for (MetronSenderListener l : listeners) {
            // A fresh MetronRestRequest is built for each listener, so listeners do not share one
            // wrapper instance.
            l.onRequestCreated(new MetronRestRequest(request, response));
        }
    }
}
