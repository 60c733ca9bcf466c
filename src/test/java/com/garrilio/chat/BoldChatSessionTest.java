/*
 * These tests run BoldChatSession against a local RestServer that holds one account and a queue of
 * events pushed for it. setUp swaps the static AuthHeaders.server for the test server's URL and
 * tearDown restores the saved value. Events records callbacks through latches, and each latch is
 * awaited for up to ten seconds. The first test pushes two agent messages, starts and connects a
 * chat, posts a visitor message and ends the chat. The second uses a wrong secret and polls for
 * the reported error code.
 */
package com.garrilio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilio.chat.form.PostChatForm;
import com.garrilio.chat.form.PreChatForm;
import com.garrilio.chat.form.UnavailabilityForm;
import com.garrilio.chat2.FormRequest;
import com.garrilio.chat2.NamedItem;
import com.garrilio.net.http.AuthHeaders;
import com.garrilio.server.RestServer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BoldChatSessionTest {

    private RestServer server;
    private String previous;

    /** Records what the session reports. */
    static final class Events implements ChatEventListener2 {
        final List<String> agentTexts = new CopyOnWriteArrayList<>();
        final CountDownLatch created = new CountDownLatch(1);
        /**
         * The count of 2 matches the two messages pushed in the first test.
         */
        final CountDownLatch agent = new CountDownLatch(2);
        final CountDownLatch ended = new CountDownLatch(1);
        /**
         * Both fields are volatile so the test thread sees values written by whatever thread the
         * session calls back on.
         */
        volatile PostChatForm endedForm;
        volatile int errorCode;

        @Override public void chatAccepted(long queuePosition, NamedItem agent) { }
        @Override public void chatUnavailable(UnavailabilityForm form) { }
        @Override public void chatCreated(PreChatForm form) { created.countDown(); }
        @Override public void chatEnded(PostChatForm form) { endedForm = form; ended.countDown(); }
        @Override public void queuePositionUpdate(int position, boolean ignore) { }
        @Override public void visitorInfoUpdated() { }
        @Override public void operatorTyping(boolean typing) { }
        @Override public void formSubmissionResult(FormRequest request) { }
        @Override public void chatStarted() { }
        @Override public void chatCreated() { }
        @Override public void operatorChanged(NamedItem operator) { }
        @Override public void messageArrived(String id, String message, long timestamp, String type) {
            agentTexts.add(type + ": " + message);
            agent.countDown();
        }
        @Override public void messageReceived(String id, String message, long timestamp, String type) { }
        @Override public void error(int code, String message, Object source) { errorCode = code; }
    }

    @Before
    public void setUp() throws Exception {
        server = new RestServer();
        // The account id 1234 matches the leading part of the key the session is started with.
        server.addAccount(1234L, "1234:55:secret");
        previous = AuthHeaders.server;
        AuthHeaders.server = server.url();
    }

    @After
    public void tearDown() {
        AuthHeaders.server = previous;
        server.stop();
    }

    @Test
    public void startsTheChatHearsTheAgentAndEndsIt() throws Exception {
        // Events are queued before the chat starts and are delivered once the session connects.
        server.push(1234L, new JSONObject().put("Method", "addMessage").put("Name", "Asha").put("Text", "Hello, I am Asha"));
        server.push(1234L, new JSONObject().put("Method", "addMessage").put("Name", "Asha").put("Text", "How can I help?"));
        Events events = new Events();
        BoldChatSession session = new BoldChatSession();
        // The session holds its listener only weakly; the local variable keeps events reachable
        // for the whole test.
        session.setCallbackRef(new WeakReference<>(events));

        session.startChat(RuntimeEnvironment.getApplication(), "1234:55:secret", new HashMap<>()).connect();

        assertTrue(events.created.await(10, TimeUnit.SECONDS));
        assertTrue(events.agent.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("Asha: Hello, I am Asha", "Asha: How can I help?"), events.agentTexts);
        assertTrue(session.isChatActive());
        // The first visitor message posted in the chat gets id 1.
        assertEquals(1L, session.postMessage("I lost my card"));
        session.endChat();
        assertTrue(events.ended.await(10, TimeUnit.SECONDS));
        assertFalse(session.isChatActive());
        // Call 1 on the server is the visitor's message, and the last call recorded is finishChat
        // from endChat.
        assertEquals("I lost my card", server.calls.get(1).params.get("Message"));
        assertEquals("finishChat", server.calls.get(server.calls.size() - 1).method);
    }

    @Test
    public void aWrongKeyIsReportedAsAnError() throws Exception {
        Events events = new Events();
        BoldChatSession session = new BoldChatSession();
        session.setCallbackRef(new WeakReference<>(events));

        session.startChat(RuntimeEnvironment.getApplication(), "1234:55:wrong", new HashMap<>()).connect();

        // Polls up to 100 times at 50 ms, about 5 seconds, until error has set a non-zero code.
        for (int i = 0; i < 100 && events.errorCode == 0; i++) {
            Thread.sleep(50);
        }
        // The wrong secret gives 401, leaves no active chat and no chat info.
        assertEquals(401, events.errorCode);
        assertFalse(session.isChatActive());
        assertNull(session.getChatInfo());
    }
}
