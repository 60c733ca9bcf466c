/*
 * Carries one carousel entry between components as a Parcelable: five strings with getters and
 * setters. writeToParcel writes them to a Parcel and the Parcel constructor, reached through
 * CREATOR, reads them back. Parcel values carry no names, so the two must keep the same order.
 */
package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a carousel notification: its image URL, caption (title, message), the deep link a
 * tap on it opens (actionUrl), and where the image was downloaded to (path), so that it can be
 * deleted when its notification is replaced.
 */
public class SMTCarouselItemData implements Parcelable {

    private String path;
    private String imageUrl;
    private String title;
    private String message;
    private String actionUrl;

    public SMTCarouselItemData() {
    }

    /**
     * Reads in the same order writeToParcel writes (path, imageUrl, title, message, actionUrl). If
     * two lines are swapped on one side only, one field's value lands in another with no error. A
     * null written by writeString comes back as null.
     */
    protected SMTCarouselItemData(Parcel in) {
        path = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        message = in.readString();
        actionUrl = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(actionUrl);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract needs this public static field. SMTNotificationData reads its
     * carousel list through it.
     */
    public static final Creator<SMTCarouselItemData> CREATOR = new Creator<SMTCarouselItemData>() {
        @Override
        public SMTCarouselItemData createFromParcel(Parcel in) {
            return new SMTCarouselItemData(in);
        }

        @Override
        public SMTCarouselItemData[] newArray(int size) {
            return new SMTCarouselItemData[size];
        }
    };
}
