package com.evdelia.hceservice.common;

/** An SDK error: a code and a message (an anonymous error has neither). */
public interface SdkError {
    default int getErrorCode() {
        return 0;
    }

    default String getMessage() {
        return null;
    }
}
