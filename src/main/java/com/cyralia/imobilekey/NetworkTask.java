/*
 * execute counts the task in, shows the overlay and runs post on a shared cached thread pool. The
 * result is posted to the main looper, where the count drops and KeyboardIME.onResponse receives a
 * Response. post writes the body as UTF-8, attaches the stored session cookie when there is one,
 * and for the session key request stores the new cookie. Failures come back as unsuccessful
 * Responses, not exceptions.
 */
package com.cyralia.imobilekey;

import android.os.Handler;
import android.os.Looper;

import com.cyralia.c.Utils;
import com.velviria.icici.bank.imobile.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts one form body to the gateway off the main thread and hands the answer to the keyboard on
 * the main thread. The keyboard's progress overlay shows while it runs. The session key is the
 * cookie that the session key fetch receives; every request carries it.
 */
public class NetworkTask {

    /** True while any task is in flight. */
    public static volatile boolean running = false;
    /**
     * Counts tasks between execute and their main-thread callback. running is derived from it
     * under the class lock, so overlapping tasks keep running true until the last one finishes.
     */
    private static int inFlight = 0;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final KeyboardIME ime;
    private final RequestType requestType;

    public NetworkTask(KeyboardIME ime, RequestType requestType) {
        this.ime = ime;
        this.requestType = requestType;
    }

    public void execute(final String url, final String body) {
        synchronized (NetworkTask.class) {
            inFlight++;
            running = true;
        }
        ime.showLoading();
        final Handler main = new Handler(Looper.getMainLooper());
        // Read here on the calling thread, so the worker only needs the ready string.
        final String offline = ime.getString(R.string.str_check_internet);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response response = post(url, body, offline);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Decremented before onResponse, so the listener already sees running
                        // false when this was the last task.
                        synchronized (NetworkTask.class) {
                            inFlight--;
                            running = inFlight > 0;
                        }
                        ime.onResponse(response);
                    }
                });
            }
        });
    }

    private Response post(String url, String body, String offline) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Requests made before any session key fetch go without a cookie.
            if (Utils.getSessionKey() != null) {
                c.setRequestProperty("Cookie", Utils.getSessionKey());
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            // Only the session key request reads Set-Cookie. For example, k=v; Path=/ stores k=v.
            // A missing header sets the key back to null, so later requests carry no cookie.
            if (requestType == RequestType.FETCH_SESSION_KEY_REQID) {
                String cookie = c.getHeaderField("Set-Cookie");
                Utils.setSessionKey(cookie == null ? null : cookie.split(";")[0]);
            }
            boolean ok = code == HttpURLConnection.HTTP_OK;
            // A non-200 reply is read from the error stream, which can be null.
            InputStream in = ok ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : read(in);
            // A non-200 reply with no error body becomes, for example, HTTP 503, so such a reply
            // still carries some text.
            return new Response(requestType, ok, ok || text.length() > 0 ? text : "HTTP " + code);
        } catch (IOException e) {
            // Any I/O failure, such as a timeout, an unreachable host or a malformed URL, is
            // reported with the offline message.
            return new Response(requestType, false, offline);
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = s.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
