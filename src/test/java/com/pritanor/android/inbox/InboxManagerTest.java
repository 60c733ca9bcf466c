/*
 * Runs one inbox manager through a refused fetch and then a successful one, against a local inbox
 * server whose URL is put in the SDK's preferences before each test. The callback logs each call
 * in calls and counts down one latch on failure and another on success. That lets the test thread
 * wait for the background fetch with a timeout. Between the two fetches the user logs in, and four
 * messages are added: three for that user and one for another.
 */
package com.pritanor.android.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pritanor.android.Smartech;
import com.pritanor.android.listeners.SMTInboxCallback;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.server.InboxServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InboxManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private InboxServer server;
    /**
     * Cleared between the two fetches, so each fetch's callback order is checked on its own.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<SMTNotificationData> received = new ArrayList<>();
    /**
     * Each latch starts at 1, so the first matching callback releases it and any later one does
     * not block.
     */
    private final CountDownLatch refused = new CountDownLatch(1);
    private final CountDownLatch done = new CountDownLatch(1);

    private final SMTInboxCallback callback = new SMTInboxCallback() {
        @Override public void onInboxProgress() { calls.add("progress"); }
        @Override public void onInboxSuccess(List<SMTNotificationData> messages) { calls.add("success"); received.addAll(messages); done.countDown(); }
        @Override public void onInboxFail() { calls.add("fail"); refused.countDown(); }
    };

    @Before
    public void setUp() throws Exception {
        server = new InboxServer();
        // apply() updates the in-memory preferences at once, so the URL is readable before the
        // manager is created.
        app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE).edit().putString("SMT_BASE_URL", server.url()).apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Without a user the server refuses and the app hears of the failure; then the logged-in user's inbox is
     * fetched, stored, and the newest messages handed to the app; a read one is reported. (One test: the manager
     * is a process-wide singleton holding the first context it was given.)
     */
    @Test
    public void fetchInboxStoresAndReturnsTheUsersMessages() throws Exception {
        InboxManager manager = InboxManager.Companion.getInstance(new WeakReference<Context>(app));
        // No user has logged in yet, so this fetch is expected to end in onInboxFail.
        manager.fetchInbox(callback, 2);
        // await returns false after 10 seconds without the callback, which fails the assertion.
        assertTrue(refused.await(10, TimeUnit.SECONDS));
        assertEquals(java.util.Arrays.asList("progress", "fail"), calls);
        calls.clear();

        Smartech.getInstance(new WeakReference<Context>(app)).login("user-9");
        // The assertions expect IN-4 (another user) and IN-3 (dismissed) to be left out. The
        // remaining two come newest first by the fourth value: IN-2 at 2000 ahead of IN-1 at 1000.
        // IN-1's sent status is expected back as delivered.
        server.add("user-9", "IN-1", "sent", 1000, "{\"trid\":\"IN-1\",\"title\":\"Old\"}");
        server.add("user-9", "IN-2", "viewed", 2000, "{\"trid\":\"IN-2\",\"title\":\"New\"}");
        server.add("user-9", "IN-3", "dismissed", 3000, "{\"trid\":\"IN-3\",\"title\":\"Gone\"}");
        server.add("other", "IN-4", "sent", 4000, "{\"trid\":\"IN-4\",\"title\":\"Not mine\"}");

        manager.fetchInbox(callback, 5);
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(java.util.Arrays.asList("progress", "success"), calls);
        assertEquals(2, received.size());
        assertEquals("New", received.get(0).getTitle());
        assertEquals("delivered", received.get(1).getStatus());
        SharedPreferences prefs = app.getSharedPreferences("smt_preferences", Context.MODE_PRIVATE);
        // The report is looked for by its trid in the text of the smt_events preference.
        assertTrue(prefs.getString("smt_events", "").contains("IN-2"));
    }
}
