package com.evdelia.hceservice.internalSdkListeners;

import com.evdelia.hceservice.common.SdkError;

/** Start and failure callbacks shared by the SDK's listeners. */
public interface CommonListener {
    void onStarted();

    void onError(SdkError error);
}
