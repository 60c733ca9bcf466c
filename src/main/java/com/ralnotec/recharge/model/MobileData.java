/*
 * Carries the fields of a mobile recharge. Gson's SerializedName binds them to JSON keys, and
 * MobileData$$Parcelable copies them.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MobileData {
    @SerializedName("price")
    public String amount;
    @SerializedName("latitude")
    public double latitude;
    /**
     * The field mobile reads and writes the JSON key subscriber_id, the same key DthData uses for
     * subscriberId.
     */
    @SerializedName("subscriber_id")
    public String mobile;
    @SerializedName("isAllValidationDone")
    public boolean isAllValidationDone;
    @SerializedName("discount")
    public double  discount;
    @SerializedName("tax")
    public double  tax;
    @SerializedName("sub_category_id")
    public int subCategoryId;
    @SerializedName("operatorName")
    public String operatorName;
    @SerializedName("category_id")
    public int categoryType;
    @SerializedName("isError")
    public boolean isError;
    /**
     * No default is set, so a fresh instance holds 0.
     */
    @SerializedName("country_code")
    public int countryCode;
    @SerializedName("merchant_product_mapping")
    public HashMap<String,Integer> merchantProdMap;
    @SerializedName("tag")
    public String name;
    /**
     * radioBtnSelected is bound to recharge_mode, while rechargeType below takes recharge_type.
     */
    @SerializedName("recharge_mode")
    public int radioBtnSelected;
    @SerializedName("circle_id")
    public int circleId;
    @SerializedName("operatorUrl")
    public String operatorUrl;
    @SerializedName("operator_id")
    public int operatorId;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("currency_code")
    public String currencyCode;
    @SerializedName("recharge_type")
    public int rechargeType;
    @SerializedName("longitude")
    public double longitude;

    public MobileData() {

    }

    /**
     * Puts a plus sign in front of the number by string concatenation, e.g. 91 gives "+91" and an
     * unset 0 gives "+0".
     */
    public String getCountryCodeWithPlusSign() {
        return "+" + countryCode;
    }

}
