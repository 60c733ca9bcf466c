/*
 * Gives the TEXT message its typed payload, the default notification icon and expanded type 2,
 * each through an override of NotificationMessage.
 */
package com.ralnotec.notificationcenter.data.message;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.io.Serializable;

/**
 * A "TEXT" message: the simple collapsed view and the expanded text view (type 2).
 */
public class TextNotificationMessage extends NotificationMessage {

    /**
     * Adds no fields to NotificationData; Gson builds the "data" key into this concrete,
     * Serializable type.
     */
    public static class TextNotificationData extends NotificationMessage.NotificationData implements Serializable {
    }

    @SerializedName("data")
    public TextNotificationData data;

    @Override
    public TextNotificationData getData() {
        return data;
    }

    @Override
    public int iconDrawable() {
        return CommonUtils.getDefaultNotifIcon();
    }

    @Override
    public int getExpandedType() {
        return 2;
    }
}
