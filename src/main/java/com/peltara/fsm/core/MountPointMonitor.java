/*
 * Opens a mount-point session, runs the PathMonitor task once on the calling thread, then polls
 * the session on a thread of its own and dispatches that same task whenever a poll returns 0. A
 * second start throws, and stop waits for the polling thread before it releases the session.
 */
package com.peltara.fsm.core;

import com.peltara.fsm.scan.StringListener;
import com.peltara.fsm.scan2.PathMonitor;
import shaded.log.api.core.AppLogger;
import shaded.log.api.core.AppLoggerFactory;

/**
 * Manage the MountPoint session
 */
public class MountPointMonitor implements Runnable {
    private static final AppLogger LOG = AppLoggerFactory.getLogger(MountPointMonitor.class);

    private final PathMonitor task;

    private final EventDispatcher dispatcher;
    protected MountPointSession session;
    protected Thread thread;

    public MountPointMonitor(EventDispatcher dispatcher, StringListener listener) {
        this.dispatcher = dispatcher;
        this.task = new PathMonitor (dispatcher, listener);
    }

    public synchronized final void start() {
        if (session != null || thread != null) {
            throw new IllegalStateException("This MountPointMonitor has already been started");
        }

        session = MountPointSession.open();
        
        // If the caller was interrupted, start returns with the session open and no polling
        // thread, and stop can still release that session.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        
        // The first pass runs synchronously, before any poll result arrives.
        task.run();

        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        
        thread = new Thread(this);
        thread.start();
    }

    public synchronized final void stop() {
        if (session == null || session.isClosed()) {
            LOG.warn("No MountPointMonitor to stop");
            return;
        }

        // The session is stopped before the join, because the polling loop ends only when the
        // session is closed or a poll returns non-zero.
        session.stop();

        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                LOG.error("Interrupted while waiting for MountPoint thread to complete.");
            }

            thread = null;
        }

        session.release();
        session = null;
    }

    @Override
    public void run() {
        while (! session.isClosed()) {
            int result = MountPointSession.nativePollSession(session.getHandle());

            // A 0 result dispatches the task again; any other result ends polling.
            if (result == 0) {
                dispatcher.dispatch(task);
            } else {
                if (result == 3 && session.isClosed()) {
                    // A failure after the session was closed counts as a normal shutdown.
                    result = 1;
                }

                // Result 1 is a normal end and is not logged as an error.
                if (result != 1) {
                    LOG.error("MountPointMonitor failed with: {}", result);
                }

                break;
            }
        }
    }
}
