/*
 * This test reads account 1234's events from the RestServer stream endpoint through an
 * EventStream. Constructing the EventStream is the only call made, and the events then arrive at
 * the Collector. Each of the two pushed events with a "Text" field should reach onResponse in push
 * order. The Collector's latch counts two. onStreamFailed counts it down twice, so a failure also
 * releases the wait, and the text check then fails.
 */
package com.garrilio.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrilio.cache.key.Chat;
import com.garrilio.cache.key.ChatConversation;
import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.server.RestServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventStreamTest {

    private RestServer server;

    /** Collects the stream's events. */
    static class Collector implements StreamListener {
        final List<String> texts = new CopyOnWriteArrayList<>();
        /**
         * The count of 2 matches the two events pushed in the test.
         */
        final CountDownLatch done = new CountDownLatch(2);
        volatile int failedId;

        @Override public void onBatch(JsonObject2 obj) { }
        @Override public void onResponse(JsonObject2 obj) { texts.add(obj.getString("Text")); done.countDown(); }
        @Override public void onScheduledEvent(long time, JsonObject2 obj) { }
        @Override public void onTimedEvent(long time, JsonObject2 obj) { }
        @Override public void onDelayedEvent(long time, JsonObject2 obj) { }
        @Override public void onTimedUpdate(long timeMs, JsonObject2 obj) { }
        @Override public void onReady() { }
        @Override public void onStreamClosed(TileInfoOrBuilder stream) { }
        @Override public void onStreamEnded(TileInfoOrBuilder stream) { }
        @Override public void onStreamError(Exception cause, TileInfoOrBuilder stream) { }
        /**
         * Counting down twice takes the latch from 2 to 0 in one failure, so await returns at
         * once.
         */
        @Override public void onStreamFailed(int id, String reason, boolean r, TileInfoOrBuilder stream) {
            failedId = id;
            done.countDown();
            done.countDown();
        }
        @Override public void onStreamMessage(String message, TileInfoOrBuilder stream) { }
        @Override public void onStreamOpened(TileInfoOrBuilder stream) { }
        @Override public void onStreamReconnecting(TileInfoOrBuilder stream) { }
        @Override public void onInfo(String message) { }
    }

    @Before
    public void setUp() throws Exception {
        server = new RestServer();
        server.addAccount(1234L, "1234:55:secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheAgentsEventsFromTheStream() throws Exception {
        server.push(1234L, new JSONObject().put("Text", "Hello, I am Asha"));
        server.push(1234L, new JSONObject().put("Text", "How can I help?"));
        // The account is built from the same key registered in setUp.
        Chat account = new Chat("1234:55:secret");
        Collector collector = new Collector();

        // The path carries the account id 1234 from the key.
        new EventStream(server.url() + "/aid/1234/data/rest/json/v1/stream", account,
                new ChatConversation(account, 5), collector);

        assertTrue(collector.done.await(10, TimeUnit.SECONDS));
        // The texts arrive in the order the events were pushed.
        assertEquals(List.of("Hello, I am Asha", "How can I help?"), collector.texts);
    }
}
