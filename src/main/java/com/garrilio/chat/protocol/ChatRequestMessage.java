/*
 * A Message2 that carries ChatRequestContent, built from an explicit type, id and content. The
 * four-argument Message2 constructor applies no mask defaults, so a null content stays stored and
 * getContent then returns a new default ChatRequestContent.
 */
package com.garrilio.chat.protocol;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ChatRequestMessage extends Message2<ChatRequestContent> {

    private ChatRequestMessage(String type, String messageId, ChatRequestContent content) {
        super(type, messageId, content, null);
    }

    @NotNull
    protected ChatRequestContent createEmptyContent() {
        return new ChatRequestContent(null, 0L, null, null, 15, null);
    }

    public ChatRequestMessage(String type, String messageId, ChatRequestContent content, DefaultConstructorMarker marker) {
        this(type, messageId, content);
    }
}
