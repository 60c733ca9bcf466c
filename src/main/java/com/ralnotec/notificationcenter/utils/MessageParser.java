package com.ralnotec.notificationcenter.utils;

import com.ralnotec.notificationcenter.data.message.NotificationMessage;

import org.json.JSONObject;

/**
 * Reads a message of the feed into the NotificationMessage subclass its "notificationType" names.
 */
public class MessageParser {

    public static NotificationMessage parseFeedApiMessage(JSONObject summary) {
        return GsonUtil.getInstance().fromJson(summary.toString(), NotificationMessage.class);
    }
}
