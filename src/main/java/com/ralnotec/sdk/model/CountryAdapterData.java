/*
 * Country entry mapped from JSON by Gson. The JSON keys international and visible fill
 * isInternational and isVisible, and isdCode and shortName are kept as strings.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CountryAdapterData {
    @SerializedName("isdCode")
    public String isdCode;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public int id;

    @SerializedName("international")
    public boolean isInternational;

    @SerializedName("visible")
    public boolean isVisible;

    @SerializedName("shortName")
    public String shortName;
}
