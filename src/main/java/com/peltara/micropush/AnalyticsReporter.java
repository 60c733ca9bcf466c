/*
 * Callback through which micropush code reports progress, one enum value per stage plus a
 * free-text detail string.
 */
package com.peltara.micropush;

/**
 * Reports micropush analytics events.
 */
public interface AnalyticsReporter {

    /**
     * Possible analytics events.
     */
    enum Event2 {
        MICROPUSH_TOKENS_SENT,
        MICROPUSH_SERVICE_STARTED,
        MICROPUSH_COMMANDS_RECEIVED,
        MICROPUSH_COMMAND_VERIFIED,
        MICROPUSH_COMMAND_RUN,
        MICROPUSH_COMMANDS_DISCARDED
    }

    void report(Event2 event2, String detail);
}
