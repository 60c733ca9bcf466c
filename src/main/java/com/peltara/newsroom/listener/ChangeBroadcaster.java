/*
 * Singleton listener that forwards each change notification to every registered listener, in the
 * order they were added.
 */
package com.peltara.newsroom.listener;

import java.util.ArrayList;
import java.util.List;

public enum ChangeBroadcaster implements ChangeListener {
    INSTANCE;

    private final List<ChangeListener> listeners = new ArrayList<>();

    @Override
    public final void onChange(String scheme) {
        for (ChangeListener listener : listeners) {
            listener.onChange(scheme);
        }
    }

    /**
     * Duplicates are not rejected, so a listener added twice is called twice per change.
     */
    public final void registerListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public final boolean removeListener(ChangeListener listener) {
        return listeners.remove(listener);
    }
}
