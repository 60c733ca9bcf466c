package com.ralnotec.notificationcenter.data.message;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.io.Serializable;

/**
 * An "IMAGE_CTA" message: the simple collapsed view and the expanded image view with its call-to-action buttons (type 7).
 */
public class ImageCtaNotificationMessage extends NotificationMessage {

    public static class ImageCtaNotificationData extends NotificationMessage.NotificationData implements Serializable {
    }

    @SerializedName("data")
    public ImageCtaNotificationData data;

    @Override
    public ImageCtaNotificationData getData() {
        return data;
    }

    @Override
    public int iconDrawable() {
        return CommonUtils.getDefaultNotifIcon();
    }

    @Override
    public int getExpandedType() {
        return 7;
    }
}
