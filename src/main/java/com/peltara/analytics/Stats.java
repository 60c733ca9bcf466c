/*
 * Keyed counters that can be cleared or incremented by one or by a given count.
 */
package com.peltara.analytics;

public interface Stats {

    void clear();

    void increment(String key);

    void increment(String key, int count);

}
