/*
 * Keeps one process-wide set of manifest listeners and fans each callback out to all of them on
 * the Android main thread. Handlers call createBroadcaster and invoke a callback on the result.
 * The broadcaster posts one Runnable to the main looper, and that Runnable loops over the shared
 * set. Callers on any thread therefore return at once, and listener code runs later on the UI
 * thread, in the order of posting.
 */
package app.sender.manifest;

import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.logging.core.Logger2;
import app.logging.core.LoggerFactory;
import app.sender.ManifestListener;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;
import com.peltara.newsroom.telemetry.firmware.FirmwareFile;
import com.peltara.newsroom.telemetry.library.LibraryRecord;

/**
 * Collection of static listeners.
 * The listeners receive all three schemas independently sent.
 * Implementing class can decide any further filtering.
 */
class ListenerRegistry {
    private static final Logger2 log = LoggerFactory.getLogger(ListenerRegistry.class);

    /**
     * Static, so every ListenerRegistry instance reads and writes this same set. A listener added
     * through one registry is therefore seen by broadcasters from any other registry.
     */
    private static Set<ManifestListener> listeners = new HashSet<>();

    /**
     * The broadcaster keeps a reference to the live set rather than a copy, so a listener added
     * before a posted Runnable runs is included in that run.
     */
    final synchronized ManifestListener createBroadcaster() {
        return new ListenerBroadcaster(listeners);
    }

    /**
     * HashSet ignores a listener equal to one already present. Callback order among listeners
     * follows the set's iteration order, not the order of addition.
     */
    final synchronized void addListener(ManifestListener listener) {
        listeners.add(listener);
    }

    /**
     * Forwards every callback to all listeners on the main thread.
     */
    final class ListenerBroadcaster implements ManifestListener {
        /**
         * The same set object owned by the registry; it is read on the main thread when each
         * Runnable runs.
         */
        private final Set<ManifestListener> listeners;
        private final Handler handler;

        /**
         * Binds to the main looper, so callbacks run on the UI thread whatever thread triggered
         * them.
         */
        ListenerBroadcaster(Set<ManifestListener> listeners) {
            this(listeners, new Handler(Looper.getMainLooper()));
        }

        private ListenerBroadcaster(Set<ManifestListener> listeners, Handler postRunner) {
            this.listeners = listeners;
            this.handler = postRunner;
        }

        @Override
        public final void onConfigurationUpdated(final Collection<ConfigurationProperty2> properties) {
            // Returns immediately; the properties collection is captured and only read when the
            // Runnable runs on the main thread.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    for (ManifestListener listener : listeners) {
                        listener.onConfigurationUpdated(properties);
                    }
                }
            });
        }

        @Override
        public final void onLibrariesUpdated(final Collection<LibraryRecord> records) {
            // Same pattern: the records are captured now and delivered to each listener later on
            // the main looper.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    for (ManifestListener listener : listeners) {
                        listener.onLibrariesUpdated(records);
                    }
                }
            });
        }

        @Override
        public final void onFirmwareStarted() {
            // Queued like the other callbacks, so it keeps its position relative to an Updated
            // posted afterwards.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    for (ManifestListener listener : listeners) {
                        listener.onFirmwareStarted();
                    }
                }
            });
        }

        @Override
        public final void onConfigurationStarted() {
            // Posted ahead of onConfigurationUpdated by ConfigurationHandler, so listeners receive
            // it first.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    for (ManifestListener listener : listeners) {
                        listener.onConfigurationStarted();
                    }
                }
            });
        }

        @Override
        public final void onLibrariesStarted() {
            // Runs every listener's onLibrariesStarted inside one posted Runnable.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    for (ManifestListener listener : listeners) {
                        listener.onLibrariesStarted();
                    }
                }
            });
        }

        @Override
        public final void onFirmwareUpdated(final Collection<FirmwareFile> firmwareFiles) {
            // Delivers the captured firmware collection to each listener on the main thread.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    for (ManifestListener listener : listeners) {
                        listener.onFirmwareUpdated(firmwareFiles);
                    }
                }
            });
        }
    }
}
