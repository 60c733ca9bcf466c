package app.veltavia.mitm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import shared.sdk.mitm.ProbeListener;
import shared.sdk.mitm.ProbeResult;
import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

/**
 * A factory for {@link ProbeListener} objects that asynchronously call from a dispatch queue to
 * all currently registered listeners. A convenience for the implementation of
 * {@link app.core.safewifi.MitmService} and its related classes.
 */
public class ProbeListeners {

    private static final Logger2 LOG = LoggerFactory.getLogger(ProbeListeners.class);

    /**
     * A listener that asynchronously delivers to a collection of nested listeners at the time
     * of their actual invocation, not the time of object construction.
     */
    final class DispatchingProbeListener implements ProbeListener {

        /**
         * Posting to the main looper means listeners always run on the main thread, never on the
         * probing caller's thread.
         */
        DispatchingProbeListener(final Set<ProbeListener> listeners) {
            this(listeners, new Handler(Looper.getMainLooper()));
        }

        private DispatchingProbeListener(final Set<ProbeListener> listeners,
                                         final Handler handler) {
            this.listeners = listeners;
            this.handler = handler;
        }

        @Override
        final public void onNetworkProbeComplete(final ProbeResult result) {
            // The set is read when the posted task runs, so the recipients are those registered at
            // delivery time, not at dispatch time.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (final ProbeListener listener : listeners) {
                        listener.onNetworkProbeComplete(result);
                    }
                }
            });
        }

        private final Handler handler;
        private final Set<ProbeListener> listeners;
    }

    /*
     * "Shared" listeners instances across instances of this class.
     */
    private static Set<ProbeListener> sharedListeners = new HashSet<>();

    /**
     * Returns a new {@link DispatchingProbeListener} that asynchronously notifies all currently
     * registered listeners at the time that its callback method is invoked.
     */
    final synchronized ProbeListener newDispatcher() {
        // The dispatcher holds the live shared set, not a snapshot of it.
        return new DispatchingProbeListener(sharedListeners);
    }

    /**
     * Registers a {@link ProbeListener} to receive future probe callbacks.
     */
    final synchronized void addListener(final ProbeListener listener) {
        // Adding the same listener twice keeps one entry. Removing a listener that was never added
        // does nothing.
        sharedListeners.add(listener);
    }

    /**
     * Unregisters a {@link ProbeListener} that was previously registered with
     * {@link ProbeListeners#addListener}. Unregistered listeners cannot receive any future
     * callbacks.
     */
    final synchronized void removeListener(final ProbeListener listener) {
        sharedListeners.remove(listener);
    }

}
