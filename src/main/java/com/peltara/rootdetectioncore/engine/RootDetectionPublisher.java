/*
 * Fans root detection callbacks out to registered listeners on the Android main thread. The
 * processor asks for a dispatcher and calls it like a single listener, and each call posts one
 * task to the main looper that walks the listener set. The set is static, so every publisher and
 * every dispatcher share it and see the same registrations, including ones added after a
 * dispatcher was created.
 */
package com.peltara.rootdetectioncore.engine;

import android.os.Handler;
import android.os.Looper;

import com.peltara.rootdetectioncore.RootDetectionListener;
import com.peltara.rootdetectioncore.RootDetectionStatus;

import app.platform.logging.api.Logger2;
import app.platform.logging.api.LoggerFactory;

import java.util.HashSet;
import java.util.Set;

public class RootDetectionPublisher  {
    private final static Logger2 logger = LoggerFactory.getLogger(RootDetectionPublisher.class);
    /**
     * A HashSet, so adding the same listener twice registers it once, and the order in which
     * listeners are called is unspecified.
     */
    private static Set<RootDetectionListener> listeners = new HashSet<>();

    public final synchronized RootDetectionListener createDispatcher() {
        return new MainThreadDispatcher(listeners);
    }

    final synchronized void addListener(RootDetectionListener listener) {
        listeners.add(listener);
    }

    final synchronized void removeListener(RootDetectionListener listener) {
        listeners.remove(listener);
    }

    final class MainThreadDispatcher implements RootDetectionListener {
        private final Set<RootDetectionListener> listeners;
        private final Handler handler;

        MainThreadDispatcher(Set<RootDetectionListener> listeners) {
            this(listeners, new Handler(Looper.getMainLooper()));
        }

        private MainThreadDispatcher(Set<RootDetectionListener> listeners, Handler handler) {
            this.listeners = listeners;
            this.handler = handler;
        }

        /**
         * Runs later on the main thread from the posted task, never inside the onPublish call
         * itself.
         */
        private void dispatch(RootDetectionStatus status) {
            for (RootDetectionListener listener : listeners) {
                listener.onPublish(status);
            }
        }

        /**
         * @param isCommandBasedRootDetectionEnabled whether command based root detection is enabled
         */
        @Override
        public final void onCommandBasedRootDetection(final boolean isCommandBasedRootDetectionEnabled) {

            // The final parameter is captured by the posted task, which delivers the value passed
            // at the time of the call.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (RootDetectionListener listener : listeners) {
                        listener.onCommandBasedRootDetection(isCommandBasedRootDetectionEnabled);
                    }
                }
            });
        }

        @Override
        public final void onPublish(final RootDetectionStatus status) {
            status.getCategory();
            status.isSecure();

            handler.post(() -> dispatch(status));
        }
    }
}
