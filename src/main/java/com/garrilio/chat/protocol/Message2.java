/*
 * Base for protocol messages: a type string, an id and an optional typed content. getContent hides
 * a missing content by asking the subclass for an empty one through createEmptyContent.
 * getRawContent exposes the stored field, null included.
 */
package com.garrilio.chat.protocol;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Message2<CONTENT  extends MessageContent> {
    @NotNull private String type;
    @NotNull private final String messageId;
    @Nullable
    @SerializedName("content")
    private CONTENT content;

    @NotNull
    public final CONTENT getContent() {
        CONTENT content;
        if (this.content != null) {
            content = this.content;
            return content;
        } else {
            return this.createEmptyContent();
        }
    }

    @NotNull
    public String getMessageId() {
        return this.messageId;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    protected final CONTENT getRawContent() {
        return this.content;
    }



    /**
     * Called on each getContent while content is null. The result is not stored, so any changes
     * made to it are lost.
     */
    protected abstract CONTENT createEmptyContent();

    private Message2(@NotNull String type, @NotNull String messageId, @Nullable CONTENT content) {
        this.type = type;
        this.messageId = messageId;
        this.content = content;
    }

    // Applies the default type, message id and content for each argument flagged in mask.
    public Message2(String type, String messageId, MessageContent content, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 with any type and id yields type "Unknown" and id "0". The content cast
        // to CONTENT is unchecked, so a wrong subtype fails only when it is later read as that
        // type.
        this((mask & 1) != 0 ? MessageType.checkValue("Unknown"): type, (mask & 2) != 0 ? "0": messageId, (CONTENT )((mask & 4) != 0 ? null: content));
    }

    public Message2(String type, String messageId, MessageContent content, DefaultConstructorMarker marker) {
        this(type, messageId, (CONTENT) content);
    }
}
