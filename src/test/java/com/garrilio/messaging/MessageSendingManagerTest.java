/*
 * These tests cover MessageSendingManager's send queue. Messages go out one at a time, and the
 * next one is posted only after the previous one is acknowledged. An acknowledgement that matches
 * no waiting message is handed back to the caller. The post and removal callbacks record message
 * ids, and the removal callback also records its error argument.
 */
package com.garrilio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrilio.chat.protocol.AgentMessageContent;
import com.garrilio.chat.protocol.ChatMessage;
import com.garrilio.chat.protocol.Envelope;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MessageSendingManagerTest {

    /**
     * Builds a visitor conversation message with the given text and id.
     */
    private static Envelope<ChatMessage> envelope(String text, String id) {
        return new Envelope<>("visitor-topic", new ChatMessage("conversation", new AgentMessageContent(text, 1L, id), null), "visitor");
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds; it returns quietly when time runs out and
     * leaves the failure to the assertions after it.
     */
    private static void waitFor(List<String> list, int size) throws InterruptedException {
        for (int i = 0; i < 200 && list.size() < size; i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void aQueuedMessageIsPostedOnlyAfterTheOneBeforeItIsAcknowledged() throws Exception {
        MessageSendingManager manager = new MessageSendingManager();
        List<String> posted = new CopyOnWriteArrayList<>();
        List<String> removed = new CopyOnWriteArrayList<>();
        manager.setPostCallback((message, type) -> {
            posted.add(message.getMessageId());
            return Unit.INSTANCE;
        });
        manager.setRemovalCallback((message, ack, error) -> {
            removed.add(message.getMessageId() + ":" + error);
            return Unit.INSTANCE;
        });
        // The queue is resumed before anything is enqueued; the test relies on it then running
        // posted jobs.
        manager.getQueue().resume();
        Envelope<ChatMessage> first = envelope("I lost my card", "m1");
        Envelope<ChatMessage> second = envelope("Please block it", "m2");

        manager.enqueue(new MessageJobData(first, first.getMessageId(), 5000, 2, true));
        manager.enqueue(new MessageJobData(second, second.getMessageId(), 5000, 2, true));
        waitFor(posted, 1);
        // The extra 200 ms gives the second message time to be posted early; posted still holding
        // only m1 shows it waits for the ack.
        Thread.sleep(200);
        assertEquals(List.of(first.getMessageId()), posted);

        // The ack points back to the first message through responseTo.
        ChatMessage ack = new ChatMessage("conversation-ack", new AgentMessageContent(null, 2L, "a1"), null);
        ack.setResponseTo(first.getMessageId());
        // handleAck returns null when the ack matched a waiting message and was consumed.
        assertNull(manager.handleAck(ack));
        waitFor(posted, 2);
        waitFor(removed, 1);

        assertEquals(List.of(first.getMessageId(), second.getMessageId()), posted);
        // The acknowledged message is removed with a null error.
        assertEquals(List.of(first.getMessageId() + ":null"), removed);
    }

    @Test
    public void anAckForNoWaitingMessageIsHandedBack() {
        MessageSendingManager manager = new MessageSendingManager();
        ChatMessage ack = new ChatMessage("conversation-ack", new AgentMessageContent(null, 2L, "a1"), null);
        ack.setResponseTo("unknown");

        // For an id no message waits on, handleAck returns the very same ack object.
        assertTrue(manager.handleAck(ack) == ack);
    }
}
