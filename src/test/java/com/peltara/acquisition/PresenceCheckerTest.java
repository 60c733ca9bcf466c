/*
 * Writes one record to the "Presence" InstalledPackageStore, then asks PresenceChecker whether
 * presence is pending. Every store and checker call runs on one background executor and is waited
 * on for up to ten seconds. The check must report the record, and afterwards neither of the two
 * database file names tested may exist.
 */
package com.peltara.acquisition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.peltara.acquisition.presence.db.InstalledPackageDatabase;
import com.peltara.acquisition.presence.db.InstalledPackageStore;
import com.peltara.newsroom.examination.ApkProfile;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The presence store that the smoothing publisher keeps ("Presence"), and the check that clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PresenceCheckerTest {

    /**
     * One worker thread keeps store and checker calls off the test thread and runs them in
     * submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    /**
     * A call that hangs fails the test after ten seconds. Exceptions thrown inside the call come
     * out wrapped in ExecutionException.
     */
    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void pendingPresenceIsClearedFromTheStoreThePublisherWrites() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InstalledPackageStore store = new InstalledPackageStore(context, "Presence");
        ApkProfile profile = ApkProfile.newBuilder().setSha1(new byte[] {1, 2, 3}).build();
        onIo(() -> { store.add("package:com.example.app", profile); return null; });
        // The SHA-1 bytes {1, 2, 3} must read back as the lowercase hex digest "010203".
        assertEquals("010203", onIo(store::getAll).get(0).digest);

        assertTrue(onIo(() -> new PresenceChecker(context).hasPendingPresence()));

        // One name is the database class name followed by the store name. The next check also
        // covers that name with the class name put in front once more, and neither file may remain
        // after the check.
        String presenceDb = InstalledPackageDatabase.class.getName() + "Presence";
        assertFalse(context.getDatabasePath(presenceDb).exists());
        assertFalse(context.getDatabasePath(InstalledPackageDatabase.class.getName() + presenceDb).exists());
    }
}
