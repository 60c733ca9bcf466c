package com.peltara.newsroom.util;

import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.newsroom.storage.PrefsStore;

/**
 * A container that holds other storage objects as convenience.
 */
public final class StorageHolder {
    /**
     * The fields are final, but the held objects themselves stay mutable.
     */
    public final DeviceInfo2 storage;
    public final PrefsStore prefs;

    public StorageHolder(DeviceInfo2 storage, PrefsStore prefs) {
        this.storage = storage;
        this.prefs = prefs;
    }
}
