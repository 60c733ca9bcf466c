package com.peltara.rootdetectioncore.internal.selinuxdetection;

import com.peltara.androidcommons.util.VersionChecks;

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

/**
 * Runs a Selinux netlink session and the thread reading its events.
 */
class SelinuxMonitor {
    private static final Logger2 LOG = LoggerProvider.forClass(SelinuxMonitor.class);

    private SelinuxNetlinkSession session;
    private SelinuxEventReader reader;
    private Thread readerThread;
    private VersionChecks platform;

    SelinuxMonitor() {
        this(new VersionChecks());
    }

    private SelinuxMonitor(VersionChecks platform) {
        this.platform = platform;
    }

    /**
     * Creates the netlink session if needed, registers the {@link SelinuxEventListener} and starts
     * reading events.
     *
     * @return STATUS_NOT_SUPPORTED on unsupported platforms, STATUS_SUCCESS if the session is already started,
     * otherwise the status returned by {@link SelinuxNetlinkSession#start()}.
     */
    final synchronized SelinuxNetlinkSession.Status2 start4(SelinuxEventListener listener) {
        if (this.platform.isPreLollipop()) {
            return SelinuxNetlinkSession.Status2.STATUS_NOT_SUPPORTED;
        }
        if (session == null) {
            session = SelinuxNetlinkSession.open();
        }
        // The reader is created once and stays bound to the first session and listener until stop
        // clears it. A different listener passed later is ignored while a reader exists.
        if (reader == null) {
            reader = new SelinuxEventReader(session, listener);
        }
        SelinuxNetlinkSession.Status2 nsStatus = SelinuxNetlinkSession.Status2.STATUS_SUCCESS;
        if (!session.isStarted()) {
            nsStatus = session.start();
            if (nsStatus == SelinuxNetlinkSession.Status2.STATUS_SUCCESS) {
                // A reader thread starts only after a successful native start, so a failed start
                // leaves no thread running.
                readerThread = new Thread(reader);
                readerThread.start();
            }
        }
        return nsStatus;
    }

    final synchronized boolean isRunning() {
        return session != null && session.isStarted();
    }

    /**
     * Destroys the native session before interrupting the thread. Dropping session and reader
     * makes the next start4 open a fresh session.
     */
    final synchronized void stop() {
        if (session != null) {
            session.destroy();
            session = null;
        }
        reader = null;
        if ((readerThread != null) && readerThread.isAlive()) {
            readerThread.interrupt();
        }
    }
}
