/*
 * Holds one public boolean flag, set by the constructor and reassignable afterwards.
 */
package com.ralnotec.sdk.eventbus;

public class OrderUpdateEvent {
    public boolean shouldUpdateData;

    public OrderUpdateEvent(boolean shouldUpdateData) {
        this.shouldUpdateData = shouldUpdateData;
    }
}
