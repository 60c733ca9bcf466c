/*
 * Realm-stored user profile: Gson fills first name, last name and email, while token and memberId
 * are local values set through setters.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class UserProfile extends RealmObject {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("email")
    private String email;

    /**
     * Has no SerializedName; its value comes through assignToken or setToken.
     */
    private String token;

    /** The member this user is (set when the profile is stored). */
    private String memberId;

    /**
     * Delegates to setToken; the token stays null until this or setToken is called.
     */
    public void assignToken(String token) {
        setToken(token);
    }

    public String lastName() {
        return lastName;
    }

    public String firstName() {
        return firstName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }

    public String email() {
        return email;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
