/*
 * Realm-stored link between a member id and a sponsor id.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MemberLink extends RealmObject {
    /**
     * Gson reads sponsor_id or, as the alternate key, sponsor; the primitive int stays 0 when both
     * are absent.
     */
    @SerializedName(value = "sponsor_id",
            alternate = {"sponsor"})
    private int sponsorId;

    @SerializedName("member_id")
    private String memberId;

    private int id;

    public int id() {
        return id;
    }

    public String memberId() {
        return memberId;
    }

    public int sponsorId() {
        return sponsorId;
    }
}
