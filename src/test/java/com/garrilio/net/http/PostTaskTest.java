/*
 * Runs PostTask against a local RestServer that knows one account key, with the static
 * AuthHeaders.server pointed at that server for the length of each test. Each test calls run() on
 * a task and then checks two things: what the recording Listener received and what the server
 * logged in its calls list. tearDown puts the earlier static address back before stopping the
 * server, so later tests read the value they had before.
 */
package com.garrilio.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrilio.cache.key.CacheKey;
import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.server.RestServer;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PostTaskTest {

    private RestServer server;
    /**
     * Keeps the AuthHeaders.server value from before the test, so tearDown can restore that shared
     * static field.
     */
    private String previous;

    /** Records what the task reports. */
    static final class Listener implements ResponseListener2 {
        /**
         * Each field keeps the last arguments of its callback. Null or zero means that callback
         * never fired.
         */
        JsonObject2 success;
        int errorId;
        String errorReason;

        @Override
        public void onError(int id, String reason, JsonObject2 data) {
            errorId = id;
            errorReason = reason;
        }

        @Override
        public void onSuccess(JsonObject2 data) {
            success = data;
        }

        @Override
        public void onFailure(IOException e) {
            // Failures also write errorReason, so an I/O failure makes the assertNull on
            // errorReason fail as well.
            errorReason = e.toString();
        }
    }

    @Before
    public void setUp() throws IOException {
        server = new RestServer();
        server.addAccount(1234L, "1234:55:secret");
        previous = AuthHeaders.server;
        AuthHeaders.server = server.url();
    }

    @After
    public void tearDown() {
        AuthHeaders.server = previous;
        server.stop();
    }

    /**
     * Builds a CacheKey through its String constructor by reflection. setAccessible lets the test
     * call that constructor even where its access modifier would not allow it from this package.
     */
    private static CacheKey key(String value) throws Exception {
        Constructor<CacheKey> c = CacheKey.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        return c.newInstance(value);
    }

    @Test
    public void postsTheFormToTheAccountsMethodAndReportsSuccess() throws Exception {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ChatID", 7L);
        params.put("Message", "hello agent & co");
        Listener listener = new Listener();

        // The assertions read the results right after run() returns, so the test relies on run()
        // finishing the request and the listener call on this thread.
        new PostTask(5000, key("1234:55:secret"), null, "sendMessage", params, listener).run();

        assertNull(listener.errorReason);
        assertEquals("sendMessage", listener.success.getString("Method"));
        assertEquals(1, server.calls.size());
        assertEquals("hello agent & co", server.calls.get(0).params.get("Message"));
        // The Long 7L reaches the server as the form value "7". The ampersand inside the message
        // comes back intact, not split into another parameter.
        assertEquals("7", server.calls.get(0).params.get("ChatID"));
    }

    @Test
    public void aRefusedKeyGoesToOnErrorWithTheServersCode() throws Exception {
        Listener listener = new Listener();

        // Only the last part of this key differs from the registered one. The server refuses it
        // with 401 and logs no call, and the code and reason arrive through onError rather than
        // onSuccess.
        new PostTask(5000, key("1234:55:wrong"), "ua", "getChats", null, listener).run();

        assertNull(listener.success);
        assertEquals(401, listener.errorId);
        assertEquals("Invalid authorization", listener.errorReason);
        assertEquals(0, server.calls.size());
    }
}
