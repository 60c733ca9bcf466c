/*
 * Keeps one process-wide listener for risky-configuration results and hands out wrappers that call
 * it on the main thread. The listener field is static, so every holder instance sees the same
 * value, and a holder created in one component observes what another set. getListener takes a
 * snapshot: the returned wrapper keeps the listener present at that moment, and later set or clear
 * calls do not affect it. When no listener is set, it returns a listener that discards every
 * callback.
 */
package com.peltara.riskyconfig.internal;

import android.os.Handler;
import android.os.Looper;

import com.peltara.riskyconfig.RiskyConfigListener;
import com.peltara.riskyconfig.RiskyConfigStatus;
import com.peltara.threatcore.IThreatData;

class RiskyConfigListenerHolder {
    private static final h.m.l.a.b log = h.m.l.a.c.g(RiskyConfigListenerHolder.class);
    /**
     * Shared by all instances; null means no consumer is registered.
     */
    private static RiskyConfigListener listener = null;

    /**
     * Each callback is posted to the main looper and runs later, after onStatus or onThreatData
     * has already returned to the caller.
     */
    final class MainThreadListener implements RiskyConfigListener {
        private final RiskyConfigListener delegate;
        private final Handler handler;

        MainThreadListener(RiskyConfigListener listener) {
            this(listener, new Handler(Looper.getMainLooper()));
        }

        private MainThreadListener(RiskyConfigListener delegate, Handler handler) {
            this.delegate = delegate;
            this.handler = handler;
        }

        public final void onStatus(final RiskyConfigStatus status) {
            this.handler.post(new Runnable() {
                public final void run() {
                    MainThreadListener.this.delegate.onStatus(status);
                }
            });
        }

        public final void onThreatData(final IThreatData threat) {
            this.handler.post(new Runnable() {
                public final void run() {
                    MainThreadListener.this.delegate.onThreatData(threat);
                }
            });
        }
    }

    /**
     * Used when no listener is registered, so callers can invoke callbacks without null checks;
     * both methods only read the logger and otherwise do nothing.
     */
    final class NoOpListener implements RiskyConfigListener {
        private NoOpListener() {
        }

        NoOpListener(byte b) {
            this();
        }

        public final void onStatus(RiskyConfigStatus status) {
            h.m.l.a.b logger = RiskyConfigListenerHolder.log;
        }

        public final void onThreatData(IThreatData threat) {
            h.m.l.a.b logger = RiskyConfigListenerHolder.log;
        }
    }

    RiskyConfigListenerHolder() {
    }

    /**
     * A new wrapper is created on every call, each with its own main-thread Handler.
     */
    final synchronized RiskyConfigListener getListener() {
        if (listener != null) {
            return new MainThreadListener(listener);
        }
        return new NoOpListener((byte) 0);
    }

    final synchronized void setListener(RiskyConfigListener newListener) {
        listener = newListener;
    }

    final synchronized void clearListener() {
        listener = null;
    }
}
