/*
 * Base content shared by all messages: text, timestamp, a subject, and a mutable reference that
 * subclasses use as the message id. The mask constructor fills missing values, taking the time
 * from Clock and a reference from MessageTypes.getDefaultSender().
 */
package com.garrilio.chat.protocol;

import com.welrolix.sdkcore.utils.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MessageContent {

    /**
     * Read by ChatMessage.getErrorDetails; nothing in this class assigns it.
     */
    private String subject;
    @Nullable
    private String reference;
    private String text;
    private final long timestamp;

    protected MessageContent(@Nullable String text, long timestamp, @Nullable String reference) {
        this.text = text;
        this.timestamp = timestamp;
        this.reference = reference;
    }

    // Applies the default text, timestamp and reference for each argument flagged in mask.
    public MessageContent(String text, long timestamp, String reference, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? Clock.INSTANCE.now() : timestamp, (mask & 4) != 0 ? MessageTypes.getDefaultSender() : reference);
    }

    protected MessageContent() {
        // Mask 7 defaults all three, so the 0L and nulls passed here are replaced.
        this(null, 0L, null, 7, null);
    }

    @Nullable public final String getSubject() {
        return this.subject;
    }

    @Nullable public final String getReference() {
        return this.reference;
    }

    @Nullable public final String getText() {
        return this.text;
    }

    public final long getTimestamp() {
        return this.timestamp ;
    }

    public final void setReference(@Nullable String reference) {
        this.reference = reference;
    }

    @NotNull
    public String toString() {
        // Prints only text and timestamp; subclasses append their own fields after this.
        return "Content: [text:" + this.text + "],[timestamp:" + this.timestamp + "]";
    }
}
