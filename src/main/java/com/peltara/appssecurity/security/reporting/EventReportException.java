/*
 * Checked exception that wraps the cause when reporting a resource fails.
 */
package com.peltara.appssecurity.security.reporting;

@SuppressWarnings("serial")
public final class EventReportException extends Exception {
    public EventReportException(String msg, Throwable t) {
        super(msg, t);
    }
}
