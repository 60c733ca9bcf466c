/*
 * Supplies SystemClock.uptimeMillis, the milliseconds since boot excluding deep sleep, as the
 * value of b.
 */
package com.peltara.androidcommons.util;

import android.os.SystemClock;

public class UptimeClock extends h.m.g.a {
    @Override
    public long b() {
        return SystemClock.uptimeMillis();
    }
}
