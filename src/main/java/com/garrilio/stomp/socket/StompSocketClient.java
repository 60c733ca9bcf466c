/*
 * Runs a STOMP session over a websocket and leaves event handling to subclasses through four
 * abstract callbacks. The constructor builds the client and upgrade request in initialize, then
 * calls connectWebSocket. When the socket opens, the listener sets the connected flag, sends
 * CONNECT through connectStomp and reports onConnectionChanged(true). Incoming text is parsed into
 * a StompFrame for onMessageReceived, while closing, failures and send errors end in
 * onDisconnected. Every outgoing frame passes through sendFrame, which first checks the shared
 * webSocket field and the webSocketConnected flag.
 */
package com.garrilio.stomp.socket;

import com.garrilio.chat2.TlsEnabler;
import com.garrilio.core.stomp.client.okhttp.StompFrame;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import kotlin.m0.m_2;
import kotlin.Pair;
import kotlin.TuplesKt;

import n.c0;
import n.e0;
import n.i0;
import n.j0;
import n.w;
import n.z;

public abstract class StompSocketClient {


    /**
     * Shared accessor for the default heart-beat pair of (0, 0).
     */
    public static final Defaults defaults = new Defaults();

    private i0 webSocket;
    private z client;
    private c0 request;
    private j0 listener;

    /**
     * Its first and second values become the two numbers of the CONNECT heart-beat header.
     */
    private Pair<Long, Long> heartBeat;

    /**
     * Set true only in onOpen and false in closeWebSocket; onMessage and sendFrame do nothing
     * useful while it is false.
     */
    private boolean webSocketConnected;
    private long connectTimeout;
    private final String destination;

    public StompSocketClient(String destination, Pair<Long, Long> heartBeat) {
        this.destination = destination;
        this.heartBeat = heartBeat;
        // Assigned before initialize because initialize reads it: 20 is handed to the builder in
        // seconds, and 0 or less would skip that call.
        connectTimeout = 20;

        initialize();
        // initialize must run first, because connectWebSocket returns without acting while client
        // is null.
        connectWebSocket();
    }

    private void initialize() {

        z.b okHttpBuilder = new z.b();

        okHttpBuilder.w(true);
        okHttpBuilder.o(true);
        okHttpBuilder.n(true);

        TlsEnabler.enableTls(okHttpBuilder);

        if (connectTimeout > 0) {
            okHttpBuilder.s(connectTimeout, TimeUnit.SECONDS);
        }

        CookieManager cookieManager = new CookieManager();
        // Cookies are accepted only from the server that set them, as
        // CookiePolicy.ACCEPT_ORIGINAL_SERVER defines.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);

        okHttpBuilder.j(new w(cookieManager));

        client = okHttpBuilder.c();

        c0.a requestBuilder = new c0.a();
        requestBuilder.l(destination);
        requestBuilder.a("User-Agent", "android client");
        requestBuilder.a("Connection", "Upgrade");
        // The destination URL doubles as the Origin header value.
        requestBuilder.a("Origin", destination);
        requestBuilder.a("Upgrade", "websocket");

        request = requestBuilder.b();


        listener = new j0() {

            @Override
            public void onOpen(i0 webSocket, e0 response) {
                String message = "onOpen: isconnected " + isConnected();
                // The flag has to be set before connectStomp, which sends CONNECT only when it is
                // true and would otherwise reconnect again.
                setWebSocketConnected(true);
                connectStomp();
                StompSocketClient.this.onConnectionChanged(true);
            }

            @Override
            public void onMessage(i0 webSocket, String text) {

                // Frames that arrive after closeWebSocket cleared the flag are dropped.
                if (!isWebSocketConnected()) return;

                String frameString = m_2.x(text) ? null : text;

                if (frameString != null) {
                    StompFrame frame = new StompFrame();
                    frame.parse(frameString);
                    StompSocketClient.this.onMessageReceived(frame);
                }
            }

            @Override
            public void onClosing(i0 webSocket, int code, String reason) {
                String message = "onClosing: Socket can no longer receive messages, closing, code:" + code + " reason:" + reason;

                // Closes with code 1000 whatever the server sent, and reports onDisconnected with
                // the server's code and reason only when that close returns true.
                boolean isClosed = closeWebSocket(1000, null);
                if (isClosed) {
                    StompSocketClient.this.onDisconnected(code, reason);
                }
            }

            @Override
            public void onClosed(i0 webSocket, int code, String reason) {
                String message = "onClosed: both sides were closed, code:" + code + " reason:" + reason;
                // Clearing the field makes isConnected false and sends later frames down the
                // not-connected error path.
                StompSocketClient.this.webSocket = null;
            }

            @Override
            public void onFailure(i0 webSocket, Throwable t, e0 response) {
                t.printStackTrace();
                String message = "error: web socket failure: " + (t.getClass().getSimpleName() != null ? t.getClass().getSimpleName() : "reason unknown");
                Pair<Integer, String> pair;

                // Unknown-host and protocol errors map to 11001 "ConnectionFailure" and every
                // other failure to 1002 "Disconnected"; a timeout, for example, sends "error: web
                // socket failure: SocketTimeoutException" to onError and then onDisconnected.
                if (t instanceof UnknownHostException || t instanceof ProtocolException) {
                    pair = TuplesKt.to(11001, "ConnectionFailure");
                } else {
                    pair = TuplesKt.to(1002, "Disconnected");
                }

                StompSocketClient.this.onError(pair.getSecond(), message);
                StompSocketClient.this.onDisconnected(pair.getFirst(), message);
            }
        };
    }

    /**
     * Sends CONNECT with a heart-beat header that joins heartBeat.getFirst() and heartBeat.getSecond() with a
     * comma, so 10000 and 5000 give "10000,5000". With no open socket it reconnects instead, and
     * onOpen calls this again.
     */
    protected void connectStomp() {
        String message = "connectStomp: isWebSocketConnected:" + isWebSocketConnected();
        if (webSocket != null) {

            i0 ws = (isWebSocketConnected()) ? webSocket : null;
            if (ws != null) {
                StompFrame frame = new StompFrame();
                frame.connect(destination);
                String heart = heartBeat.getFirst() + "," + heartBeat.getSecond();
                frame.addHeader("heart-beat", heart);
                ws.send(frame.toString());
                return;
            }
        }

        message = "!!! " + ((webSocket == null) ? "WebSocket was not initialized" : "WebSocket is not connected") + ", Trying to reconnect...";
        connectWebSocket();
    }

    protected final void connectWebSocket() {
        if (client == null) return;
        webSocket = client.w(request, listener);
    }

    /**
     * DISCONNECT is sent before closing because sendFrame needs the flag still set; if already
     * disconnected, that send reports onError and onDisconnected(1002) before the close runs.
     */
    public void disconnect(int code, String reason) {
        StompFrame frame = new StompFrame();
        frame.disconnect();
        sendFrame(frame);

        if (closeWebSocket(code, reason)) {
            StompSocketClient.this.onDisconnected(code, reason);
        }
    }

    public boolean isConnected() {
        return (webSocket != null && isWebSocketConnected());
    }

    public void send(StompFrame frame) {
        sendFrame(frame);
    }

    public void sendMessage(String destination, String body) {
        StompFrame frame = new StompFrame();
        frame.send(destination, body);
        sendFrame(frame);
    }

    public void subscribe(String destination, String id) {
        StompFrame frame = new StompFrame();
        // A null id falls back to "sub-0", so subscriptions without ids share one id, and
        // unsubscribe uses the same fallback to match it.
        frame.subscribe(destination, (id == null) ? "sub-0" : id);
        sendFrame(frame);
    }

    public void unsubscribe(String destination, String id) {
        StompFrame frame = new StompFrame();
        frame.unsubscribe(destination, (id == null) ? "sub-0" : id);
        sendFrame(frame);
    }

    private void sendFrame(StompFrame frame) {
        // Failures are reported through both callbacks rather than thrown, so callers get nothing
        // to check.
        if (webSocket == null || !isWebSocketConnected()) {
            onError("Disconnected", "Device not connected to the server");
            onDisconnected(1002, "error: web socket not connected");

            return;
        }

        String message = "transmitting frame [" + frame.getCommand() + "]" + "\n" + frame.toString();

        try {
            webSocket.send(frame.toString());
        } catch (Exception e) {
            onError("Disconnected", e.toString());
            onDisconnected(1002, "error: " + e.getClass().getSimpleName());
        }

    }

    protected final boolean closeWebSocket(int code, String reason) {
        String message = "closeWebSocket: code:" + code + " reason:" + reason;
        // Clearing the flag first stops onMessage and sendFrame at once, even when the close below
        // returns false.
        setWebSocketConnected(false);

        // client is reassigned from its own u().c() chain and stays null if already null;
        // webSocket is kept until onClosed clears it.
        client = (client != null) ? client.u().c() : null;
        // Without a socket this returns false, so callers skip onDisconnected.
        return (webSocket == null) ? false : webSocket.close(code, reason);
    }

    private static Pair<Long,Long> getDefaultHeartBeat(){
        return defaultHeartBeat;
    }

    protected abstract void onConnectionChanged(boolean connected);

    protected abstract void onMessageReceived(StompFrame frame);

    protected abstract void onError(String error, String message);

    protected abstract void onDisconnected(int code, String reason);

    private boolean isWebSocketConnected() {
        return webSocketConnected;
    }

    protected final void setWebSocketConnected(boolean isConnected) {
        String message = "setWebSocketConnected: " + Boolean.valueOf(isConnected);
        webSocketConnected = isConnected;
    }

    /**
     * Both values are 0, so a client built with this default sends the heart-beat header "0,0".
     */
    private static final Pair<Long, Long> defaultHeartBeat = TuplesKt.to(0L, 0L);

    public static final class Defaults {
        private Defaults() {
        }

        public final Pair<Long, Long> getDefaultHeartBeat() {
            return StompSocketClient.getDefaultHeartBeat();
        }

    }
}
