/*
 * Realm-stored country detail whose name is read from country_name; countryId, id and code carry
 * no SerializedName, so Gson matches them by their Java field names by default.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CountryDetail extends RealmObject {
    @SerializedName("country_name")
    private String countryName;

    private Integer countryId;
    private Integer id;
    private String code;

    public Integer id() {
        return id;
    }

    public String code() {
        return code;
    }

    public Integer countryId() {
        return countryId;
    }

    public String countryName() {
        return countryName;
    }

}
