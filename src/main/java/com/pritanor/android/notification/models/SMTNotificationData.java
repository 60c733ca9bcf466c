package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Smartech notification as the SDK's components pass it to each other (as the parcel extra
 * "notificationParcel" or "Notification"): its notification id and, for audio notifications, the
 * URL of the media to play.
 */
public class SMTNotificationData implements Parcelable {

    private int notificationId;
    private String mediaUrl;

    public SMTNotificationData() {
    }

    protected SMTNotificationData(Parcel in) {
        notificationId = in.readInt();
        mediaUrl = in.readString();
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(notificationId);
        dest.writeString(mediaUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SMTNotificationData> CREATOR = new Creator<SMTNotificationData>() {
        @Override
        public SMTNotificationData createFromParcel(Parcel in) {
            return new SMTNotificationData(in);
        }

        @Override
        public SMTNotificationData[] newArray(int size) {
            return new SMTNotificationData[size];
        }
    };
}
