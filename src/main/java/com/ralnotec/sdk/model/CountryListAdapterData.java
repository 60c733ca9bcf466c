/*
 * Pairs a country list with an index that Gson fills from the JSON key "selected".
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryListAdapterData {
    @SerializedName("selected")
    public int selectedIndex;
    @SerializedName("countries")
    public List<CountryBo> countries;
}
