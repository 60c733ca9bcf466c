/*
 * Buffers device-scan results until the module is ready, then delivers them on the main thread to
 * the consumer's listener. One static QueueingListener, created on first use from whatever
 * SdkDeviceSecurity listener is set at that moment, collects basic scan results in a first-in,
 * first-out queue. flushQueue drains that queue and switches it to immediate delivery. Every
 * result is forwarded through MainThreadListener, which posts it to the main looper.
 */
package com.peltara.sdkdevicesecurity.internal;

import android.os.Handler;
import android.os.Looper;

import com.peltara.sdkdevicesecurity.SdkDeviceSecurity;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityListener;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityStatus;
import thirdparty.logging.facade.api.Logger;
import thirdparty.logging.facade.api.LoggerFactory;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Implementation detail, Holds onto the listener that was created by the SDK consumer.
 * This listener is used to send scan results back to the client.
 */
public class ListenerHolder {

    private static final Logger LOG = LoggerFactory.getLogger(ListenerHolder.class);
    /**
     * Static, so every ListenerHolder instance shares one queue and one delivering flag; once
     * created it keeps the listener captured at creation, even if
     * SdkDeviceSecurity.sSdkDeviceSecurityListener is replaced later.
     */
    private static QueueingListener queueingListener;


    private synchronized QueueingListener getOrCreateListener() {
        if (queueingListener == null) {
            queueingListener = new QueueingListener(SdkDeviceSecurity.sSdkDeviceSecurityListener);
        }
        return queueingListener;
    }

    final synchronized SdkDeviceSecurityListener getListener() {
        return getOrCreateListener();
    }

    final synchronized void flushQueue() {
        QueueingListener listener = getOrCreateListener();
        // deliver pending messages, and put this listener into a 'deliver immediately' mode
        synchronized (QueueingListener.LOCK) {
            SdkDeviceSecurityStatus status;
            // Draining and setting delivering under the same LOCK keeps order: with A and B queued
            // and C arriving mid-flush, C waits for the lock and is posted after A and B.
            while ((status = listener.pending.poll()) != null) {
                listener.mainThreadListener.onDeviceScanComplete(status);
            }
            listener.delivering = true;
        }
    }

    static final class QueueingListener implements SdkDeviceSecurityListener {
        static final Object LOCK = new Object();
        final MainThreadListener mainThreadListener;
        /**
         * False until flushQueue runs; read and written only under LOCK.
         */
        boolean delivering;
        /**
         * FIFO queue; poll returns null once empty, which ends the drain loop in flushQueue.
         */
        Queue<SdkDeviceSecurityStatus> pending;

        QueueingListener(SdkDeviceSecurityListener sdkDeviceSecurityListener) {
            this(new MainThreadListener(sdkDeviceSecurityListener));
        }

        private QueueingListener(MainThreadListener mainThreadListener) {
            this.mainThreadListener = mainThreadListener;
            this.delivering = false;
            this.pending = new LinkedList<SdkDeviceSecurityStatus>();
        }

        @Override
        public void onDeviceScanComplete(SdkDeviceSecurityStatus sdkDeviceSecurityStatus) {
            // Checking delivering and then queueing or posting under LOCK makes the choice atomic
            // with respect to flushQueue.
            synchronized (LOCK) {
                if (delivering) {
                    mainThreadListener.onDeviceScanComplete(sdkDeviceSecurityStatus);
                } else {
                    pending.offer(sdkDeviceSecurityStatus);
                }
            }
        }

        @Override
        public void onAdvancedDeviceScanComplete(SdkDeviceSecurityStatus sdkDeviceSecurityStatus) {
            // advanced results are never queued; they go straight to the main thread.
            mainThreadListener.onAdvancedDeviceScanComplete(sdkDeviceSecurityStatus);
        }
    }

    static final class MainThreadListener implements SdkDeviceSecurityListener {
        private final SdkDeviceSecurityListener delegate;
        /**
         * Bound to the main looper, so every delegate callback runs on the main thread in the
         * order it was posted.
         */
        private final Handler handler;

        MainThreadListener(SdkDeviceSecurityListener listener) {
            this(listener, new Handler(Looper.getMainLooper()));
        }

        private MainThreadListener(final SdkDeviceSecurityListener listener, Handler handler) {
            this.delegate = listener;
            this.handler = handler;
        }

        @Override
        public void onDeviceScanComplete(final SdkDeviceSecurityStatus sdkDeviceSecurityStatus) {
            // Returns at once; the consumer's callback runs later on the main thread, not on the
            // scanning thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onDeviceScanComplete(sdkDeviceSecurityStatus);
                }
            });
        }

        @Override
        public void onAdvancedDeviceScanComplete(final SdkDeviceSecurityStatus sdkDeviceSecurityStatus) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onAdvancedDeviceScanComplete(sdkDeviceSecurityStatus);
                }
            });
        }
    }

}
