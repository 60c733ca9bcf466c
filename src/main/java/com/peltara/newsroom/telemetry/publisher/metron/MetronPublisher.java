package com.peltara.newsroom.telemetry.publisher.metron;

import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.newsroom.telemetry.TelemetryType;
import com.peltara.newsroom.telemetry.publisher.Publisher;
import com.squareup.wire.Message;

/** Publishes telemetry messages through Metron. */
public class MetronPublisher<P> implements Publisher<P> {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(MetronPublisher.class);
    private MetronEventSender metron;

    public MetronPublisher() {
        this(Components.get(MetronComponent.class).metronSender());
    }

    private MetronPublisher(MetronEventSender metron) {
        this.metron = metron;
    }

    /**
     * The telemetry type is not used in sending.
     */
    @Override
    public final void publish(TelemetryType type, P payload) {
        // Only wire Message payloads, including subclasses, are sent; anything else is logged by
        // class name and dropped. A null payload throws at getClass().
        if (Message.class.isAssignableFrom(payload.getClass())) {
            metron.send((Message)payload);
        } else {
            LOG.error("[MetronPublisher] unexpected class name: {}", payload.getClass().getCanonicalName());
        }
    }
}
