/*
 * Collects named durations and sends them, together with a total, as one low-verbosity analytics
 * event. Callers set startTime, add section timings, and then call report.
 */
package com.peltara.newsroom.investigation;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.EventListener;

import h.m.l.a.b;
import h.m.l.a.c;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class TimingReporter {
    private static final b LOGGER = c.g(TimingReporter.class);

    private final EventListener tracker;
    private final String eventName;
    private final Map<String, Long> timings = new HashMap<>();
    /**
     * Must be set by the caller in epoch milliseconds before report. Left at 0, the total becomes
     * the whole current epoch time, for example about 1.7e12 ms.
     */
    public long startTime;

    public TimingReporter(final String eventName, final EventListener tracker) {
        this.eventName = eventName;
        this.tracker = tracker;
    }

    public final void report() {
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        // Total Time is written last, so a section added under that name is overwritten.
        timings.put("Total Time", timeDiff);

        if (LOGGER.isDebugEnabled()) {
            for (Entry<String, Long> timingEvent : timings.entrySet()) {
                timingEvent.getKey();
                timingEvent.getValue();
            }
        }

        // Each timing becomes one long property of the event, including the total.
        final AnalyticsEvent.Builder builder = AnalyticsEvent.eventBuilder();
        builder.setVerbose(AnalyticsEvent.Verbosity.LOW);
        builder.setName(eventName);
        for (Entry<String, Long> timingEvent : timings.entrySet()) {
            builder.putLong(timingEvent.getKey(), timingEvent.getValue());
        }
        tracker.onEvent(builder.create());
    }

    /**
     * A repeated section name replaces the earlier value instead of adding to it.
     */
    public final void addTiming(final String section, final long timeDiff) {
        timings.put(section, timeDiff);
    }
}
