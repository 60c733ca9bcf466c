/*
 * Runs the web SDK bundle download end to end against a JDK HttpServer on a free local port, which
 * serves both a JSON bundle config and a one-entry zip built in memory. WebSDKLoadManager.init is
 * given a callback whose config URL and base URL point at that server. The test then calls
 * onHandleWork on the download service directly, so the whole job runs inside the test. The
 * assertions read two things from the manager, its download state and its temp bundle path. The
 * server is the only state shared with the teardown, which stops it after each test.
 */
package com.ralnotec.fasm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The web SDK's bundle as WebViewActivity sets it up (WebSDKLoadManager.init, then the download job): the job reads
 * the bundle config from the web SDK's address on this machine, downloads the zip it names and unpacks it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebResourceDownloadServiceTest {
    /**
     * Kept in a field so stop can shut the server down even when the test fails after creating it.
     */
    private HttpServer web;

    @After
    public void stop() {
        // Null when HttpServer.create threw before assignment; stop(0) closes at once without
        // waiting for open exchanges.
        if (web != null) web.stop(0);
    }

    @Test
    public void downloadsAndUnpacksTheBundleTheConfigNames() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 takes the system default, so parallel
        // runs do not collide on a fixed port.
        web = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The actual port is only known after binding, so every URL below is derived from the
        // bound address.
        String base = "http://localhost:" + web.getAddress().getPort();
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // try-with-resources closes the ZipOutputStream, which writes the central directory;
        // without it the bytes in zip would not be a readable archive.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("main/index.html"));
            out.write("<html>market</html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // Only the zip_url and web_url inside the config point at this server, so the job's zip
        // download comes back here rather than going out to the network.
        String config = "{\"config_data\":{\"ttl\":60,\"web_url_data\":{\"4\":{\"web_version\":\"7\",\"zip_url\":\"" + base
                + "/bundle.zip\",\"web_url\":\"" + base + "/index.html\"}}}}";
        // Context paths must match the URLs in the config and the callback exactly, or the server
        // answers 404 and the download never succeeds.
        web.createContext("/config/config.json", x -> send(x, config.getBytes(StandardCharsets.UTF_8)));
        web.createContext("/bundle.zip", x -> send(x, zip.toByteArray()));
        web.start();

        WebSDKLoadManager manager = WebSDKLoadManager.init(RuntimeEnvironment.getApplication());
        manager.setCallback(new WebSDKLoadManagerCallback() {
            // The base URL carries a trailing slash.
            @Override public String getBaseUrl() { return base + "/"; }
            @Override public String getBundleRootPathName() { return "marketplace-test"; }
            @Override public String getHostSdkVersion() { return "4.0.1"; }
            @Override public n.g_2 getCertificatePinner() { return null; }
            @Override public boolean shouldEnableLogs() { return false; }
            // Same host and path as the context registered above.
            @Override public String getWebBundleZipConfigUrl() { return base + "/config/config.json"; }
        });
        // the job that init enqueued, as the system runs it
        Robolectric.buildService(WebResourceDownloadService.class).create().get().onHandleWork(new Intent());

        // Built by plain concatenation, so the test expects getTempBundlePath to end with a
        // separator for this to name a file inside the bundle folder.
        File page = new File(manager.getTempBundlePath() + "index.html");
        // At most 200 rounds of 50 ms, about 10 seconds, and each round idles the main looper so
        // work the job posted there can run and move the state to SUCCESS.
        for (int i = 0; i < 200 && manager.getDownloadState() != BundleZipDownloadState.SUCCESS; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Placed after the loop so a timeout fails here and shows the last state reached rather
        // than hanging.
        assertEquals(BundleZipDownloadState.SUCCESS, manager.getDownloadState());
        assertEquals("<html>market</html>", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }

    private static void send(com.sun.net.httpserver.HttpExchange x, byte[] body) throws java.io.IOException {
        // Content-Length is the exact body size, so the client reads to the end of the bytes;
        // close ends the exchange and flushes the body.
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
