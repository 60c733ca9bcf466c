/*
 * Checks NetworkManager.Get against a local HTTP server. One test serves a 2500-byte body and
 * expects the file on disk to match it and the success callback to get the byte count. The other
 * points at a closed port and expects the error callback to get the URL itself. Both tests share
 * the listener, which fills the result slots, and settle(), which waits for either slot while
 * running the main looper so the callbacks are delivered.
 */
package com.welrolix.conversational.Cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    /**
     * Slot 0 holds the byte count from success and slot 1 the error string. JUnit makes a new
     * instance for each test, so both start null.
     */
    private final Object[] result = new Object[2];

    private final HttpResponse listener = new HttpResponse() {
        @Override public void success(String s, long byteCount) { result[0] = byteCount; }
        @Override public void error(String e) { result[1] = e; }
    };

    /**
     * Polls at most 500 times at 20 ms, about 10 seconds, and stops as soon as either callback has
     * fired.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void downloadsIntoTheTargetFile() throws Exception {
        byte[] body = new byte[2500];
        // The cast wraps every 256 bytes, so body[300] is 44. A truncated or shifted copy fails
        // assertArrayEquals.
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Port 0 lets the system pick a free port, which the URL reads back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/avatar.png", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        try {
            File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
            NetworkManager.Get("http://127.0.0.1:" + server.getAddress().getPort() + "/avatar.png", target, listener);
            settle();
            assertEquals(2500L, result[0]);
            assertNull(result[1]);
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            // Stopping with no delay in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void unreachableUrlReportsError() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.png");
        // Relies on nothing accepting connections on loopback port 1, so the request fails.
        String url = "http://127.0.0.1:1/none.png";
        NetworkManager.Get(url, target, listener);
        settle();
        assertEquals(url, result[1]);
        assertNull(result[0]);
    }
}
