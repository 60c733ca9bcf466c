/*
 * Calls NuWebViewActivity's companion start from a plain caller activity and takes the launched
 * intent from the Robolectric shadow. The web activity is built from that intent, so the test
 * covers both the extras start writes and the ones the activity reads. It checks the toolbar title
 * and the last URL the shadow web view was asked to load, and the SDK is reset after each test.
 */
package com.ralnotec.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NuWebViewActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** A policy page (NuWebViewActivity.start) opens titled and loads its address in the web view. */
    @Test
    public void loadsTheGivenPage() {
        TestSdk.init();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The last two arguments are a title and a second label; only the first is checked,
        // against the toolbar.
        NuWebViewActivity.Companion.start(caller, "http://localhost:8089/policy.html", "Policy", "Policy Document");
        // Robolectric records the launch instead of starting the activity, so the intent is taken
        // here and built by hand.
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();

        NuWebViewActivity activity = Robolectric.buildActivity(NuWebViewActivity.class, started).setup().get();
        // Drains queued main-looper work before the toolbar and the web view are read.
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Policy", toolbar.getTitle().toString());
        WebView web = activity.findViewById(R.id.nu_web_view);
        // getLastLoadedUrl reports what loadUrl received; no page is fetched under Robolectric.
        assertEquals("http://localhost:8089/policy.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
