/*
 * Gson model for a country: phone code, names, currency details and a media URL. It can return the
 * name HTML-decoded, the phone code with a plus prefix, and a field-by-field copy.
 */
package com.ralnotec.recharge.model;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

public class Country implements Cloneable {

    private static final String TAG = Country.class.getSimpleName();

    @SerializedName("countryCode")
    public int phoneCode;

    @SerializedName("countryName")
    public String countryName;

    @SerializedName("shortName")
    public String shortName;

    @SerializedName("currencySymbol")
    public String currencySymbol;

    @SerializedName("currencyCode")
    public String currencyCode;

    @SerializedName("currencyName")
    public String currencyName;

    @SerializedName("mediaUrl")
    public String mediaUrl;

    /**
     * Html.fromHtml turns entities into characters for display; the stored countryName is left
     * unchanged.
     */
    public String getCountryName(){
        // Decodes HTML in the name, e.g. "C&ocirc;te" becomes "Côte".
        return Html.fromHtml(this.countryName).toString();

    }

    /**
     * For phoneCode 91 this returns "+91"; an unset code gives "+0".
     */
    public String getPhoneCode() {
        return "+" + phoneCode;
    }

    /**
     * Copies all seven instance fields into a new Country; the strings are shared rather than
     * duplicated.
     */
    @Override
    public Country clone() {
        Country clone = new Country();
        clone.mediaUrl = this.mediaUrl;
        clone.countryName = this.countryName;
        clone.shortName = this.shortName;
        clone.phoneCode = this.phoneCode;
        clone.currencyName = this.currencyName;
        clone.currencySymbol = this.currencySymbol;
        clone.currencyCode = this.currencyCode;
        return clone;
    }
}
