/*
 * Holds one country's identifiers, currency details, media reference and a validation pattern,
 * with Gson binding each field to the snake_case JSON key named in its annotation.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CountryBo {
    @SerializedName("id")
    public int id;
    @SerializedName("short_name")
    public String shortName;
    @SerializedName("name")
    public String name;
    @SerializedName("country_code")
    public int countryCode;
    @SerializedName("currency_code")
    public String currencyCode;
    @SerializedName("currency_name")
    public String currencyName;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("media_type")
    public String mediaType;
    @SerializedName("media_url")
    public String mediaUrl;
    @SerializedName("resolution_type")
    public String resolutionType;
    /**
     * Kept as a raw string; nothing here compiles or checks it.
     */
    @SerializedName("validation_regex")
    public String validationRegex;
}
