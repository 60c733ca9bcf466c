/*
 * Callback interface that takes one string of diagnostic information to dump.
 */
package com.peltara.acron.scheduler.utils;

public interface Dumper {
    void dump(String info);
}
