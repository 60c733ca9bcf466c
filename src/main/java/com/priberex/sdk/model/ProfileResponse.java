/*
 * Wraps the member profile found under the response's "data" key.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    public MemberProfile getData() {
        return this.data;
    }

    @SerializedName("data")
    private MemberProfile data;
}
