/*
 * Names the protocol message type strings and gives a fresh default id on each call through
 * getDefaultSender. The static block fills the constants once, when the class loads. The four ack
 * types have no getters; getResponseType uses them to find which request an acknowledgement
 * answers.
 */
package com.garrilio.chat.protocol;

import com.welrolix.sdkcore.utils.Clock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessageTypes {

    private static final String CONVERSATION;
    private static final String CONVERSATION_ACK;
    private static final String AGENT_ANSWER;
    private static final String GET_HISTORY;
    private static final String GET_HISTORY_ACK;
    private static final String HISTORY;
    private static final String START_CHAT;
    private static final String FINISH_CHAT;
    private static final String START_CHAT_ACK;
    private static final String FINISH_CHAT_ACK;
    private static final String ERROR;

    public static final String getDefaultSender(){
        // Asks Clock.INSTANCE.newUuid() again on each call instead of reusing one value.
        // MessageContent and its subclasses call it when their id or reference argument is flagged
        // in the mask.
        return Clock.INSTANCE.newUuid();
    }

    public static final String getConversationType(){
        return CONVERSATION;
    }

    public static final String getErrorType(){
        return ERROR;
    }

    public static final String getFinishChatType(){
        return FINISH_CHAT;
    }

    public static final String getGetHistoryAckType() {
        return GET_HISTORY_ACK;
    }

    public static final String getGetHistoryType() {
        return GET_HISTORY;
    }

    public static final String getHistoryType() {
        return HISTORY;
    }

    public static final String getAgentAnswerType(){
        return AGENT_ANSWER;
    }

    public static final String getStartChatType(){
        return START_CHAT;
    }

    static {
        // Every constant passes through MessageType.checkValue, which returns the string
        // unchanged.
        CONVERSATION = MessageType.checkValue("conversation");
        CONVERSATION_ACK = MessageType.checkValue("conversation-ack");
        AGENT_ANSWER = MessageType.checkValue("agent-answer");
        GET_HISTORY = MessageType.checkValue("get-history");
        GET_HISTORY_ACK = MessageType.checkValue("get-history-ack");
        HISTORY = MessageType.checkValue("history");
        START_CHAT = MessageType.checkValue("start-chat");
        FINISH_CHAT = MessageType.checkValue("finish-chat");

        START_CHAT_ACK = MessageType.checkValue("start-chat-ack");

        FINISH_CHAT_ACK = MessageType.checkValue("finish-chat-ack");

        ERROR = MessageType.checkValue("error");
    }

    // Maps an ack type to the request type it acknowledges.
    @Nullable public static final String getResponseType(@NotNull String type) {
        // Example: "start-chat-ack" gives "start-chat" and "finish-chat-ack" gives "finish-chat".
        // A non-ack type such as "history", or any unknown string, gives null.
        return MessageType.equalsValue(type,CONVERSATION_ACK)
                ? CONVERSATION
                : MessageType.equalsValue(type,START_CHAT_ACK)
                ? START_CHAT
                : MessageType.equalsValue(type,GET_HISTORY_ACK)
                ? GET_HISTORY
                : MessageType.equalsValue(type,FINISH_CHAT_ACK)
                ? FINISH_CHAT
                : null;
    }
}
