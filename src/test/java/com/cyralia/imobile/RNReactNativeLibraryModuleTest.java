/*
 * Drives the RNReactNativeLibrary native module through a NativeModuleRegistry built from
 * RNReactNativeLibraryPackage, calling methods by name as the JavaScript bridge does. One test
 * installs a recording listener on EventDispatcher to check that session and tracking calls arrive
 * in order. One attaches a host activity to the React context and checks that sendIntent finishes
 * it with a result. One serves a PDF from a local HttpServer and checks the Authorization header,
 * the saved file and the result dialog.
 */
package com.cyralia.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;

import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The React Native bundle's JavaScript calls the "RNReactNativeLibrary" module of RNReactNativeLibraryPackage. */
@RunWith(RobolectricTestRunner.class)
public class RNReactNativeLibraryModuleTest {

    /**
     * Builds a registry holding only this package's modules, each bound to the given context.
     */
    private static NativeModuleRegistry registry(ReactApplicationContext context) {
        return new NativeModuleRegistry(context, Collections.singletonList(new RNReactNativeLibraryPackage()));
    }

    @Test
    public void sessionCallsReachTheAppsListener() throws Throwable {
        final List<String> calls = new ArrayList<>();
        // Every callback appends a readable token, so a single string comparison checks both the
        // order and the arguments.
        EventDispatcher.setListener(new BannerOrBuilder() {
            @Override public void onSessionExtendRequest() { calls.add("extend"); }
            @Override public void onSessionInvalidateRequest() { calls.add("invalidate"); }
            @Override public void trackEvent(String c, String s, String f, String a) { calls.add(c + "/" + s + "/" + f + "/" + a); }
            @Override public void trackView(String screenName) { calls.add("view " + screenName); }
            @Override public void triggerAppsFlyerEvent(String eventName) { calls.add("af " + eventName); }
            @Override public void triggerCleverTapEvent(String eventData) { calls.add("ct " + eventData); }
        });
        try {
            NativeModuleRegistry registry = registry(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
            registry.getModule("RNReactNativeLibrary").invoke("extendSession", "");
            registry.getModule("RNReactNativeLibrary").invoke("trackEvent", "IRCTC", "Booking", "Pay", "1");
            registry.getModule("RNReactNativeLibrary").invoke("invalidateSession", "");
            assertEquals("[extend, IRCTC/Booking/Pay/1, invalidate]", calls.toString());
        } finally {
            // The listener is set through a static method on EventDispatcher and so outlives this
            // test; it is cleared even when an assertion fails.
            EventDispatcher.setListener(null);
        }
    }

    @Test
    public void sendIntentHandsResultBackToTheCaller() throws Throwable {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // onHostResume makes host the context's current activity, the one sendIntent is expected
        // to finish.
        context.onHostResume(host);
        registry(context).getModule("RNReactNativeLibrary").invoke("sendIntent", "");
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertEquals("000", shadowOf(host).getResultIntent().getStringExtra("result"));
        assertTrue(host.isFinishing());
    }

    @Test
    public void downloadStatementPdfFetchesTheStatementWithTheCallersAuthorization() throws Throwable {
        final List<String> authorizations = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/statements", exchange -> {
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
            // The body only needs PDF-like bytes. The handler records every Authorization header
            // it receives, so a repeated request would show up as a second entry.
            byte[] pdf = "%PDF-1.4 statement".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, pdf.length);
            exchange.getResponseBody().write(pdf);
            exchange.close();
        });
        server.start();
        // the device's shared storage, mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // mkdirs makes sure the storage root exists before the module writes into a folder under
        // it.
        Environment.getExternalStorageDirectory().mkdirs();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // The host gets an AppCompat theme before the module shows its dialogs on it.
            host.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
            context.onHostResume(host);
            String url = "http://localhost:" + server.getAddress().getPort() + "/statements/march.pdf";
            registry(context).getModule("RNReactNativeLibrary").invoke("downloadStatementPdf", url, "", "Bearer token-1");

            AlertDialog dialog = null;
            // the progress dialog shows first; the result dialog follows once the download is done
            for (int i = 0; i < 100 && (dialog == null || dialog instanceof ProgressDialog); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                dialog = ShadowAlertDialog.getLatestAlertDialog();
            }
            // Exactly one request reached the server, carrying the token given as the third
            // argument.
            assertEquals("[Bearer token-1]", authorizations.toString());
            assertTrue(dialog.isShowing());
            assertEquals("Document Downloaded Successfully ", shadowOf(dialog).getMessage().toString());
            // The file is expected under CodePlayon in external storage, named like the URL's last
            // path segment, march.pdf.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "CodePlayon/march.pdf").exists());
        } finally {
            server.stop(0);
        }
    }
}
