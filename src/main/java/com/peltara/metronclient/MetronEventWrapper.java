/*
 * Holds a single Metron event so it can be queued and later unwrapped for sending.
 */
package com.peltara.metronclient;

import com.peltara.metron.Event;

public final class MetronEventWrapper {
    protected final Event event;

    public MetronEventWrapper(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
