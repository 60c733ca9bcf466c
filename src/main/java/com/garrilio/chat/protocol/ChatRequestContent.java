/*
 * Content of a request message. It adds the sender's UserInfo and the id of the last message
 * received, which Gson writes under the key lastReceivedMessageId.
 */
package com.garrilio.chat.protocol;

import com.google.gson.annotations.SerializedName;
import com.welrolix.sdkcore.utils.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRequestContent extends MessageContent {

    @Nullable private UserInfo userInfo;
    @SerializedName("lastReceivedMessageId")
    private String lastReceivedMessageId;

    /**
     * Only this field has a setter; userInfo is fixed at construction.
     */
    public final void setLastReceivedMessageId(@Nullable String value) {
        this.lastReceivedMessageId = value;
    }

    @NotNull
    public String toString() {
        return super.toString() + ", [userInfo:" + this.userInfo + "], [lastReceivedId:" + this.lastReceivedMessageId + "]";
    }

    public ChatRequestContent(@Nullable String text, long timestamp, @NotNull String messageId, @Nullable UserInfo userInfo) {
        super(text, timestamp, messageId);
        this.userInfo = userInfo;
    }

    // Applies the default text, timestamp, message id and user info for each argument flagged in mask.
    public ChatRequestContent(String text, long timestamp, String messageId, UserInfo userInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : text, (mask & 2) != 0 ? Clock.INSTANCE.now(): timestamp, (mask & 4) != 0 ? MessageTypes.getDefaultSender(): messageId, (mask & 8) != 0 ? null : userInfo);
    }

    public ChatRequestContent() {
        // Mask 15 sets all four bits: text and userInfo become null, the timestamp comes from
        // Clock.INSTANCE.now() and the message id from MessageTypes.getDefaultSender(). The 0L
        // passed here is discarded.
        this(null, 0L, null, null, 15,null);
    }


}
