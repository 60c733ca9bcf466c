/*
 * Checked wrapper for any failure while reading or parsing proc files.
 */
package com.peltara.newsroom.telemetry.library;

public final class ProcParseException extends Exception {

    public ProcParseException(Exception e) {
        super(e);
    }
}
