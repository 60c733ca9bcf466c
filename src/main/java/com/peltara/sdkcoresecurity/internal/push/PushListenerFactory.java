/*
 * Supplies registration listeners that forward each callback to the main thread. createListener()
 * reads SdkCoreManager.callback when it is called and wraps it, so a listener made earlier keeps
 * whatever callback was set at that moment, and later changes are not seen. When that callback is
 * null, the returned wrapper still posts to the main Looper, but each posted Runnable does
 * nothing.
 */
package com.peltara.sdkcoresecurity.internal.push;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkcoresecurity.internal.SdkCoreManager;

/**
 * Factory class for supplying an instance of PushListener.
 */
public final class PushListenerFactory {

    public final PushRegistrationListener createListener() {
        PushRegistrationListener listener = SdkCoreManager.callback;
        return new MainThreadPushListener(listener);
    }

    /**
     * This is an inner class, so each instance holds a reference to the factory that created it.
     */
    final class MainThreadPushListener implements PushRegistrationListener {

        private final PushRegistrationListener delegate;
        private final Handler handler;

        MainThreadPushListener(@Nullable PushRegistrationListener delegate) {
            this(delegate, new Handler(Looper.getMainLooper()));
        }

        @VisibleForTesting
        private MainThreadPushListener(
                @Nullable PushRegistrationListener delegate,
                @NonNull Handler handler) {
            this.delegate = delegate;
            this.handler = handler;
        }

        @Override
        public final void onRegistered() {
            // Posting defers delivery, so onRegistered() returns before the delegate is notified,
            // even when called on the main thread.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (delegate != null) {
                        delegate.onRegistered();
                    }
                }
            });
        }

        @Override
        public final void onRegistrationFailed(@NonNull final SdkInitException exception) {

            // The exception parameter is final so the anonymous Runnable can capture it for later
            // delivery.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (delegate != null) {
                        delegate.onRegistrationFailed(exception);
                    }
                }
            });
        }
    }
}
