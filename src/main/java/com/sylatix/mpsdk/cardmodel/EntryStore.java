/*
 * Keeps an in-memory list of cache entries plus a stale flag that tells callers when the list must
 * be loaded again. The store starts stale. setEntries replaces the whole list and clears the flag,
 * markStale raises the flag again, and findEntry looks up an entry by key.
 */
package com.sylatix.mpsdk.cardmodel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A container object keeping cached entries.
 */
public final class EntryStore {
    private final CopyOnWriteArrayList<CacheEntry> entries;
    private AtomicBoolean staleFlag = new AtomicBoolean();

    /**
     * Default constructor.
     */
    public EntryStore() {
        staleFlag.set(true);
        entries = new CopyOnWriteArrayList<>();
    }

    public final synchronized void setEntries(List<CacheEntry> newEntries) {

        entries.clear();

        for (CacheEntry currentEntry : newEntries) {
            entries.add(currentEntry);
        }

        staleFlag.set(false);
    }

    public final boolean needsReload() {
        return staleFlag.get();
    }

    public final void markStale() {
        staleFlag.set(true);
    }

    public final synchronized List<CacheEntry> getEntries() {

        return entries;
    }

    /**
     * Linear scan that returns the first entry whose key equals keyName, or null if none matches.
     * Every stored key and keyName must be non-null, because String.compareTo throws on null.
     */
    public final synchronized CacheEntry findEntry(String keyName) {

        for (CacheEntry current : entries) {
            if (current.getKey().compareTo(keyName) == 0) {
                return current;
            }
        }

        return null;
    }
}
