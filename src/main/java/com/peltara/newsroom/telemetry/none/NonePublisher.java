/*
 * Accepts any telemetry type and payload and sends them nowhere: publish reads only the type's
 * name, building a message string that is never passed on.
 */
package com.peltara.newsroom.telemetry.none;

import com.peltara.newsroom.telemetry.TelemetryType;
import com.peltara.newsroom.telemetry.publisher.Publisher;
import h.m.l.a.b;
import h.m.l.a.c;

public class NonePublisher<P> implements Publisher<P> {

    private static final b log = c.g(NonePublisher.class);

    @Override
    public final void publish(TelemetryType telemetryType, P p) {
        new StringBuilder("Telemetry published to none publisher for : ").append(telemetryType.name());
    }
}
