/*
 * Checks that WebViewScreen.showSupportScreen opens a dialog whose WebView loads the given URL. It
 * also checks that the WebView client closes the dialog when the page navigates to the
 * back:selfServe link. Idling the main looper lets the dialog show before it is read.
 */
package com.cyralia.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {

    @Test
    public void supportScreenLoadsItsPageAndClosesOnBackLink() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewScreen.showSupportScreen(host, "https://localhost/help");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.id_webView);
        assertEquals("https://localhost/help", shadowOf(web).getLastLoadedUrl());

        // Calling the client directly replays the navigation that the page's back link would
        // trigger.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "back:selfServe");
        assertFalse(dialog.isShowing());
    }
}
