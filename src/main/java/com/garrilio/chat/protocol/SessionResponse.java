/*
 * Holds the session reply that Gson fills from the JSON keys StompUrl, OutgoingTopicId, Status,
 * Message and Brandings.
 */
package com.garrilio.chat.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionResponse {

    @SerializedName("StompUrl")
    private String stompUrl;

    @SerializedName("OutgoingTopicId")
    private String outgoingTopicId;

    @SerializedName("Status")
    public String status;

    @Nullable
    public final String getMessage() {
        return message;
    }

    @SerializedName("Message")
    private String message;

    @SerializedName("Brandings")
    private Map<String,String> brandings = MapsKt.emptyMap();

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    @Nullable
    public final String getOutgoingTopicId() {
        return this.outgoingTopicId;
    }

    @Nullable
    public final String getStompUrl() {
        return stompUrl;
    }

    @NotNull
    public final Map<String, String> getBrandings() {
        return brandings;
    }

}
