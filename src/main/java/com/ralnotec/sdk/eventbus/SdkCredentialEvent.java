/*
 * Holds one public boolean flag, set by the constructor and reassignable afterwards.
 */
package com.ralnotec.sdk.eventbus;

public class SdkCredentialEvent {
    public boolean isFetched;

    public SdkCredentialEvent(boolean isFetched) {
        this.isFetched = isFetched;
    }
}
