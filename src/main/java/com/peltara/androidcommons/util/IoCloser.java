package com.peltara.androidcommons.util;

import java.io.Closeable;
import java.io.IOException;

import h.m.l.a.b;
import h.m.l.a.c;

/**
 * Closes streams, readers, cursors, databases and archives without letting a failed close escape.
 */
public final class IoCloser {

    private static final b LOG = c.g(IoCloser.class);

    private IoCloser() {
    }

    /**
     * Closes the resource; a null resource is skipped and a failed close is logged.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            LOG.warn("Error closing " + closeable.getClass().getName(), e);
        }
    }

    /**
     * Closes the resource; a null resource is skipped and a failed close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
            // quiet by design
        }
    }
}
