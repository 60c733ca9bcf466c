/*
 * Runs the iPal chat screens against a local BotServer that holds one article and records each
 * conversation's statements. Setup points BotAccount at the server and clears the NRI flag, and
 * teardown clears the host and stops the server. One test follows a first visit with an injected
 * message. Another checks that a second visit hides the overlay while the for-all screen still
 * shows it and loads its chat. The last forces the Application's session clock past its limit and
 * expects the screen to finish.
 */
package com.velviria.icici.bank.imobile.welrolixNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.welrolixNew.iMobileForAll.IPaliMobileForAllMainActivity;
import com.welrolix.nanoengine.bot.BotAccount;
import com.welrolix.server.BotServer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The iPal chat screens: the bot account arrives a second after the screen opens and the chat loads into it. */
@RunWith(RobolectricTestRunner.class)
public class WelrolixNewMainActivityTest {

    private BotServer server;

    @Before
    public void setUp() throws Exception {
        server = new BotServer();
        // The article gives the bot something to answer, though the tests check only what the bot
        // was sent.
        server.addArticle(11, "How do I block my debit card", "Open Cards and tap Block.");
        BotAccount.setDefaultHost(server.url());
        // The static NRI flag is set explicitly before each test so every test starts with the
        // same customer kind.
        iMobilePlugin.isNriCustomer = false;
    }

    @After
    public void tearDown() {
        // The default host is cleared before the server stops so that later code does not reach a
        // stopped server.
        BotAccount.setDefaultHost(null);
        server.stop();
    }

    @Test
    public void opensTheChatAndPostsTheInjectedMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelrolixNewMainActivity.class)
                .putExtra("isMessageInjection", true).putExtra("InjectionMessage", "block card");
        // The two extras ask the screen to send block card to the bot once the chat is up.
        WelrolixNewMainActivity screen = Robolectric.buildActivity(WelrolixNewMainActivity.class, intent).setup().get();

        // first visit: the overlay shows, and the loader stays up while the chat loads
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ipal_rlOverlay).getVisibility());
        // The latest dialog is the loader because it is the most recent dialog shown during setup.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());

        // Up to 300 passes, each of 20 ms real time and 100 ms looper time, wait for the
        // conversation fragment to appear once the bot account has arrived.
        for (int i = 0; i < 300 && screen.getSupportFragmentManager().findFragmentByTag(WelrolixNewMainActivity.CONVERSATION_FRAGMENT_TAG) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(WelrolixNewMainActivity.CONVERSATION_FRAGMENT_TAG));
        // The loader must be gone once the conversation fragment is attached.
        assertFalse(loader.isShowing());

        // three seconds later the message that the screen was opened with goes to the bot
        for (int i = 0; i < 300 && !asked("block card"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // asked scans every conversation on the server, so the message is found whichever
        // conversation carried it.
        assertTrue(asked("block card"));
        screen.finish();
    }

    @Test
    public void secondVisitHidesTheOverlayAndTheForAllScreenLoadsItsChat() throws Exception {
        // The first visit is finished before the second screen is built, and the second screen
        // hides the overlay, so the visit is remembered across activity instances. The for-all
        // screen shows its overlay anyway, so its overlay does not follow the main screen's
        // visits.
        WelrolixNewMainActivity first = Robolectric.buildActivity(WelrolixNewMainActivity.class).setup().get();
        first.finish();
        WelrolixNewMainActivity again = Robolectric.buildActivity(WelrolixNewMainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.ipal_rlOverlay).getVisibility());
        again.finish();

        IPaliMobileForAllMainActivity forAll = Robolectric.buildActivity(IPaliMobileForAllMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, forAll.findViewById(R.id.ipal_rlOverlay).getVisibility());
        for (int i = 0; i < 300 && forAll.getSupportFragmentManager().findFragmentByTag(IPaliMobileForAllMainActivity.CONVERSATION_FRAGMENT_TAG) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(forAll.getSupportFragmentManager().findFragmentByTag(IPaliMobileForAllMainActivity.CONVERSATION_FRAGMENT_TAG));
        forAll.finish();
    }

    @Test
    public void theAppsSessionExpiryClosesTheChat() throws Exception {
        WelrolixNewMainActivity screen = Robolectric.buildActivity(WelrolixNewMainActivity.class).setup().get();
        // the screen's start armed the Application's session clock; once the session is past its limit (it began
        // four minutes ago), the clock's tick ends the iPal pages
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        // sessionStartTime is private, so reflection moves it four minutes back; restarting the
        // timer then lets its next tick find the session past its limit.
        Field started = ApplicationiMobile.class.getDeclaredField("sessionStartTime");
        started.setAccessible(true);
        started.set(app, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(4));
        app.startSessionExpiryTimer();
        // Up to 200 passes of 50 ms each, about 10 seconds in total, each running whatever is due
        // on the main looper.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.isFinishing());
        // Stopping the timer keeps it from ticking on after the test ends.
        app.stopSessionExpiryTimer();
    }

    /**
     * Iterates the conversations while holding the server's monitor, because the test thread reads
     * them while the server may still be adding statements.
     */
    private boolean asked(String text) {
        synchronized (server) {
            for (List<String> statements : server.conversations.values()) {
                if (statements.contains(text)) return true;
            }
        }
        return false;
    }
}
