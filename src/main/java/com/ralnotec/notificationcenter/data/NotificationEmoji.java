package com.ralnotec.notificationcenter.data;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.data.message.NotificationMessage;

import java.io.Serializable;

/**
 * An emoji of an EMOJI message: its images by density, or the id of a bundled icon.
 */
public class NotificationEmoji implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("emojiUrls")
    public NotificationMessage.ImageUrl emojiUrls;
}
