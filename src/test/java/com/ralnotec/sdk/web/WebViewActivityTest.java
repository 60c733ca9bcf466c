/*
 * Drives the SDK's web screen under Robolectric. The SDK is initialised, WebViewActivity is
 * started through its companion, and the recorded intent is built into a live activity. The page's
 * calls are then played through a FlutterWebAppInterface bound to that activity. The stack is
 * checked only after onAppInit, and finishing and an empty stack only after closeFlutterView. Each
 * test ends by destroying the activity and dropping the SDK, so the next test can init again.
 */
package com.ralnotec.sdk.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.web.helper.FlutterWebAppInterface;
import com.ralnotec.sdk.web.helper.ModuleActivityContextStack;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The SDK's web screen (WebViewActivity.startActivity, as the SDK opens its web categories): once the page reports
 * that it has started (onAppInit) the screen is on the module stack, and the page's closeFlutterView closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private ActivityController<WebViewActivity> controller;

    @After
    public void stop() {
        // The controller is still null if the test failed before the activity was built.
        if (controller != null) controller.destroy();
        TestSdk.reset();
    }

    @Test
    public void thePageStartsAndClosesTheScreen() throws Exception {
        TestSdk.init();
        WebViewActivity.Companion.startActivity();
        // Robolectric records the intent instead of launching it, and getNextStartedActivity takes
        // it off that record.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(WebViewActivity.class, started).setup();
        WebViewActivity screen = controller.get();
        // Finding the web view shows that the screen's layout was inflated.
        assertNotNull(screen.findViewById(R.id.ar_webview));

        FlutterWebAppInterface page = new FlutterWebAppInterface(screen);
        // The page's init payload is an empty JSON object, and no completion handler is passed.
        page.onAppInit("{}", null);
        assertEquals(screen, ModuleActivityContextStack.getInstance().getTopActivity());
        assertFalse(screen.isFinishing());

        page.closeFlutterView();
        assertTrue(screen.isFinishing());
        assertTrue(ModuleActivityContextStack.getInstance().isEmpty());
    }
}
