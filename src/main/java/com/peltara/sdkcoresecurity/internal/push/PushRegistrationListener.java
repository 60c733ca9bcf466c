package com.peltara.sdkcoresecurity.internal.push;

import com.peltara.sdkcoresecurity.SdkInitException;

/**
 * Call back interface to notify registration success and failure.
 */
public interface PushRegistrationListener {
    /**
     * Notifies successful registration with the backend.
     */
    void onRegistered();

    /**
     * Notifies error on failure of registration.
     *
     * @param initException An instance of {@link SdkInitException}.
     */
    void onRegistrationFailed(SdkInitException initException);
}
