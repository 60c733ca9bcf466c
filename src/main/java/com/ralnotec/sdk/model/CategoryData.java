/*
 * Maps one category transaction entry from JSON via Gson and formats its country code together
 * with the subtitle.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CategoryData {

    @SerializedName("title")
    public String title;


    @SerializedName("countryFlagUrl")
    public String flagUrl;

    @SerializedName("operatorImageUrl")
    public String operatorImageUrl;

    /**
     * subTitle is filled from the JSON key errorDesc.
     */
    @SerializedName("errorDesc")
    public String subTitle;


    @SerializedName("date_time")
    public String dateTime;

    @SerializedName("amount")
    public int amount;

    @SerializedName("transactionId")
    public String transactionId;

    @SerializedName("countryCode")
    public int countryCode;

    /**
     * Example: countryCode 91 with subTitle "Failed" gives "+91 - Failed".
     */
    public String getSubTitleWithCountryCodeForMobileCate(){
        return "+"+countryCode+ " - "+subTitle;

    }

}
