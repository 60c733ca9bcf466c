package com.evdelia.hceservice.internalSdkListeners;

import com.evdelia.hceservice.common.SdkError;

/** Failure callback shared by the SDK's listeners. */
public interface CommonListener {
    void onError(SdkError error);
}
