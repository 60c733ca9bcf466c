/*
 * Starts CCPayBillActivity with the payment message, the bank URL and a local HTML page passed in
 * a nested bundle, then inspects its WebView. Right after setup the WebView has loaded the
 * htmlLink page with JavaScript enabled. After 500 ms of main-looper time it is visible and has
 * called submitForm with the message and URL.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CCPayBillActivityTest {

    @Test
    public void payBillPageLoadsTheBillDeskFormAndSubmitsIt() {
        Bundle bundle = new Bundle();
        bundle.putString("msg", "MSG123");
        bundle.putString("URL", "http://localhost:8765/billdesk");
        bundle.putString("htmlLink", "file:///android_asset/www/ccpay.html");
        // The three values sit inside a Bundle under the single BundleValue extra, not as
        // top-level extras.
        Intent intent = new Intent().putExtra("BundleValue", bundle);
        CCPayBillActivity screen = Robolectric.buildActivity(CCPayBillActivity.class, intent).setup().get();

        WebView web = screen.findViewById(R.id.native_title_webview_id);
        assertEquals("file:///android_asset/www/ccpay.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // half a second later the form is posted with the message and the bank's address
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, web.getVisibility());
        // The message comes first and the URL second, each as a single-quoted string argument.
        assertEquals("javascript:submitForm('MSG123','http://localhost:8765/billdesk')", shadowOf(web).getLastLoadedUrl());
    }
}
