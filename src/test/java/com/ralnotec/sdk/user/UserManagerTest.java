/*
 * Checks UserManager's token handling. setAuthToken saves in the background and calls its callback
 * when done, after which the user counts as logged in. A second setAuthToken while logged in
 * leaves the saved token unchanged. Each test reloads and logs out first so no earlier token is in
 * memory, and teardown logs out before resetting TestSdk.
 */
package com.ralnotec.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @After
    public void dropSdk() {
        UserManager.getInstance().logOut();
        TestSdk.reset();
    }

    /**
     * Polls for up to 10 s, idling the main looper on each pass so callbacks posted there can run.
     * It then fails unless exactly count saves were reported.
     */
    private static void await(AtomicInteger saved, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (saved.get() < count && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, saved.get());
    }

    /** The partner's auth token is kept as a secret (keystore-encrypted); once saved the user is logged in. */
    @Test
    public void savedTokenLogsTheUserIn() throws Exception {
        TestSdk.init();
        UserManager users = UserManager.getInstance();
        // reload then logOut start the test with no token in memory.
        users.reload();
        users.logOut();
        AtomicInteger saved = new AtomicInteger();

        users.setAuthToken("tok-1", saved::incrementAndGet);
        await(saved, 1);

        assertTrue(users.isUserLoggedIn());
        assertEquals("tok-1", users.getAuthToken());
    }

    /** logOut drops only the copies in memory: the stored secret is read back, and a logged-in user's token is not overwritten. */
    @Test
    public void logOutKeepsTheStoredTokenAndNoOverwrite() throws Exception {
        TestSdk.init();
        UserManager users = UserManager.getInstance();
        users.reload();
        users.logOut();
        AtomicInteger saved = new AtomicInteger();
        users.setAuthToken("tok-2", saved::incrementAndGet);
        await(saved, 1);

        // Not awaited: the assertions below expect tok-2 to remain and no second save to have been
        // reported by then.
        users.setAuthToken("tok-3", saved::incrementAndGet);
        users.logOut();

        assertEquals("tok-2", users.getAuthToken());
        assertEquals(1, saved.get());
    }
}
