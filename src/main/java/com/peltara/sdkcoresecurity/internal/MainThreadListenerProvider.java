/*
 * Wraps the listener stored in SdkCoreManager.config so that its initialization callbacks run on
 * the Android main thread. createListener reads that field when it is called. Each callback is
 * posted to a Handler bound to the main looper and forwarded only when the task runs.
 */
package com.peltara.sdkcoresecurity.internal;

import android.os.Handler;
import android.os.Looper;
import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener;

public final class MainThreadListenerProvider {

    public final SdkCoreSecurityListener createListener() {
        // The config listener is read once here, so a listener assigned after this call is not
        // seen by this wrapper.
        return new MainThreadListener(SdkCoreManager.config);
    }
    final class MainThreadListener implements SdkCoreSecurityListener {
        private final SdkCoreSecurityListener delegate;
        private final Handler handler;

        MainThreadListener(SdkCoreSecurityListener delegate) {
            this(delegate, new Handler(Looper.getMainLooper()));
        }

        private MainThreadListener(SdkCoreSecurityListener delegate, Handler handler) {
            this.delegate = delegate;
            this.handler = handler;
        }

        @Override
        public final void onInitializationFailure(final SdkInitException exception) {
            // post returns at once, and the callback runs later, after whatever is already queued
            // on the main thread.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    // The delegate is final, so a null captured at creation means every event
                    // posted through this wrapper is dropped.
                    if (MainThreadListener.this.delegate != null) {
                        MainThreadListener.this.delegate.onInitializationFailure(exception);
                    }
                }
            });
        }

        @Override
        public final void onInitializationSuccess(final String result) {
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (MainThreadListener.this.delegate != null) {
                        MainThreadListener.this.delegate.onInitializationSuccess(result);
                    }
                }
            });
        }
    }
}
