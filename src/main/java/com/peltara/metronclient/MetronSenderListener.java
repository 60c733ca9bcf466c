package com.peltara.metronclient;

/**
 * Callbacks from MetronEventSender. onEventEnqueued fires before sending, including for events
 * that then fail.
 */
public interface MetronSenderListener {
    /**
     * Notifies when MetronEventSender is created
     * @param sender MetronEventSender instance
     */
    void onSenderAttached(MetronEventSender sender);

    /**
     * Notifies when new event is enqueued
     * @param event metron event's name
     */
    void onEventEnqueued(String event);

    /**
     * Notifies when a new request is created
     * @param request MetronRestRequest
     */
    void onRequestCreated(MetronRestRequest request);

}
