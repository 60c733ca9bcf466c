package com.ralnotec.notificationcenter.data.message;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.io.Serializable;

/**
 * An "IMAGE" message: the simple collapsed view and the expanded image view (type 1) with its imageUrls.
 */
public class ImageNotificationMessage extends NotificationMessage {

    public static class ImageNotificationData extends NotificationMessage.NotificationData implements Serializable {
    }

    @SerializedName("data")
    public ImageNotificationData data;

    @Override
    public ImageNotificationData getData() {
        return data;
    }

    @Override
    public int iconDrawable() {
        return CommonUtils.getDefaultNotifIcon();
    }

    @Override
    public int getExpandedType() {
        return 1;
    }
}
