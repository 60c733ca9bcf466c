/*
 * Realm-stored notification parsed by Gson, holding text, a name, the received time, offer and
 * sponsor ids as strings, event data and a flag marking it as new.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Notification2 extends RealmObject {
    /**
     * Sets notificationNew to false, so Gson, which calls this no-arg constructor, overwrites the
     * flag only when notification_new is present.
     */
    public Notification2() {
        setNotificationNew(false);
    }

    /**
     * These fields are package-private rather than private, so code in the same package can read
     * and write them directly.
     */
    @SerializedName("notification_new")
    Boolean notificationNew;

    @SerializedName("notif_received_date_time")
    String notifReceivedDateTime;

    @SerializedName("text")
    String text;

    @SerializedName("name")
    String name;

    @SerializedName("offer_id")
    String offerId;

    @SerializedName("sponsor_id")
    String sponsorId;

    @SerializedName("event_data")
    String eventData;

    public String sponsorId() {
        return sponsorId;
    }

    public Boolean notificationNew() {
        return notificationNew;
    }

    public String notifReceivedDateTime() {
        return notifReceivedDateTime;
    }

    public String name() {
        return name;
    }

    public String offerId() {
        return offerId;
    }

    public void setNotificationNew(Boolean notificationNew) {
        this.notificationNew = notificationNew;
    }

    public String eventData() {
        return eventData;
    }

    public String text() {
        return text;
    }
}
