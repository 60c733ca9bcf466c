/*
 * Gson model with operator, circle, subscriber, price, location, discount and tax fields plus a
 * String-to-Integer map, mostly under snake_case JSON keys.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DataCardData {

    /**
     * Gson builds this class through its no-argument constructor, so 91 and "inr" stay when the
     * JSON lacks country_code or currency_code.
     */
    @SerializedName("country_code")
    public int countryCode = 91;

    @SerializedName("currency_code")
    public String currencyCode = "inr";

    @SerializedName("price")
    public String amount;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("isAllValidationDone")
    public boolean isAllValidationDone;

    @SerializedName("subscriber_id")
    public String subscriberId;

    @SerializedName("discount")
    public double discount;

    @SerializedName("tax")
    public double tax;

    @SerializedName("sub_category_id")
    public int subCategoryId;

    @SerializedName("operatorName")
    public String operatorName;

    @SerializedName("recharge_mode")
    public int rechargeMode;

    /**
     * Values are boxed Integers and may be null; the Parcel form keeps such nulls.
     */
    @SerializedName("merchant_product_mapping")
    public HashMap<String, Integer> merchantProdMap;

    /**
     * The JSON key is tag, not name.
     */
    @SerializedName("tag")
    public String name;

    @SerializedName("operatorUrl")
    public String operatorUrl;

    @SerializedName("circle_id")
    public int circleId;

    @SerializedName("recharge_type")
    public int rechargeType;

    @SerializedName("operator_id")
    public int operatorId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("category_id")
    public int categoryId;

    @SerializedName("longitude")
    public double longitude;
}
