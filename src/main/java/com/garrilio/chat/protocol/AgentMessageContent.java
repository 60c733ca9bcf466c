/*
 * Holds the content of an agent message: the agent's name, thumbnail link and state, plus an
 * optional list of nested contents of the same type. Identity rests on the inherited reference,
 * which equals compares and toString prints as the message id. The mask constructor fills a
 * missing timestamp from Clock and a missing id from MessageTypes.
 */
package com.garrilio.chat.protocol;

import com.welrolix.sdkcore.utils.Clock;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgentMessageContent extends MessageContent {

    @Nullable private String agentName;
    @Nullable private String agentThumbnailUrl;
    @Nullable private ArrayList<AgentMessageContent> messages;
    /**
     * Set to "unknown" by the main constructor, which every other constructor reaches.
     */
    @NotNull private String agentState;

    @Nullable
    public final String getAgentName() {
        return this.agentName;
    }

    @Nullable
    public final String getAgentThumbnailUrl() {
        return this.agentThumbnailUrl;
    }

    @Nullable
    public final ArrayList<AgentMessageContent> getMessages() {
        return this.messages;
    }

    @NotNull
    public final String getAgentState() {
        return this.agentState;
    }

    // Contents are equal when their references (message ids) match.
    @Override
    public boolean equals(@Nullable Object other) {
        // Any argument that is not an AgentMessageContent, null included, becomes null here, so
        // equals returns false instead of throwing ClassCastException.
        MessageContent content = (AgentMessageContent) (!(other instanceof AgentMessageContent) ? null : other);
        return content != null ? Intrinsics.areEqual(this.getReference(), content.getReference()) : false;
    }

    @NotNull
    public String toString() {
        // Nested messages are rendered through MessageToStringFunction; when the list is null, the
        // literal null is printed.
        return super.toString() + ",[messageId:" + this.getReference() + "],[agentName:" + this.agentName + "]," + "[agentThumbnailUrl:" + this.agentThumbnailUrl + "], [messages:" + (this.messages != null ? kotlin.b0.p_2.X(this.messages, null, null, null, 0, null, MessageToStringFunction.INSTANCE, 31, null) : null) + ']';
    }

    public AgentMessageContent(@Nullable String text, long timestamp, @NotNull String messageId) {
        super(text, timestamp, messageId);
        agentState = "unknown";
    }

    // Applies the default text, timestamp and message id for each argument flagged in mask.
    public AgentMessageContent(String text, long timestamp, String messageId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? Clock.INSTANCE.now() : timestamp, (mask & 4) != 0 ? MessageTypes.getDefaultSender() : messageId);
    }

    public AgentMessageContent() {
        // Mask 7 sets bits 1, 2 and 4, so the 0L and nulls passed here are all replaced: text
        // stays null, the timestamp comes from Clock.INSTANCE.now() and the id from
        // MessageTypes.getDefaultSender().
        this(null, 0L, null, 7, null);
    }

}
