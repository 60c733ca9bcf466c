/*
 * Turns a batch of wrapped Metron events into a single REST request. The events are serialized as
 * one protobuf EventList body. The routing headers and event identifiers are taken from the first
 * event, so a batch is expected to share a channel and type. Requests target the "metron" service
 * by default.
 */
package com.peltara.metronclient;

import com.peltara.metron.Event;
import com.peltara.metron.EventList;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.RetryPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetronRequestFactory {

    final String serviceName;

    public MetronRequestFactory() {
        this("metron");
    }

    private MetronRequestFactory(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Puts the channel and type in both HTTP headers and request fields; the builder is given the
     * service name, POST and the supplied content type.
     */
    private LookoutRestRequest buildHttpRequest(byte[] data, String channel, String type,
                                                        String eventId, ContentType contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Metron-Channel", channel);
        headers.put("Event-Type", type);
        LookoutRestRequest.Builder requestBuilder =
                new LookoutRestRequest.Builder(this.serviceName, HttpMethod.POST, contentType);
        requestBuilder.eventType(type);
        requestBuilder.eventId(eventId);
        requestBuilder.headers(headers);
        requestBuilder.body(data);
        // No retry at this layer, so a failed request is reported back to the caller instead of
        // being resent.
        requestBuilder.retryPolicy(RetryPolicy.NO_RETRY);
        return requestBuilder.build();
    }

    /**
     * The list must be non-empty: with no wrappers, events.get(0) throws
     * IndexOutOfBoundsException.
     */
    public LookoutRestRequest buildEventRequest(List<MetronEventWrapper> eventWrappers) {
        EventList.Builder builder = new EventList.Builder();
        List<Event> events = new ArrayList<>(eventWrappers.size());
        for (MetronEventWrapper eventWrapper : eventWrappers) {
            events.add(eventWrapper.getEvent());
        }
        builder.events(events);
        // Only the first event's channel, type and id label the request, even when later events
        // differ.
        Event sample = events.get(0);
        return buildHttpRequest(builder.build().toByteArray(), sample.channel, sample.event_type,
                sample.event_id, ContentType.PROTOBUF);
    }
}
