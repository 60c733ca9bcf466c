/*
 * This test starts an AsyncSession over an OkStompClient with an access key that carries no
 * account. It checks that the session reports the failure through its listener instead of sending
 * a request. Listener keeps only the error's code and message and opens a latch, which the test
 * awaits for up to ten seconds.
 */
package com.garrilio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrilio.cache.key.EndedReason;
import com.garrilio.chat.protocol.AsyncDetails;
import com.garrilio.chat.protocol.ReconnectingChatListener;
import com.garrilio.chat.protocol.UserInfo;
import com.garrilio.chat2.NamedItem;
import com.garrilio.stomp.okhttp.OkStompClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AsyncSessionTest {

    /** Records the session's error. */
    static final class Listener implements ReconnectingChatListener {
        /**
         * Opened by the first call to error.
         */
        final CountDownLatch failed = new CountDownLatch(1);
        /**
         * volatile so the test thread sees the values set by the error callback.
         */
        volatile int code;
        volatile String message;

        @Override public void chatEnded(EndedReason reason) { }
        @Override public void chatReconnected() { }
        @Override public void onMissedFetched(int missedMessages) { }
        @Override public void lastReceivedIdUpdate(String lastId) { }
        @Override public void chatStarted() { }
        @Override public void chatCreated() { }
        @Override public void operatorChanged(NamedItem operator) { }
        @Override public void messageArrived(String id, String text, long timestamp, String type) { }
        @Override public void messageReceived(String id, String text, long timestamp, String type) { }
        @Override public void error(int code, String message, Object source) {
            this.code = code;
            this.message = message;
            failed.countDown();
        }
    }

    @Test
    public void aKeyWithoutAnAccountIsRefusedBeforeAnyRequest() throws Exception {
        AsyncSession session = new AsyncSession(new OkStompClient());
        Listener listener = new Listener();
        session.setChatListener(listener);

        // The key "no-account-key" must be refused with code 503 and the reason
        // malformed_access_key_error.
        session.startChat(new AsyncDetails("no-account-key", "app", new UserInfo()));

        assertTrue(listener.failed.await(10, TimeUnit.SECONDS));
        assertEquals(503, listener.code);
        // The message argument carries a reason identifier, not free text.
        assertEquals("malformed_access_key_error", listener.message);
    }
}
