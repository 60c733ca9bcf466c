/*
 * Realm-stored opening hours for one day of a sponsor, used as the element type of Sponsor's
 * sponsor_timings list; times stay as raw strings as received.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SponsorTiming extends RealmObject {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("day")
    private Integer day;
    /**
     * Unlike LocationTiming, every field here carries Expose, so an expose-only Gson still fills
     * them.
     */
    @Expose
    @SerializedName("open_time")
    private String openTime;
    @Expose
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
