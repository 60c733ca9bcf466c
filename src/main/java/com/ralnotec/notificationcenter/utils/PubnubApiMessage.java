/*
 * Abstract base for messages parsed from JSON. Each public field is filled from the JSON key named
 * in its SerializedName annotation, and the overridden getters return those fields unchanged.
 */
package com.ralnotec.notificationcenter.utils;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.NotificationableAdapter;

import java.io.Serializable;

public abstract class PubnubApiMessage extends NotificationableAdapter implements
        Serializable {

    @SerializedName("notificationType")
    public String notificationType;

    /**
     * The value comes from the "createdAtUnixTimeStamp" key and is what getTime returns.
     */
    @SerializedName("createdAtUnixTimeStamp")
    public long timeStamp;

    @SerializedName("sessionId")
    public long sessionId;

    @SerializedName("sessionHash")
    public String sessionHash;

    @SerializedName("channelName")
    public String channelName;

    @SerializedName("userIdentifier")
    public String userIdentifier;

    /**
     * The field name differs from its JSON key: uniqueId is read from "deviceHash".
     */
    @SerializedName("deviceHash")
    public String uniqueId;

    /**
     * The value comes from the "notificationChannelId" key, which is separate from channelName.
     */
    @SerializedName("notificationChannelId")
    public String channelId;

    @SerializedName("channelPriority")
    public int channelPriority;

    @SerializedName("campaignId")
    public String campaignId;

    @SerializedName("fromHistory")
    public boolean fromHistory = false;

    @Override
    public long getSessionId() {
        return sessionId;
    }

    @Override
    public String getNotificationType() {
        return notificationType;
    }

    @Override
    public String getUserIdentifier() {
        return userIdentifier;
    }

    @Override
    public String getSessionHash() {
        return sessionHash;
    }

    @Override
    public long getTime() {
        return timeStamp;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public int getChannelPriority() {
        return channelPriority;
    }

    /**
     * A message marked fromHistory reports 1. Every other message reports -1, including one whose
     * JSON has no "fromHistory" key.
     */
    @Override
    public int getExtraAnalytic() {
        return fromHistory ? 1 : -1;
    }
}
