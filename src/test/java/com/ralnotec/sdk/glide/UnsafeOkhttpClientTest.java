/*
 * Starts a JDK HttpServer on a free localhost port serving a fixed eight-byte body. It fetches
 * that body over plain HTTP with the client from UnsafeOkhttpClient.getUnsafeOkHttpClient and
 * checks that the bytes arrive unchanged.
 */
package com.ralnotec.sdk.glide;

import static org.junit.Assert.assertArrayEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The image client that the SDK's Glide module hands its loads to fetches a picture from a server on this machine. */
public class UnsafeOkhttpClientTest {

    @Test
    public void fetchesAnImage() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/hotel.png", x -> {
            // The exact body length is declared here, so the response is sent with a fixed length
            // rather than chunked.
            x.sendResponseHeaders(200, png.length);
            x.getResponseBody().write(png);
            x.close();
        });
        server.start();
        try {
            OkHttpClient client = UnsafeOkhttpClient.getUnsafeOkHttpClient();
            try (Response response = client.newCall(new Request.Builder()
                    .url("http://localhost:" + server.getAddress().getPort() + "/hotel.png").build()).execute()) {
                assertArrayEquals(png, response.body().bytes());
            }
        } finally {
            // Stops the server at once, even when the assertion failed.
            server.stop(0);
        }
    }
}
