/*
 * Holds a list of recharge suggestions that Gson fills from the "suggestions" key, and can copy
 * that list. Each Suggestion maps JSON keys that differ from its field names, for example
 * "rechargeNumber" to number, "countryId" to countryCode and "rechargeMode" to rechargeType.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class SuggestionData implements Cloneable {

    private static final String TAG = SuggestionData.class.getSimpleName();

    @SerializedName("suggestions")
    public List<Suggestion> suggestionList;

    public static class Suggestion implements Cloneable {

        @SerializedName("rechargeNumber")
        public String number;
        @SerializedName("operator")
        public String operatorName;
        @SerializedName("operatorId")
        public int operatorId;
        @SerializedName("subCategory")
        public int subCategory;
        @SerializedName("countryId")
        public int countryCode;
        @SerializedName("circle")
        public String circleName;
        @SerializedName("circleId")
        public int circleId;
        @SerializedName("tag")
        public String tag;

        @SerializedName("rechargeMode")
        public int rechargeType;

        @SerializedName("flagUrl")
        public String flagUrl;

        @SerializedName("userUid")
        public String userUid;

        /**
         * Prefixes the numeric code with a plus sign, so 44 gives "+44".
         */
        public String getCountryCodeWithPlusSign() {
            return "+" + countryCode;
        }

        public String getFlagUrl() {
            return flagUrl;
        }

        public void setFlagUrl(String flagUrl) {
            this.flagUrl = flagUrl;
        }

        @Override
        public Suggestion clone() throws CloneNotSupportedException {
            return (Suggestion) super.clone();
        }
    }

    @Override
    public SuggestionData clone() {
        SuggestionData cloned;
        try {
            List<Suggestion> inner = new ArrayList<>();
            for (Suggestion s : suggestionList) {
                inner.add(s.clone());
            }
            cloned = new SuggestionData();
            cloned.suggestionList = inner;
        } catch (CloneNotSupportedException e) {
            Logger.log(TAG, e.getMessage());
            // On this path the method returns the object itself rather than a copy. Suggestion
            // implements Cloneable, so Object.clone does not throw for it.
            cloned = this;
        }
        return cloned;
    }
}
