package com.ralnotec.notificationcenter.data.message;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.io.Serializable;

/**
 * A "TEXT_CTA" message: the simple collapsed view and the expanded text view with its call-to-action buttons (type 3).
 */
public class TextCtaNotificationMessage extends NotificationMessage {

    public static class TextCtaNotificationData extends NotificationMessage.NotificationData implements Serializable {
    }

    @SerializedName("data")
    public TextCtaNotificationData data;

    @Override
    public TextCtaNotificationData getData() {
        return data;
    }

    @Override
    public int iconDrawable() {
        return CommonUtils.getDefaultNotifIcon();
    }

    @Override
    public int getExpandedType() {
        return 3;
    }
}
