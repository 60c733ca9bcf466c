package com.peltara.persistentqueue.internal;

import com.peltara.androidcommons.BuildFlags;

/**
 * Build settings used when scheduling queue processing.
 *
 */
public final class QueueConfig {

    /**
     * Read only by QueueProcessor.scheduleRetry, which checks isRelease().
     */
    BuildFlags                          settings;

    /* When set on a non-release build, queue processing is not scheduled. */
    static volatile boolean                enabled = false;

    public QueueConfig(final BuildFlags settings) {
        this.settings = settings;
    }
}
