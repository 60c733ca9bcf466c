/*
 * Wraps a country list that Gson fills from the JSON key "countries".
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryListBo {
    @SerializedName("countries")
    public List<CountryBo> countries;
}
