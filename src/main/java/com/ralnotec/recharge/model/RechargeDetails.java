/*
 * Holds one recharge request's details as plain public fields filled by Gson from JSON, with
 * nested types for country, circle, operator, connection type and amount with currency. Each
 * @SerializedName fixes the JSON key, and several keys differ from the Java names. The Parcel
 * wrappers assign these fields directly and construct each type through its implicit no-argument
 * constructor, so both must stay accessible for parceling to work.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

/**
 * toString strings the nested objects' own toString together; a null field prints as null.
 */
public class RechargeDetails {

    @SerializedName("country")
    public Country country;
    @SerializedName("subscriberId")
    public String subscriberId;
    /**
     * A primitive int, so it is 0 when not set and can never be null.
     */
    @SerializedName("subCategoryId")
    public int subCategoryId;
    @SerializedName("circle")
    public Circle circle;
    @SerializedName("operator")
    public Operator operator;
    /**
     * The JSON key is conn_type, not the Java field name.
     */
    @SerializedName("conn_type")
    public ConnectionType connectionType;
    /**
     * The JSON key is recharge_amt; a renamed field keeps working only while this annotation
     * stays.
     */
    @SerializedName("recharge_amt")
    public RechargeAmount rechargeAmount;

    @Override
    public String toString() {
        return "RechargeDetails{" +
                "country=" + country +
                ", subscriberId='" + subscriberId + '\'' +
                ", subCategoryId=" + subCategoryId +
                ", circle=" + circle +
                ", operator=" + operator +
                ", connectionType=" + connectionType +
                ", rechargeAmount=" + rechargeAmount +
                '}';
    }

    public static class Country {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        /**
         * Mapped from the JSON key code, and distinct from id; both are ints.
         */
        @SerializedName("code")
        public int countryCode;

        @Override
        public String toString() {
            return "Country{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", countryCode=" + countryCode +
                    '}';
        }
    }

    public static class Circle {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "Circle{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class Operator {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "Operator{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class ConnectionType {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "ConnectionType{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    public static class RechargeAmount {
        /**
         * Held as a String, so any formatting in the JSON value is kept as sent and no arithmetic
         * is done here.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("currency")
        public Currency currency;

        @Override
        public String toString() {
            return "RechargeAmount{" +
                    "amount='" + amount + '\'' +
                    ", currency=" + currency +
                    '}';
        }

        /**
         * Nested inside RechargeAmount, and holds just the symbol text.
         */
        public static class Currency {
            @SerializedName("symbol")
            public String symbol;

            @Override
            public String toString() {
                return "Currency{" +
                        "symbol='" + symbol + '\'' +
                        '}';
            }
        }
    }
}
