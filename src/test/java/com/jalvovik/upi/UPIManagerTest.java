/*
 * Checks UPIManager's token state against its stored time. Without a token it is unavailable and
 * expired, and right after setToken it is available and valid. The test then rewrites the saved
 * timestamp through PocPrefs to probe the 90-day limit.
 */
package com.jalvovik.upi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velviria.icici.bank.imobile.IMOBILE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import storage.prefs.PocPrefs;

/** The UPI library's app token: kept with its time, good for 90 whole days. */
@RunWith(RobolectricTestRunner.class)
public class UPIManagerTest {

    @Test
    public void aTokenIsGoodForNinetyDays() {
        // The host activity is set up first and then serves as the context for PocPrefs writes.
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        assertFalse(UPIManager.isTokenAvailable());
        assertTrue(UPIManager.isTokenExpired());

        UPIManager.setToken("tok-1");
        assertTrue(UPIManager.isTokenAvailable());
        assertFalse(UPIManager.isTokenExpired());

        long day = 24L * 60 * 60 * 1000;
        // Ages of 90.5 days and 91.5 days put each probe half a day from a whole-day boundary. The
        // first must still count as valid and the second as expired.
        PocPrefs.putLong(host, UPIManager.prefs_timestamp_key, System.currentTimeMillis() - 90 * day - day / 2);
        assertFalse(UPIManager.isTokenExpired());
        PocPrefs.putLong(host, UPIManager.prefs_timestamp_key, System.currentTimeMillis() - 91 * day - day / 2);
        assertTrue(UPIManager.isTokenExpired());
    }
}
