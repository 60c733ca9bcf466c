/*
 * Holds one notification's fields as a mutable bean and moves it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must agree on the order and type of every
 * value they carry, because a Parcel is read back by position alone. The carousel list is nested
 * through SMTCarouselItemData.CREATOR. Two getters derive values instead of returning a field:
 * getDisplayTime chooses between the two dates, and getMetadata parses customPayload into a new
 * map on each call.
 */
package com.pritanor.android.notification.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One Smartech notification as the SDK's components pass it to each other (as the parcel extra
 * "notificationParcel" or "Notification"): its notification id, its campaign id (trId), what it
 * shows (title, message, deep link, type, media), when (scheduled date, ttl, collapse key) and
 * the payload it was parsed from (NotificationDataParser), and its inbox status.
 */
public class SMTNotificationData implements Parcelable {

    private int notificationId;
    private String mediaUrl;
    private String trId;
    private String title;
    private String message;
    private String deeplink;
    private String type;
    /**
     * The dates and ttl are kept as text as received, and nothing in this class parses them.
     */
    private String ttl;
    private String scheduledDate;
    private String scheduledPNStatus;
    private String collapseKey;
    private String publishedDate;
    private String payload;
    private String mediaPath;
    private int sourceType;
    private int collapseId;
    private boolean preDownloadImage;
    private int downloadStatus;
    private String status;
    /**
     * Null when there is no carousel. writeTypedList writes a null list as a marker, and
     * createTypedArrayList turns that marker back into null, so null survives the round trip.
     */
    private ArrayList<SMTCarouselItemData> carouselItems;
    private String subtitle;
    private String action;
    /**
     * Booleans travel through the Parcel as ints, 1 for true and 0 for false.
     */
    private boolean audioPlaying;
    private boolean sticky;
    private String customPayload;

    public SMTNotificationData() {
    }

    /**
     * Rebuilds an instance in the order writeToParcel uses. For example, sourceType, status and
     * downloadStatus come as int, string, int. Reading status before sourceType here would
     * scramble every value after it.
     */
    protected SMTNotificationData(Parcel in) {
        notificationId = in.readInt();
        mediaUrl = in.readString();
        trId = in.readString();
        title = in.readString();
        message = in.readString();
        deeplink = in.readString();
        type = in.readString();
        ttl = in.readString();
        scheduledDate = in.readString();
        scheduledPNStatus = in.readString();
        collapseKey = in.readString();
        publishedDate = in.readString();
        payload = in.readString();
        mediaPath = in.readString();
        sourceType = in.readInt();
        status = in.readString();
        downloadStatus = in.readInt();
        // The list comes back as a new ArrayList of new items, each built by the carousel item's
        // own Parcel constructor.
        carouselItems = in.createTypedArrayList(SMTCarouselItemData.CREATOR);
        subtitle = in.readString();
        action = in.readString();
        // Any int other than 1 reads as false.
        audioPlaying = in.readInt() == 1;
        sticky = in.readInt() == 1;
        customPayload = in.readString();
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

    public String getTrId() {
        return trId;
    }

    public void setTrId(String trId) {
        this.trId = trId;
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

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getScheduledPNStatus() {
        return scheduledPNStatus;
    }

    public void setScheduledPNStatus(String scheduledPNStatus) {
        this.scheduledPNStatus = scheduledPNStatus;
    }

    public String getCollapseKey() {
        return collapseKey;
    }

    public void setCollapseKey(String collapseKey) {
        this.collapseKey = collapseKey;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    /** Whether its media is fetched before it is shown (payload "preDownload"). */
    public boolean isPreDownloadImage() {
        return preDownloadImage;
    }

    public void setPreDownloadImage(boolean preDownloadImage) {
        this.preDownloadImage = preDownloadImage;
    }

    /** Where the download of its media stands (GifImageLoader.DownloadStatus values; 0 none yet). */
    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /** When it is to be shown: its scheduled date, else its published date. */
    public String getDisplayTime() {
        // A null scheduledDate falls back to publishedDate, so a notification with no schedule
        // shows its published date. An empty, non-null scheduledDate is still returned as it is.
        return scheduledDate != null ? scheduledDate : publishedDate;
    }

    /** The notification id shared by the notifications of its collapse key. */
    public int getCollapseId() {
        return collapseId;
    }

    public void setCollapseId(int collapseId) {
        this.collapseId = collapseId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public ArrayList<SMTCarouselItemData> getCarouselItems() {
        return carouselItems;
    }

    public void setCarouselItems(ArrayList<SMTCarouselItemData> carouselItems) {
        this.carouselItems = carouselItems;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /** The step a rich notification's control asked for (audio: ACTION_PLAY, ACTION_PAUSE, ...). */
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isAudioPlaying() {
        return audioPlaying;
    }

    public void setAudioPlaying(boolean audioPlaying) {
        this.audioPlaying = audioPlaying;
    }

    /** A sticky notification stays after a tap; it goes only with its close button. */
    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /** The payload's "customPayload" object (JSON text) that the app gets with a tap. */
    public String getCustomPayload() {
        return customPayload;
    }

    public void setCustomPayload(String customPayload) {
        this.customPayload = customPayload;
    }

    /** The custom payload as a map of its values. */
    public java.util.HashMap<String, String> getMetadata() {
        // A new map is built on each call, so changing it does not touch customPayload. Keys come
        // from the top level of the JSON object only. optString turns each value into text, so
        // {"a":1,"b":{"c":2}} gives a=1 and b={"c":2}.
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        // A null customPayload gives an empty map, never null.
        if (customPayload != null) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(customPayload);
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, json.optString(key));
                }
            } catch (org.json.JSONException ignored) {
                // not an object: no values
            }
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parceled fields in one fixed order. A field added to the class must be
        // written here and read in the Parcel constructor at the same position, or every value
        // after it is read into the wrong field.
        dest.writeInt(notificationId);
        dest.writeString(mediaUrl);
        dest.writeString(trId);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(deeplink);
        dest.writeString(type);
        dest.writeString(ttl);
        dest.writeString(scheduledDate);
        dest.writeString(scheduledPNStatus);
        dest.writeString(collapseKey);
        dest.writeString(publishedDate);
        dest.writeString(payload);
        dest.writeString(mediaPath);
        dest.writeInt(sourceType);
        dest.writeString(status);
        dest.writeInt(downloadStatus);
        // Each item is written by its own writeToParcel. A null list becomes a marker that reads
        // back as null.
        dest.writeTypedList(carouselItems);
        dest.writeString(subtitle);
        dest.writeString(action);
        dest.writeInt(audioPlaying ? 1 : 0);
        dest.writeInt(sticky ? 1 : 0);
        dest.writeString(customPayload);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The platform uses this to turn a parcel extra back into an instance. The receiving side gets
     * a new object, not the sender's.
     */
    public static final Creator<SMTNotificationData> CREATOR = new Creator<SMTNotificationData>() {
        @Override
        public SMTNotificationData createFromParcel(Parcel in) {
            return new SMTNotificationData(in);
        }

        @Override
        public SMTNotificationData[] newArray(int size) {
            // Lets the platform make typed arrays when unparceling. The elements start as null.
            return new SMTNotificationData[size];
        }
    };
}
