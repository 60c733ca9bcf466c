/*
 * Plain data holder that Gson reads from and writes to JSON, each public field bound to the key in
 * its annotation; UserManager keeps one cached instance and persists it as a JSON string in
 * preferences.
 */
package com.ralnotec.sdk.user;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("cif")
    public String cif;

    @SerializedName("mobile")
    public String mobileNumber;

    @SerializedName("email")
    public String emailId;

    @SerializedName("user_uid")
    public String userUid;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("analytics_id")
    public String analyticsId;

    @SerializedName("country_code")
    public int countryCode;

    @SerializedName("partner_id")
    public int partnerId;

    @SerializedName("last_auth_date")
    public long lastAuthData;
}
