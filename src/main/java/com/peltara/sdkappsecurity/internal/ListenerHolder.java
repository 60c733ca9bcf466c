/*
 * Routes SDK events to the integrator's listener through two layers. A shared BufferingListener
 * holds scan-complete and detection events until flushBuffered runs. A MainThreadListener posts
 * every call to the main looper. Because the buffer is static and created lazily from
 * SdkAppSecurity.sSdkAppSecurityListener, every ListenerHolder hands out the same object. After
 * the flush, events pass straight through.
 */
package com.peltara.sdkappsecurity.internal;

import android.os.Handler;
import android.os.Looper;

import com.peltara.sdkappsecurity.SdkAppSecurity;
import com.peltara.sdkappsecurity.SdkAppSecurityListener;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;

import java.util.LinkedList;
import java.util.Queue;

import shared.libs.logging.api.Logger;
import shared.libs.logging.api.LoggerFactory;

public class ListenerHolder
{
    private static final Logger logger = LoggerFactory.getLogger(ListenerHolder.class);
    /**
     * Static, so one buffer serves every holder. It wraps whichever listener was stored at first
     * use, and a null stored listener is wrapped as it is.
     */
    private static ListenerHolder.BufferingListener bufferingListener;

    private synchronized BufferingListener getOrCreateBuffer()
    {
        if (bufferingListener == null)
        {
            bufferingListener = new BufferingListener(SdkAppSecurity.sSdkAppSecurityListener);
        }

        return bufferingListener;
    }

    /**
     * Returns the buffering wrapper rather than the integrator's listener. Every call made through
     * it is either queued or posted to the main thread.
     */
    public final synchronized SdkAppSecurityListener getListener()
    {
        return getOrCreateBuffer();
    }

    final synchronized void flushBuffered()
    {
        BufferingListener buffering = getOrCreateBuffer();

        // The lock is held across the replay and the flag change. An event arriving meanwhile
        // waits, and once flushed is true it goes straight through instead of into an already
        // drained queue.
        synchronized (ListenerHolder.BufferingListener.lock)
        {
            // Queued events are replayed by type, not in arrival order: all scan statuses first,
            // then detected apps, then detected files. For example, an app detection queued before
            // a status is still delivered after it.
            for (SdkAppSecurityStatus iterator = buffering.statusQueue.poll(); iterator != null; iterator = buffering.statusQueue.poll())
            {
                buffering.mainListener.onAppScanComplete(iterator);
            }

            for (SdkAppSecurityStatus.App iterator1 = buffering.appQueue.poll(); iterator1 != null; iterator1 = buffering.appQueue.poll())
            {
                iterator1.getAppName();
                buffering.mainListener.onMaliciousAppDetected(iterator1);
            }

            for (SdkAppSecurityStatus.File iterator2 = buffering.fileQueue.poll(); iterator2 != null; iterator2 = buffering.fileQueue.poll())
            {
                iterator2.getFileName();
                buffering.mainListener.onMaliciousFileDetected(iterator2);
            }

            // Set once and never reset, so from here on events skip the queues.
            buffering.flushed = true;
        }
    }

    static final class BufferingListener implements SdkAppSecurityListener
    {
        /**
         * A static lock shared by every BufferingListener and by flushBuffered, guarding the
         * flushed flag and all three queues.
         */
        static final Object lock = new Object();
        boolean flushed;
        final ListenerHolder.MainThreadListener mainListener;
        Queue<SdkAppSecurityStatus> statusQueue;
        Queue<SdkAppSecurityStatus.App> appQueue;
        Queue<SdkAppSecurityStatus.File> fileQueue;

        BufferingListener(SdkAppSecurityListener listener)
        {
            this(new ListenerHolder.MainThreadListener(listener));
        }

        private BufferingListener(ListenerHolder.MainThreadListener mainthreadlistener)
        {
            mainListener = mainthreadlistener;
            flushed = false;
            statusQueue = new LinkedList<SdkAppSecurityStatus>();
            appQueue = new LinkedList<SdkAppSecurityStatus.App>();
            fileQueue = new LinkedList<SdkAppSecurityStatus.File>();
        }

        /**
         * Skips the buffer, so advanced results reach the main thread even before flushBuffered
         * runs.
         */
        public final void onAdvancedAppScanComplete(SdkAppSecurityStatus status)
        {
            mainListener.onAdvancedAppScanComplete(status);
        }

        /**
         * The flag check and the enqueue happen under the lock. Without that, a status could be
         * queued after the flush drained the queue and never be delivered.
         */
        public final void onAppScanComplete(SdkAppSecurityStatus status)
        {
            synchronized (lock)
            {
                if (flushed)
                {
                    mainListener.onAppScanComplete(status);
                }
                else
                {
                    statusQueue.offer(status);
                }
            }
        }

        public final void onMaliciousAppDetected(SdkAppSecurityStatus.App app)
        {
            synchronized (lock)
            {
                if (flushed)
                {
                    mainListener.onMaliciousAppDetected(app);
                }
                else
                {
                    app.getAppName();
                    appQueue.offer(app);
                }
            }
        }

        /**
         * Removal events are never buffered, so they may reach the listener before detections that
         * are still queued.
         */
        public final void onMaliciousAppRemoved(SdkAppSecurityStatus.App app)
        {
            mainListener.onMaliciousAppRemoved(app);
        }

        public final void onMaliciousFileDetected(SdkAppSecurityStatus.File file)
        {
            synchronized (lock)
            {
                if (flushed)
                {
                    mainListener.onMaliciousFileDetected(file);
                }
                else
                {
                    file.getFileName();
                    fileQueue.offer(file);
                }
            }
        }

        public final void onMaliciousFileRemoved(SdkAppSecurityStatus.File file)
        {
            mainListener.onMaliciousFileRemoved(file);
        }
    }

    /**
     * Each callback is posted to a Handler on the main looper. The delegate therefore runs on the
     * main thread, after the posting call has returned.
     */
    static final class MainThreadListener implements SdkAppSecurityListener
    {
        private final Handler handler;
        private final SdkAppSecurityListener delegate;

        MainThreadListener(SdkAppSecurityListener delegate)
        {
            this(delegate, new Handler(Looper.getMainLooper()));
        }

        private MainThreadListener(SdkAppSecurityListener delegate, Handler handler)
        {
            this.delegate = delegate;
            this.handler = handler;
        }

        public final void onAdvancedAppScanComplete(final SdkAppSecurityStatus status)
        {
            handler.post(new Runnable()
            {
                public final void run()
                {
                    delegate.onAdvancedAppScanComplete(status);
                }
            });
        }

        public final void onAppScanComplete(final SdkAppSecurityStatus status)
        {
            handler.post(new Runnable()
            {
                public final void run()
                {
                    delegate.onAppScanComplete(status);
                }
            });
        }

        public final void onMaliciousAppDetected(final SdkAppSecurityStatus.App app)
        {
            handler.post(new Runnable()
            {
                public final void run()
                {
                    delegate.onMaliciousAppDetected(app);
                }
            });
        }

        public final void onMaliciousAppRemoved(final SdkAppSecurityStatus.App app)
        {
            handler.post(new Runnable()
            {
                public final void run()
                {
                    delegate.onMaliciousAppRemoved(app);
                }
            });
        }

        public final void onMaliciousFileDetected(final SdkAppSecurityStatus.File file)
        {
            handler.post(new Runnable()
            {
                public final void run()
                {
                    delegate.onMaliciousFileDetected(file);
                }
            });
        }

        public final void onMaliciousFileRemoved(final SdkAppSecurityStatus.File file)
        {
            handler.post(new Runnable()
            {
                public final void run()
                {
                    delegate.onMaliciousFileRemoved(file);
                }
            });
        }
    }
}
