package com.ralnotec.eventbus;

/**
 * A channel of the event bus: events of one data type under one id. A replay channel hands a new subscriber the
 * events sent before it subscribed.
 */
public class Channel<ChannelDataType> {
    public final int id;
    public final boolean replay;

    public Channel(int id, boolean replay) {
        this.id = id;
        this.replay = replay;
    }

    public Channel(int id) {
        this(id, false);
    }
}
