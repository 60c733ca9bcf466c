/*
 * Turns each reported event into a text line of the form "LoggingAnalyticsReporter: EVENT_NAME -
 * detail".
 */
package com.peltara.micropush;

import app.common.logging.core.Logger2;
import app.common.logging.core.LoggerFactory;

/**
 * {@link AnalyticsReporter} that formats analytics events as log lines.
 */
public class LoggingAnalyticsReporter implements AnalyticsReporter {

    private final Logger2 log;

    /**
     * Create a new {@code LoggingAnalyticsReporter}
     *
     */
    public LoggingAnalyticsReporter() {
        // The logger is named after the AnalyticsReporter interface rather than this class.
        this(LoggerFactory.getLogger(AnalyticsReporter.class));
    }

    private LoggingAnalyticsReporter(Logger2 log) {
        this.log = log;
    }

    @Override
    public final void report(Event2 event, String detail) {
        // The detail is appended as is, so a null detail shows up as the text "null".
        StringBuilder bldr = new StringBuilder()
                .append(LoggingAnalyticsReporter.class.getSimpleName())
                .append(": ")
                .append(event.name())
                .append(" - ")
                .append(detail);
    }
}
