/*
 * Sets up the IMOBILE host, calls IMOBILEJavaScriptInterface methods as a page script would, and
 * checks the intents, files and permission requests that result. Further tests start native
 * screens directly with the extras the pages send and check their first views. Started intents are
 * read from Robolectric's queue, which returns each one once and then null.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.packageFinder.FraudAppfinderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The native screens that the hybrid host's pages open, with the extras they send. */
@RunWith(RobolectricTestRunner.class)
public class HybridScreensTest {

    @Test
    public void pageScriptOpensTheChequeLeafCamera() {
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        // The method is called directly on the test thread, so its startActivity is recorded
        // before the next line reads it.
        new IMOBILEJavaScriptInterface(host).CameraOpenCheckBook("chequeLeaf");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("chequeLeaf", intent.getStringExtra("type"));
        // The recorded intent is reused to build the camera screen, so that screen gets exactly
        // the extras the host sent.
        CameraTestActivity camera = Robolectric.buildActivity(CameraTestActivity.class, intent).setup().get();
        assertNotNull(camera.findViewById(R.id.button_capture));
    }

    @Test
    public void pageScriptSavesAFileToDownloadsAndOpensIt() throws Exception {
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        IMOBILEJavaScriptInterface page = new IMOBILEJavaScriptInterface(host);
        // Flags 0 is Base64.DEFAULT, and the saved file must hold the decoded bytes, as checked
        // below.
        page.savePDF("statement.pdf", android.util.Base64.encodeToString("%PDF-1.4".getBytes("UTF-8"), 0));
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "statement.pdf");
        assertEquals("%PDF-1.4", new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8"));
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The view intent points at the saved file's file: URI itself.
        assertEquals(android.net.Uri.fromFile(saved), view.getData());

        // A name with "../" must not leave Downloads: nothing is written one level up and no
        // viewer is started.
        page.savePDF("../escaped.txt", android.util.Base64.encodeToString("x".getBytes("UTF-8"), 0));
        // The parent of the saved file's parent is the directory above Downloads, where
        // "../escaped.txt" would land.
        assertTrue(!new java.io.File(saved.getParentFile().getParentFile(), "escaped.txt").exists());
        // The earlier view intent was already taken from the queue, so null here means the bad
        // name started nothing.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pageScriptAsksForTheCalendarAndOpensANewEvent() {
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        new IMOBILEJavaScriptInterface(host).SetReminder();
        // SetReminder must both ask for permissions and start the insert screen, even though the
        // request is never granted.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(4, asked.requestCode);
        // Only index 1 is checked, so calendar write must be the second permission in the request.
        assertEquals(android.Manifest.permission.WRITE_CALENDAR, asked.requestedPermissions[1]);
        Intent event = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(android.provider.CalendarContract.Events.CONTENT_URI, event.getData());
    }

    @Test
    public void webViewScreenPostsTheFormToTheUrl() {
        Robolectric.buildActivity(IMOBILE.class).setup();
        // Only the layout is checked, so the form post to this local address need not succeed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(iMobilePlugin.W, "http://127.0.0.1:9/pay").putExtra(iMobilePlugin.V, "m1")
                .putExtra(iMobilePlugin.U, "o1").putExtra(iMobilePlugin.X, "multipart/form-data");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        LinearLayout container = screen.findViewById(R.id.llout);
        // Exactly one child is allowed, and it must be a WebView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof WebView);
    }

    @Test
    public void bmsScreenOpensItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMSWebviewActivity.class)
                .putExtra("webViewURL", "http://127.0.0.1:9/bms?a=param_1").putExtra("custType", "GPC");
        BMSWebviewActivity screen = Robolectric.buildActivity(BMSWebviewActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.webViewBMS);
        // The loaded URL ends right after "a=", so the screen must drop the "param_1" value before
        // loading.
        assertEquals("http://127.0.0.1:9/bms?a=", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void activationSmsScreenShowsTheMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivationSendMessageActivity.class)
                .putExtra("MobNumber", "9000000001").putExtra("SMS_Message", "ACT 1234");
        ActivityController<ActivationSendMessageActivity> controller = Robolectric.buildActivity(ActivationSendMessageActivity.class, intent);
        // The calling activity is set before setup(), so it is already in place while the screen's
        // lifecycle runs.
        shadowOf(controller.get()).setCallingActivity(new ComponentName("com.velviria.icici.bank.imobile", IMOBILE.class.getName()));
        ActivationSendMessageActivity screen = controller.setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.user_message_text_id_2)).getText().toString().contains("Send SMS"));
        screen.findViewById(R.id.send_message_btn_id).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        // The click must start an SMS compose intent addressed by an smsto: URI, with the text
        // under "sms_body".
        assertEquals("smsto:9000000001", sms.getDataString());
        assertEquals("ACT 1234", sms.getStringExtra("sms_body"));
    }

    @Test
    public void fraudAppFinderOpensWithTheCommonApps() {
        Bundle bundle = new Bundle();
        // An empty list opens the screen with no apps to show.
        bundle.putSerializable("commonAppsList", new ArrayList<String>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FraudAppfinderActivity.class).putExtra("bundle", bundle);
        FraudAppfinderActivity screen = Robolectric.buildActivity(FraudAppfinderActivity.class, intent).setup().get();
        // Idling runs work posted during setup before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(R.id.proceedButton));
    }
}
