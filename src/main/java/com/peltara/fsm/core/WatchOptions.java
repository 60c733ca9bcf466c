package com.peltara.fsm.core;

/**
 * Options of one inotify watch: the event mask it asks the kernel for.
 */
public class WatchOptions {
    private final int mask;

    public WatchOptions(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }
}
