package com.peltara.networksecurity.stats;

/** A store of network-security counters that can be wiped. */
public interface StatsStore {
    void clear();
}
