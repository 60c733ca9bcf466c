/*
 * Holds one public boolean flag, set by the constructor and reassignable afterwards.
 */
package com.ralnotec.sdk.eventbus;

public class SdkExitEvent {
    public boolean shouldExitSdk;

    public SdkExitEvent(boolean shouldExitSdk) {
        this.shouldExitSdk = shouldExitSdk;
    }
}
