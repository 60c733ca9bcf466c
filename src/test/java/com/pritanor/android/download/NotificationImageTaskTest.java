/*
 * Serves a fixed byte array from an in-process HTTP server on a free port and builds image
 * notifications whose media URL points at it. Each test runs the download task and then the save
 * task, waiting on each with get(). The listener records which callback fired. The first test
 * compares the downloaded file with the served bytes and checks the stored media path. The second
 * uses a path with no handler and expects the failure callback and no stored row.
 */
package com.pritanor.android.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.pritanor.android.database.DatabaseHelper;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** A rich notification's image is fetched before it is shown, and the notification is kept with its local copy. */
@RunWith(RobolectricTestRunner.class)
public class NotificationImageTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These bytes are served and later compared byte for byte with the downloaded file.
     */
    private final byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private HttpServer media;
    /**
     * Callbacks are appended in the order they fire; each test reads only the first entry.
     */
    private final List<String> heard = new ArrayList<>();

    private final GifImageLoader.DownloadListener listener = new GifImageLoader.DownloadListener() {
        @Override public void onDownloadSuccess() { heard.add("success"); }
        @Override public void onDownloadFailed() { heard.add("failed"); }
    };

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which notification() reads back through
        // getAddress(). A backlog of 0 means the system default.
        media = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only this path has a handler; any other path, such as the one in the second test, gets
        // the server's 404.
        media.createContext("/img/banner.png", exchange -> {
            // The content length is the array's length, 7 bytes, so the client reads exactly that
            // many.
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        media.start();
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges.
        media.stop(0);
    }

    private SMTNotificationData notification(String trid, String path) {
        // The JSON is built by concatenation, so trid and path go in unescaped and must not
        // contain quotes.
        String payload = "{\"trid\":\"" + trid + "\",\"title\":\"Sale\",\"type\":\"image\",\"preDownload\":true,"
                + "\"mediaurl\":\"http://localhost:" + media.getAddress().getPort() + path + "\"}";
        return new NotificationDataParser().parse(payload, 1);
    }

    @Test
    public void imageIsDownloadedAndTheNotificationSaved() throws Exception {
        SMTNotificationData data = notification("IMG-1", "/img/banner.png");
        // get() blocks until the task's result is ready. The idle below then runs anything the
        // task posted to the main looper, such as the listener callback.
        new NotificationImageTask(new WeakReference<Context>(app), data, listener).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("success", heard.get(0));
        // getMediaPath is expected to name the local file the task wrote.
        assertArrayEquals(image, Files.readAllBytes(Paths.get(data.getMediaPath())));

        new NotificationSaveTask(new WeakReference<Context>(app), data).execute().get();
        SMTNotificationData stored = DatabaseHelper.Companion.getInstance(new WeakReference<Context>(app)).getNotificationById("IMG-1");
        assertEquals(data.getMediaPath(), stored.getMediaPath());
    }

    @Test
    public void missingImageIsReportedAndNothingSaved() throws Exception {
        SMTNotificationData data = notification("IMG-2", "/img/none.png");
        new NotificationImageTask(new WeakReference<Context>(app), data, listener).execute().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("failed", heard.get(0));
        // The save task still runs after the failed download, to show that it stores no row for
        // IMG-2.
        new NotificationSaveTask(new WeakReference<Context>(app), data).execute().get();
        assertTrue(DatabaseHelper.Companion.getInstance(new WeakReference<Context>(app)).getNotificationById("IMG-2") == null);
    }
}
