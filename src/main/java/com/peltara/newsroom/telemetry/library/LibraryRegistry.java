/*
 * Singleton source for the "libraries" scheme that holds one-shot callbacks: load hands the given
 * map to each registered callback and then unregisters it, so a callback must be added again to
 * receive the next load. The callback set is static and backed by a ConcurrentHashMap, so
 * callbacks can be added while load iterates.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.newsroom.telemetry.publish.base.UriMapSource;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LibraryRegistry extends UriMapSource<LibraryRecord> {

    public static final LibraryRegistry INSTANCE = new LibraryRegistry();
    private static final Set<UriMapSource.Callback2<LibraryRecord>> listeners = Collections.newSetFromMap(new
            ConcurrentHashMap<UriMapSource.Callback2<LibraryRecord>, Boolean>());


    @Override
    public final String[] getNames() {
        return new String[] {"libraries"};
    }

    @Override
    public final void load(Map<URI, LibraryRecord> map) {
        for (Iterator<UriMapSource.Callback2<LibraryRecord>> iter = listeners.iterator(); iter.hasNext(); ) {
            iter.next().deliver(map);
            iter.remove();
        }
    }

    @Override
    public final void addCallback(UriMapSource.Callback2<LibraryRecord> callback) {
        listeners.add(callback);
    }
}
