package com.peltara.rootdetectioncore.internal.selinuxdetection;

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps a native netlink session handle together with its event buffer.
 */
class SelinuxNetlinkSession {
    private static final Logger2 LOG = LoggerProvider.forClass(SelinuxNetlinkSession.class);

    /**
     * These are the possible statuses that are returned from native layer.
     */
    enum Status2 {
        /**
         * fromCode indexes values() by code, so declaration order must match native codes 0 to 6.
         * Reordering or inserting a constant changes what every native code maps to.
         */
        STATUS_SUCCESS(0),
        STATUS_QUIT(1),
        STATUS_ERROR(2),
        STATUS_INVALID_PARAM(3),
        STATUS_NO_PERMISSIONS(4),
        STATUS_NOT_SUPPORTED(5),
        STATUS_UNKNOWN(6);

        private final int code;

        Status2(int code) {
            this.code = code;
        }

        /**
         * Finds `Status` based on its native code.
         *
         * @param code native (JNI) status code.
         * @return java Status.
         */
        public static Status2 fromCode(int code) {
            // Codes outside 0..6, including negative ones, are logged and mapped to
            // STATUS_UNKNOWN.
            if (code < 0 || code >= Status2.values().length) {
                LOG.error("[root-detection] failed to find `Status` for code={}", code);
                return STATUS_UNKNOWN;
            } else {
                return Status2.values()[code];
            }
        }
    }

    private long handle;

    private boolean started;

    ByteBuffer buffer;

    protected static native long nativeCreateSession();

    private static native void nativeDestroy(long handle);

    static native int nativeFetchEvents(long handle, ByteBuffer buffer);

    private static native int nativeStart(long handle);

    private static native int nativeStop(long handle);

    private SelinuxNetlinkSession(long handle, ByteBuffer buffer) {
        this.handle = handle;
        this.buffer = buffer;
    }

    /**
     * Creates a new native session used to read events.
     *
     * @return a new instance of SelinuxNetlinkSession, or null if the native session could not be created.
     */
    static SelinuxNetlinkSession open() {
        // A direct buffer, so nativeFetchEvents can write into it. Native byte order makes the
        // ints read by NetlinkMessage.parse match what native code wrote.
        ByteBuffer buffer = ByteBuffer.allocateDirect(32768);
        buffer.order(ByteOrder.nativeOrder());

        long session = nativeCreateSession();

        // A zero handle means no native session was created, so callers get null.
        return session == 0 ? null : new SelinuxNetlinkSession(session, buffer);
    }

    final synchronized long getHandle() {
        return handle;
    }

    final synchronized boolean isStarted() {
        return started;
    }

    /**
     * Registers and starts listening on Selinux status updates.
     *
     * @return {@link Status2#STATUS_SUCCESS} when everything is ready.
     */
    final synchronized Status2 start() {
        // Calling start again is harmless. Only the first successful call reaches nativeStart.
        if (started) {
            return Status2.STATUS_SUCCESS;
        }
        Status2 status = Status2.fromCode(nativeStart(handle));
        // started becomes true only on success, so a failed start can be retried.
        started = (status == Status2.STATUS_SUCCESS);
        return status;
    }

    /**
     * Stops listening on Selinux status updates.
     */
    final synchronized void stop() {
        if (started) {
            nativeStop(handle);
            started = false;
        }
    }

    /**
     * Finalizes the session.
     */
    final synchronized void destroy() {
        if (started) {
            stop();
        }

        // Any running session was stopped above. Zeroing the handle means later calls pass 0, not
        // a released handle.
        nativeDestroy(handle);
        handle = 0L;
    }

    final NetlinkMessage readMessage()
            throws NetlinkMessage.ParseException2 {
        try {
            return NetlinkMessage.parse(buffer);
        } catch (NetlinkMessage.ParseException2 ex) {
            // Empties the buffer on a parse error so the reader's hasRemaining loop ends instead
            // of parsing the same bytes again.
            buffer.clear().limit(0);
            throw ex;
        }
    }
}
