/*
 * Represents a chat message whose content is an AgentMessageContent, and adds the topic it targets
 * and the id it answers. Its id comes from the content's reference when one is set. Equality
 * compares type and content, so two messages match when their types are equal and their contents
 * share a reference.
 */
package com.garrilio.chat.protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatMessage extends Message2<AgentMessageContent> {
    private String targetTopic;
    private String responseTo;

    @Override
    @NotNull
    public String getMessageId() {
        // getContent never returns null: with no stored content it builds a new empty one on each
        // call, and that content's reference comes from MessageTypes.getDefaultSender().
        AgentMessageContent content = this.getContent();
        String reference = content.getReference();
        return reference == null ? super.getMessageId() : reference;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof ChatMessage)) {
            other = null;
        }

        ChatMessage message = (ChatMessage)other;
        return message != null && MessageType.equalsValue(this.getType(),message.getType()) && Intrinsics.areEqual(this.getContent(),message.getContent());
    }

    @NotNull
    protected AgentMessageContent createEmptyContent() {
        // Mask 7 replaces all three arguments: null text, a Clock timestamp and an id from
        // MessageTypes.getDefaultSender().
        return new AgentMessageContent(null, 0L,null,7, null);
    }

    @Nullable public final String getErrorDetails() {
        // Reads the raw field, so no empty content is built; a message without content returns
        // null.
        MessageContent content = this.getRawContent();
        if (content != null)
            return content.getSubject();
        else
            return null;
    }

    @Nullable
    public final String getResponseTo() {
        return this.responseTo;
    }

    @Nullable
    public final String getTargetTopic() {
        return this.targetTopic;
    }

    public final void setResponseTo(@Nullable String value) {
        this.responseTo = value;
    }

    public final void setTargetTopic(@Nullable String value) {
        this.targetTopic = value;
        // The stored value is whatever kotlin.m0.m_2.p0 returns for the topic and "/topic/"; a
        // null topic stays null and p0 is not called.
        if (null != this.targetTopic)
            targetTopic = kotlin.m0.m_2.p0(this.targetTopic, "/topic/");
    }

    @NotNull
    public String toString() {
        String type = getType();
        MessageType.verifyValue(type);
        return "Message:[type:" + type + "],[id:" + this.getMessageId() + "],[responseTo:" + this.responseTo + "],[targetTopic:" + this.targetTopic + "],[error:" + this.getErrorDetails() + "],[content:" + this.getContent() + "]";
    }

    private ChatMessage(String type, AgentMessageContent content) {
        // Mask 2 flags only the message id, so Message2 stores "0" as the id and keeps the given
        // type and content.
        super(type, null,content, 2, null);
    }

    public ChatMessage(String type,AgentMessageContent content, DefaultConstructorMarker marker) {
        this(type, content);
    }
}
