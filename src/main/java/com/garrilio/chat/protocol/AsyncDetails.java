/*
 * Carries the settings and session state of one chat. The api key, app id and user info are fixed
 * at construction. Token, conversation id, visitor id, sender id, brandings and language are
 * mutable, and other code reads and overwrites them through the setters. The constructor gives
 * every @NotNull field a value from the start.
 */
package com.garrilio.chat.protocol;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AsyncDetails {

    /**
     * Set to 6000 by the constructor; the setter takes any long, including zero or negative
     * values, without checks.
     */
    private long timeoutMillis;
    private String apiKey;
    private String appId;
    @NotNull private Map<String, String> brandings;
    @NotNull private String language;

    /**
     * Token, conversation id, visitor id and sender id start null and stay null until their
     * setters run, so readers must handle null.
     */
    @Nullable private String token;
    @Nullable private String conversationId;
    @Nullable private String visitorId;
    @Nullable private Long senderId;
    private boolean enabled;
    @NotNull private String visitorName;
   @NotNull private final UserInfo userInfo;

    public AsyncDetails(@NotNull String apiKey, @NotNull String appId, @NotNull UserInfo userInfo) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.userInfo = userInfo;

        // Defaults: empty language and visitor name, enabled set to true, and an empty immutable
        // map from MapsKt.emptyMap() for brandings.
        language = "";
        enabled = true;
        visitorName = "";
        brandings = MapsKt.emptyMap();
        timeoutMillis = 6000L;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final void setTimeoutMillis(long value) {
        this.timeoutMillis = value;
    }


    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getAppId() {
        return this.appId;
    }

    @NotNull
    public final Map<String, String> getBrandings() {
        return this.brandings;
    }

    public final void setBrandings(@NotNull Map<String, String> value) {
        // Stores the given map itself, so later changes the caller makes to a mutable map show
        // through getBrandings.
        this.brandings = value;
    }

    @NotNull
    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(@NotNull String value) {
        this.language = value;
    }

    @Nullable
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@Nullable String value) {
        this.token = value;
    }

    @Nullable
    public final String getConversationId() {
        return this.conversationId;
    }

    public final void setConversationId(@Nullable String value) {
        this.conversationId = value;
    }

    @Nullable
    public final String getVisitorId() {
        return this.visitorId;
    }

    public final void setVisitorId(@Nullable String value) {
        this.visitorId = value;
    }

    @Nullable
    public final Long getSenderId() {
        return this.senderId;
    }

    public final void setSenderId(@Nullable Long value) {
        this.senderId = value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }


    @NotNull
    public final String getVisitorName() {
        return this.visitorName;
    }

    public final void setVisitorName(@NotNull String value) {
        this.visitorName = value;
    }

    @NotNull
    public final UserInfo getUserInfo() {
        return this.userInfo;
    }

    public String toString() {
        // Prints only the sender id and the user id from userInfo; every other field is left out.
        return "AsyncDetails: [senderId:" + this.senderId + "], [userId:" + this.userInfo.getUserId() + "]";
    }
}
