/*
 * Realm-stored membership record parsed by Gson, holding an id, number, name, status, start and
 * expiry dates, a reason, a comment, the member key and a nested MemberProfile, all readable only
 * through accessors.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Membership extends RealmObject {
    @SerializedName("id")
    private Integer id;
    @SerializedName("number")
    private String number;
    /**
     * member holds the raw member string, while memberData holds the nested member_data object;
     * either can be null on its own.
     */
    @SerializedName("member")
    private String member;
    @SerializedName("member_data")
    private MemberProfile memberData;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    /**
     * Start and expiry dates stay as strings as received; nothing here parses or compares them.
     */
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("reason")
    private String reason;
    @SerializedName("comment")
    private String comment;


    public String member() {
        return member;
    }

    public String expiryDate() {
        return expiryDate;
    }

    public String number() {
        return number;
    }

    public String reason() {
        return reason;
    }

    public Integer id() {
        return id;
    }

    public String status() {
        return status;
    }

    public String startDate() {
        return startDate;
    }

    public String name() {
        return name;
    }

    public String comment() {
        return comment;
    }

    public MemberProfile memberData() {
        return memberData;
    }
}
