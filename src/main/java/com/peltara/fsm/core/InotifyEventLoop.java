/*
 * Runs on the thread that INotifyMonitor.start creates, asking the native session to fill its
 * shared event buffer and handing each parsed event to the dispatcher, wrapped in a PathResolver.
 * The loop repeats only while the fetch returns 0. If it stops while the session is still open,
 * the FSM is shut down from a separate thread.
 */
package com.peltara.fsm.core;

import com.peltara.fsm.scan2.PathResolver;
import shaded.log.api.core.AppLogger;
import shaded.log.api.core.AppLoggerFactory;

public class InotifyEventLoop implements Runnable {
    private static final AppLogger LOG = AppLoggerFactory.getLogger(InotifyEventLoop.class);

    private final INotifySession session;
    private final EventDispatcher dispatcher;

    public InotifyEventLoop(final EventDispatcher eventDispatcher, final INotifySession eventSession) {
        this.dispatcher = eventDispatcher;
        this.session = eventSession;
    }

    @Override
    public void run() {
        int result;
        do {
            result = INotifySession.nativeFetchEvents(session.getHandle(), session.eventBuffer);
            // On success the position is reset to 0 and the limit is kept, so reading starts at
            // the first fetched event; on failure the limit is set to 0 so no stale bytes remain
            // readable.
            if (result == 0) {
                session.eventBuffer.rewind();
            } else {
                session.eventBuffer.clear().limit(0);
            }
            if (result == 3 && session.isClosed()) {
                // A failure after the session was closed counts as a normal shutdown.
                result = 1;
            }
            if (result == 0) {
                while (session.eventBuffer.hasRemaining()) {
                    InotifyEvent event;
                    try {
                        event = session.readEvent();
                    } catch (InotifyEvent.EventParseException ex) {
                        LOG.error("Error parsing INotifyEvent from buffer", ex);
                        // A malformed event is logged and skipped, and the loop goes on with
                        // whatever is left in the buffer.
                        continue;
                    }
                    dispatcher.dispatch(new PathResolver(dispatcher, event));
                }
            }
        } while (result == 0);

        // A closed session means the stop was requested, so only an unexpected end triggers
        // shutdown.
        if (!session.isClosed()) {
            LOG.error("INotify processing failed with error {}, stopping FSM", result);
            // Shutdown runs on its own thread so that this loop's thread can finish and return.
            new Thread(new ShutdownTask(dispatcher)).start();
        }
    }

    /**
     * Disables the dispatcher and shuts down the FSM.
     */
    static final class ShutdownTask implements Runnable {
        private final EventDispatcher dispatcher;

        public ShutdownTask(EventDispatcher eventDispatcher) {
            this.dispatcher = eventDispatcher;
        }

        @Override
        public final void run() {
            dispatcher.setEnabled(false);
            dispatcher.fsm.shutdown();
        }
    };
}
