/*
 * Immutable holder that carries one analytics EventListener as a public field.
 */
package com.peltara.newsroom.investigation;

import com.peltara.analytics.EventListener;

public final class TrackerHolder {
    public final EventListener tracker;

    public TrackerHolder(final EventListener tracker) {
        this.tracker = tracker;
    }
}
