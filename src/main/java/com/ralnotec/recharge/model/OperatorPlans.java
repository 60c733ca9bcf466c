/*
 * Models a plans response as nested lists. The top level carries two currency codes and a list of
 * Plan groups, each Plan carries a type and its PlanList entries, and each entry holds an Amount
 * in two currencies.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class OperatorPlans {

    @SerializedName("userCurrency")
    public String userCurrency;
    @SerializedName("operatorCurrency")
    public String operatorCurrency;
    @SerializedName("plans")
    public List<Plan> operatorPlanList;

    public static class Plan {
        @SerializedName("type")
        public String type;
        @SerializedName("plans")
        public List<PlanList> planLists;
    }

    public static class PlanList {
        @SerializedName("amount")
        public Amount amount;
        @SerializedName("validityString")
        public String validityString;
        /**
         * Keys and values come from the JSON object under merchant_product_mapping. A value may be
         * null, which the parcel form keeps with a -1 marker.
         */
        @SerializedName("merchant_product_mapping")
        public HashMap<String, Integer> merchantProdMap;
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("vaildity")
        public int vaildity;
        @SerializedName("desc")
        public String desc;
        @SerializedName("timeUnit")
        public String timeUnit;
    }

    public static class Amount {
        @SerializedName("userCurrency")
        public double userCurrency;
        @SerializedName("operatorCurrency")
        public double operatorCurrency;
    }

}
