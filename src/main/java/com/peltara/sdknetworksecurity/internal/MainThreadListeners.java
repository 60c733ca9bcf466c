/*
 * Re-delivers Network-Security probe callbacks on the Android main thread: the nested listener
 * wraps the app's listener and posts each callback to a Handler bound to the main Looper, so the
 * wrapped listener runs on the UI thread whichever thread reported the result.
 */
package com.peltara.sdknetworksecurity.internal;

import android.os.Handler;
import android.os.Looper;

import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityListener;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityStatus;

public final class MainThreadListeners {

    static final class MainThreadListener implements SdkNetworkSecurityListener {
        private final SdkNetworkSecurityListener delegate;
        private final Handler handler;

        MainThreadListener(SdkNetworkSecurityListener delegate) {
            // The main Looper is looked up here, so the wrapper can be built on any thread,
            // including a probe worker thread.
            this(delegate, new Handler(Looper.getMainLooper()));
        }

        private MainThreadListener(SdkNetworkSecurityListener delegate, Handler handler) {
            super();
            this.delegate = delegate;
            this.handler = handler;
        }

        @Override
        public final void onNetworkProbeFail(final SdkInitException error) {
            // post queues the call and returns at once; the delegate runs later on the main
            // thread, after the reporting thread has moved on.
            handler.post(new Runnable() {
                public void run() {
                    delegate.onNetworkProbeFail(error);
                }
            });
        }

        @Override
        public final void onNetworkProbeSuccess(final SdkNetworkSecurityStatus info) {
            handler.post(new Runnable() {
                public void run() {
                    delegate.onNetworkProbeSuccess(info);
                }
            });
        }
    }
}
