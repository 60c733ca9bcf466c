/*
 * Data model for validation rules, with JSON keys mapped by Gson's SerializedName annotations; the
 * Parcelable wrappers copy its public fields to and from a Parcel.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ValidationResponse {
    public static class ValidProperty {
        @SerializedName("property_name")
        public String name;
        @SerializedName("property_message")
        public String message;
        @SerializedName("property_value")
        public String value;
    }

    public static class Validations {
        @SerializedName("numberValidation")
        public List<ValidProperty> numberValidations;
        @SerializedName("amountValidation")
        public HashMap<String, HashMap<String, List<ValidProperty>>> amountValidations;
    }

    public static class CountrySpecificValidation {
        @SerializedName("validation")
        public Validations validations;
    }

    @SerializedName("validations")
    public HashMap<String, CountrySpecificValidation> countrySpecificValidations;

}
