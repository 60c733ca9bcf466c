/*
 * Handles the outcome of push token registration and reports it once through a main-thread
 * listener. SdkCoreManager.sdkReady works as a one-shot gate: PushTokenRunnable sets it before
 * scheduling, and the first success or error callback clears it. A success persists the token
 * under the same key that PushTokenStore compares against, so the next getToken() reports it as
 * not dirty. An error is mapped to an SdkErrorCode and delivered as an SdkInitException. Callbacks
 * that arrive while the flag is false are ignored.
 */
package com.peltara.sdkcoresecurity.internal.push;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.peltara.micropushmanagercore.TokenCallback;
import com.peltara.micropushmanagercore.TokenException;
import com.peltara.sdkcoresecurity.SdkErrorCode;
import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkcoresecurity.internal.ErrorMapper;
import com.peltara.sdkcoresecurity.internal.SdkCoreManager;

/**
 * Receives backend registration status and notifies subscriber.
 */
public final class PushRegistrationReceiver implements TokenCallback {

    private final PushTokenStore tokenStore;

    public PushRegistrationReceiver(Context context) {
        this(new PushTokenStore(context));
    }

    @VisibleForTesting
    private PushRegistrationReceiver(@NonNull PushTokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final void onError(@NonNull TokenException error) {

        // A second error, or an error after a success, finds the flag cleared and is dropped.
        if (SdkCoreManager.sdkReady) {
            SdkCoreManager.sdkReady = false;
            SdkErrorCode sdkErrorCode = ErrorMapper.mapMicropushError(error.getReason());
            // The exception carries only the mapped code, with no underlying cause.
            SdkInitException sdkInitException = new SdkInitException(sdkErrorCode, (Throwable)null);
            PushListenerFactory pushListenerFactory = new PushListenerFactory();
            PushRegistrationListener registrationListener = pushListenerFactory.createListener();
            registrationListener.onRegistrationFailed(sdkInitException);
        }
    }

    @Override
    public final void onSuccess(@NonNull String token) {

        if (SdkCoreManager.sdkReady) {
            // The key must stay equal to PushTokenStore's cache key. apply() writes
            // asynchronously, but the in-memory preferences update at once, so getToken() sees the
            // new value straight away.
            tokenStore.preferences.edit().putString("push_token", token).apply();
            // Clearing the flag here stops a repeated success callback from storing the token
            // again and notifying again.
            SdkCoreManager.sdkReady = false;
            PushListenerFactory pushListenerFactory = new PushListenerFactory();
            PushRegistrationListener registrationListener = pushListenerFactory.createListener();
            registrationListener.onRegistered();
        }
    }

}
