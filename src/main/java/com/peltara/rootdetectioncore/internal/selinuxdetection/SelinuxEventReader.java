/*
 * Reads SELinux netlink events on the monitor's reader thread and forwards them to a
 * SelinuxEventListener. Each pass asks the native layer to fill the session buffer and parses
 * messages until the buffer is empty. Setenforce messages go to onEnforcingChanged and policyload
 * messages to onError. The loop repeats while fetches succeed. When it ends with the session still
 * started, the reader stops the session and calls onPolicyLoaded so the listener can start over.
 */
package com.peltara.rootdetectioncore.internal.selinuxdetection;

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

class SelinuxEventReader implements Runnable {
    private static final Logger2 LOG = LoggerProvider.forClass(SelinuxEventReader.class);

    private final SelinuxNetlinkSession session;

    private final SelinuxEventListener listener;

    SelinuxEventReader(SelinuxNetlinkSession session, SelinuxEventListener listener) {
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        SelinuxNetlinkSession.Status2 status;
        do {
            status = SelinuxNetlinkSession.Status2.fromCode(SelinuxNetlinkSession.nativeFetchEvents(session.getHandle(), session.buffer));
            if (status == SelinuxNetlinkSession.Status2.STATUS_SUCCESS) {
                // rewind puts the position back at 0, so parsing starts at the first fetched byte.
                session.buffer.rewind();
            } else {
                // On any other status the buffer is emptied, so bytes from an earlier fetch are
                // not parsed again.
                session.buffer.clear().limit(0);
            }

            // An invalid parameter after the session was stopped is recorded as STATUS_QUIT.
            // Either way, a non-success status ends the loop.
            if (status == SelinuxNetlinkSession.Status2.STATUS_INVALID_PARAM) {
                if (!session.isStarted()) {
                    status = SelinuxNetlinkSession.Status2.STATUS_QUIT;
                }
            }

            if (status == SelinuxNetlinkSession.Status2.STATUS_SUCCESS) {
                while (session.buffer.hasRemaining()) {
                    try {
                        // parse returns null for skipped or incomplete messages, and those fall
                        // through to the unexpected-event log below.
                        NetlinkMessage selinuxNetlinkEvent = session.readMessage();
                        if (selinuxNetlinkEvent instanceof NetlinkMessage.SetenforceMessage) {
                            NetlinkMessage.SetenforceMessage setenforce = (NetlinkMessage.SetenforceMessage) selinuxNetlinkEvent;
                            listener.onEnforcingChanged(setenforce.payload.enforced != 0);
                        } else if (selinuxNetlinkEvent instanceof NetlinkMessage.PolicyloadMessage) {
                            NetlinkMessage.PolicyloadMessage policyload = (NetlinkMessage.PolicyloadMessage) selinuxNetlinkEvent;
                            listener.onError(policyload.payload.sequence);
                        } else {
                            LOG.error("[root-detection] Unexpected NetlinkEvent: selinuxNetlinkEvent={}", selinuxNetlinkEvent);
                        }
                    } catch (NetlinkMessage.ParseException2 ex) {
                        LOG.error("[root-detection] Error parsing selinuxNetlinkEvent from buffer", ex);
                    }
                }
            }
        } while (status == SelinuxNetlinkSession.Status2.STATUS_SUCCESS);

        // Skipped when SelinuxMonitor.stop has destroyed the session, because destroy clears the
        // started flag first.
        if (session.isStarted()) {
            session.stop();
            listener.onPolicyLoaded();
        }
    }
}
