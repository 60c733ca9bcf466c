/*
 * Realm-stored short reference to a sponsor: its own id plus the sponsor's id, full name and short
 * name, read from sponsor-prefixed keys.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SponsorSummary extends RealmObject {
    /**
     * This is the record's own id, separate from sponsorId.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("sponsor")
    private Integer sponsorId;
    @SerializedName("sponsor_name")
    private String sponsorName;
    @SerializedName("sponsor_short_name")
    private String sponsorShortName;

    public String sponsorShortName() {
        return sponsorShortName;
    }

    public Integer id() {
        return id;
    }

    public Integer sponsorId() {
        return sponsorId;
    }

    public String sponsorName() {
        return sponsorName;
    }

}
