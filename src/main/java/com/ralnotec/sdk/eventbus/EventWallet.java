/*
 * Holds one public boolean flag, set by the constructor and reassignable afterwards.
 */
package com.ralnotec.sdk.eventbus;

public class EventWallet {
    public boolean item;

    public EventWallet(boolean item) {
        this.item = item;
    }
}
