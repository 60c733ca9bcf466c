/*
 * Realm-stored opening hours for one day of a location; the day is a boxed Integer, and the open
 * and close times stay as raw strings from the JSON, unparsed.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class LocationTiming extends RealmObject {
    @SerializedName("id")
    private Integer id;
    @SerializedName("day")
    private Integer day;
    @SerializedName("open_time")
    private String openTime;
    @SerializedName("close_time")
    private String closeTime;

    public String openTime() {
        return openTime;
    }

    public String closeTime() {
        return closeTime;
    }

    public Integer id() {
        return id;
    }

    public Integer day() {
        return day;
    }

}
