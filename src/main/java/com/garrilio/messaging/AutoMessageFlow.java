/*
 * Keeps an ordered, in-memory list of chat messages whose type is an agent answer or an error,
 * exposed as a MessageRegion. addToFlow and addMessages insert into this list only while the flow
 * is active. pause clears activeFlow and resume restores it, so messages offered in between are
 * handed back or refused. Insert positions come from comparing content timestamps with the message
 * that p_2.b0 picks from the list. get, getCount and forEachIndexed read the list, and clear
 * empties it.
 */
package com.garrilio.messaging;

import com.garrilio.chat.protocol.AgentMessageContent;
import com.garrilio.chat.protocol.ChatMessage;
import com.garrilio.chat.protocol.Message2;
import com.garrilio.chat.protocol.MessageContent;
import com.garrilio.chat.protocol.MessageType;
import com.garrilio.chat.protocol.MessageTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.b0.p_2;
import kotlin.g0.d.l_2;
import kotlin.z;

public final class AutoMessageFlow implements MessageRegion<ChatMessage> {
    /**
     * addToFlow accepts only messages of these two types; it returns any other message to the
     * caller unchanged.
     */
    private final ArrayList<MessageType> messageTypes = p_2.c(new MessageType[]{
            MessageType.of(MessageTypes.getAgentAnswerType()), MessageType.of(MessageTypes.getErrorType())});
    
    private final ArrayList<ChatMessage> messages = new ArrayList<>();


    /**
     * Set to this while active and to null while paused; both add methods check it first.
     */
    private AutoMessageFlow activeFlow = this;

    @Override
    public void forEachIndexed(kotlin.g0.c.p_2<? super Integer, ? super ChatMessage, z> block) {
        l_2.f(block, "block");
        int index = 0;
        for (Object obj : messages) {
            int nextIndex = index + 1;
            // The index goes negative only after int overflow, past Integer.MAX_VALUE elements.
            if (index < 0) {
                p_2.n();
                throw null;
            }
            block.invoke(Integer.valueOf(index), (ChatMessage) obj);
            index = nextIndex;
        }
    }

    @Override
    public void resume() {
        this.activeFlow = this;
    }

    public final ChatMessage addToFlow(ChatMessage chatMessage) {
        l_2.f(chatMessage, "msg");
        AutoMessageFlow flow = this.activeFlow;
        // Returns null when the message is taken or is already present by equals. It returns the
        // message back when the flow is paused or its type is not listed, so callers can tell
        // whether to handle it elsewhere.
        if (flow != null && messageTypes.contains(MessageType.of(chatMessage.getType()))) {
            String logMessage = "adding " + chatMessage + " to the auto flow list";
            if (messages.contains(chatMessage)) {
                return null;
            }
            Message2 lastMessage = (ChatMessage) p_2.b0(messages);
            MessageContent lastContent;
            long lastTimestamp;
            if (lastMessage != null && (lastContent = (AgentMessageContent) lastMessage.getContent()) != null) {
                lastTimestamp = lastContent.getTimestamp();
            } else {
                // An empty list, or a reference message with no content, counts as timestamp 0, so
                // a message with a positive timestamp is appended.
                lastTimestamp = 0L;
            }
            int index;
            if (lastTimestamp >= chatMessage.getContent().getTimestamp()) {
                // index of the last retained message that is not newer than the added one
                int foundIndex = -1;
                ListIterator<ChatMessage> listIterator = messages.listIterator(messages.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().getContent().getTimestamp() <= chatMessage.getContent().getTimestamp()) {
                        foundIndex = listIterator.nextIndex();
                        break;
                    }
                }
                index = foundIndex != -1 ? foundIndex : messages.size();
            } else {
                // A message newer than the reference one goes at the end; for example, a reference
                // at 30 and a new message at 40 gives index size().
                index = messages.size();
            }
            messages.add(index, chatMessage);
            return null;
        }
        return chatMessage;
    }

    @Override
    public void clear() {
        messages.clear();
    }

    public final boolean addMessages(List<AgentMessageContent> list) {
        l_2.f(list, "messages");
        AutoMessageFlow flow = this.activeFlow;
        int index = 0;
        // Returns false only when paused or given an empty list. Past this check it returns true
        // even if every item was already present.
        if (flow == null || list.isEmpty()) {
            return false;
        }
        ArrayList<ChatMessage> arrayList = new ArrayList<>(p_2.o(list, 10));
        Iterator<AgentMessageContent> it = list.iterator();
        while (it.hasNext()) {
            AgentMessageContent next = it.next();
            // Each content is wrapped as an agent-answer message with null as the third argument,
            // and equality with retained messages then decides which are duplicates.
            arrayList.add(new ChatMessage(MessageTypes.getAgentAnswerType(), next, null));
        }
        ArrayList<ChatMessage> arrayList2 = new ArrayList<>();
        for (ChatMessage candidate : arrayList) {
            if (!messages.contains(candidate)) {
                arrayList2.add(candidate);
            }
        }
        if (!arrayList2.isEmpty()) {
            Message2 lastMessage = (ChatMessage) p_2.b0(messages);
            MessageContent lastContent;
            long timestamp;
            if (lastMessage != null && (lastContent = (AgentMessageContent) lastMessage.getContent()) != null) {
                timestamp = lastContent.getTimestamp();
            } else {
                timestamp = 0L;
            }
            // The whole batch is placed as one block at a position taken from its first item only.
            // The batch keeps its given order and is not sorted.
            if (timestamp >= arrayList2.get(0).getContent().getTimestamp()) {
                int foundIndex = -1;
                ListIterator<ChatMessage> listIterator = messages.listIterator(messages.size());
                while (listIterator.hasPrevious()) {
                    if (listIterator.previous().getContent().getTimestamp() <= arrayList2.get(0).getContent().getTimestamp()) {
                        foundIndex = listIterator.nextIndex();
                        break;
                    }
                }
                // If no retained message qualifies, index keeps its initial 0 and the batch goes
                // to the front, whereas addToFlow appends in that case.
                if (foundIndex != -1) {
                    index = foundIndex;
                }
            } else {
                index = messages.size();
            }
            messages.addAll(index, arrayList2);
        }
        return true;
    }

    @Override
    public ChatMessage get(int i2) {
        // Out-of-range indexes, including negatives, give null instead of throwing.
        return i2 >= messages.size() || i2 < 0 ? null : messages.get(i2);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public void pause() {
        this.activeFlow = null;
    }

    @Override
    public String toString() {
        return "autoMessageFlow: retained messages: " + p_2.X(messages, "\n", null, null, 0, null, null, 62, null);
    }
}
