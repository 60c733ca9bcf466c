/*
 * Drives OkStompClient against a local StompServer and turns each ConnectionCallback event into a
 * string in one shared queue, so the test thread can wait for the events in the order they happen.
 * next() drains that queue up to the first event with the wanted prefix. tearDown releases the
 * client before stopping the server.
 */
package com.garrilio.stomp.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrilio.chat.protocol.ConnectionCallback;
import com.garrilio.chat.protocol.DisconnectReason;
import com.garrilio.server.StompServer;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OkStompClientTest {

    private StompServer server;
    private OkStompClient client;
    /**
     * Events come from the client's threads. A blocking queue lets the test thread wait on them
     * instead of reading shared fields.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    private final ConnectionCallback callback = new ConnectionCallback() {
        @Override public void onDisconnect(DisconnectReason reason) { events.add("disconnect:" + reason.getReason()); }
        @Override public void onMessage(String topic, String message) { events.add("message:" + topic + ":" + message); }
        @Override public void onConnected() { events.add("connected"); }
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onAck(String conversationId, String topic) { events.add("ack:" + conversationId); }
        @Override public void onReconnecting() { events.add("reconnecting"); }
    };

    @Before
    public void setUp() throws Exception {
        server = new StompServer();
        client = new OkStompClient();
        client.setCallback(callback);
    }

    @After
    public void tearDown() {
        client.release();
        server.stop();
    }

    /**
     * Events that don't match are dropped, so each call consumes everything up to the first match.
     * It returns null after 10 seconds with no new event, which makes the following assertEquals
     * fail instead of hanging.
     */
    private String next(String prefix) throws InterruptedException {
        for (String e; (e = events.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (e.startsWith(prefix)) return e;
        }
        return null;
    }

    @Test
    public void connectsSubscribesAndExchangesMessages() throws Exception {
        client.fetchHistory(server.url(), 5000, null);
        assertEquals("connected", next("connected"));

        client.startChat("chat-42", "visitor");
        // Subscribing happens asynchronously, so this loop waits up to about 2 seconds (100 tries
        // × 20 ms) for one subscriber. Publishing earlier would reach no one.
        for (int i = 0; i < 100 && server.subscribers("/queue/chat-42") == 0; i++) Thread.sleep(20);
        // publish returns how many subscribers got the frame, and exactly one is expected here.
        assertEquals(1, server.publish("/queue/chat-42", "Hello, how can I help?"));
        // The callback reports the conversation id "chat-42", not the full queue path.
        assertEquals("message:chat-42:Hello, how can I help?", next("message:"));

        client.sendMessageToTopic("/app/chat-42", "My card is blocked", "m-1");
        // The same bounded wait, here until the server has recorded the frame the client sent.
        for (int i = 0; i < 100 && server.received.isEmpty(); i++) Thread.sleep(20);
        assertEquals("/app/chat-42", server.received.get(0).destination);
        assertEquals("My card is blocked", server.received.get(0).body);
        assertTrue(client.isConnected());
    }

    @Test
    public void unreachableServerReportsAnError() throws Exception {
        String url = server.url();
        server.stop();
        // The server was stopped first, so connecting to its URL fails. With reconnect turned off,
        // the expected outcome is a disconnect event carrying the reason Error.
        client.withAttemptReconnect(false).fetchHistory(url, 0, null);
        assertEquals("disconnect:Error", next("disconnect:"));
    }
}
