/*
 * Builds the channel objects for DefaultEventBus: createReplay for channels flagged replay, create
 * otherwise.
 */
package com.ralnotec.eventbus;

import j.d.k0.a;
import j.d.k0.b;
import j.d.k0.d;

public final class EventSubject {

    public static <ChannelDataType> d<ChannelDataType> create() {
        return b.d();
    }

    public static <ChannelDataType> d<ChannelDataType> createReplay() {
        return a.d();
    }


}
