/*
 * Calls RailTicketingModule under Robolectric through JavaModuleWrapper.invoke, by method name
 * with a JSON argument string. A recording SessionExtender installed through SessionManager.init
 * captures extend and invalidate requests. The module's context is resumed with a real Activity.
 * The test then checks that the splash dialog shows, and that sendIntent finishes that activity
 * with RESULT_OK and a result extra of 000.
 */
package com.syvirix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rail ticketing bundle's "RailTicketing" module, called as its JavaScript calls it. */
@RunWith(RobolectricTestRunner.class)
public class RailTicketingModuleTest {

    /**
     * The extender is set through a static SessionManager call, so it is cleared after the test so
     * that this recorder does not receive other tests' requests.
     */
    @After
    public void tearDown() {
        SessionManager.setSessionExtender(null);
    }

    @Test
    public void forwardsSessionRequestsAndHandsTheResultBack() throws Throwable {
        final List<String> seen = new ArrayList<>();
        SessionManager.init(new SessionExtender() {
            @Override public void onSessionExtendRequest() { seen.add("extend"); }
            @Override public void onSessionInvalidateRequest() { seen.add("invalidate"); }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Resumes the context with host, the activity whose result code, result intent and
        // finishing state are checked at the end.
        context.onHostResume(host);
        JavaModuleWrapper module = new JavaModuleWrapper(new RailTicketingModule(context));
        assertEquals("RailTicketing", module.getModule().getName());

        module.invoke("extendSession", "{}");
        module.invoke("invalidateSession", "{}");
        // Each invoke reached the registered extender exactly once, in call order.
        assertEquals(java.util.Arrays.asList("extend", "invalidate"), seen);

        module.invoke("showSplashScreen");
        // ShadowDialog tracks the most recently created dialog, and that splash dialog must be
        // showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        module.invoke("sendIntent", "{}");
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // sendIntent with an empty JSON object puts "000" under the "result" extra of the intent
        // returned to the caller.
        assertEquals("000", shadowOf(host).getResultIntent().getStringExtra("result"));
        assertTrue(host.isFinishing());
    }
}
