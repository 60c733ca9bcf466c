/*
 * Holds the header block of a bit, filled by Gson from "h_"-prefixed keys and persisted through
 * Realm as the nested object in BitDetails. It has only getters, so its values come solely from
 * deserialization or Realm.
 */
package com.priberex.sdk.bits.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BitRecord extends RealmObject {

    @SerializedName("h_member_id")
    private String memberId;

    @SerializedName("h_bit_date")
    private String bitDate;

    @SerializedName("merchant_name")
    private String merchantName;

    /**
     * originalAmount and amount are separate Doubles; either one is null when its key is absent.
     */
    @SerializedName("h_original_bit_amount")
    private Double originalAmount;

    /**
     * programId and sponsorId are Strings here, while BitDetails reads the matching top-level keys
     * as Integer.
     */
    @SerializedName("h_program_id")
    private String programId;

    @SerializedName("h_bit_type")
    private String bitType;

    @SerializedName("h_sponsor_id")
    private String sponsorId;

    @SerializedName("h_bit_currency")
    private String currency;

    @SerializedName("h_bit_source_generated_id")
    private String generatedId;

    @SerializedName("h_bit_amount")
    private Double amount;

    @SerializedName("h_bit_category")
    private String category;

    /**
     * Has no SerializedName, so Gson fills it only from a key spelled "recordId"; no setter
     * exists.
     */
    private Integer recordId;

    @SerializedName("h_location")
    private String location;

    @SerializedName("h_date_of_booking")
    private String bookingDate;

    /**
     * Read from "unique_transaction_id"; nothing here checks that it is unique.
     */
    @SerializedName("unique_transaction_id")
    private String transactionId;

    @SerializedName("offer_id")
    private Integer offerId;

    public String getSponsorId() {
        return sponsorId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGeneratedId() {
        return generatedId;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getLocation() {
        return location;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public String getBitDate() {
        return bitDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Double getOriginalAmount() {
        return originalAmount;
    }

    public String getProgramId() {
        return programId;
    }

    public String getBitType() {
        return bitType;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getBookingDate() {
        return bookingDate;
    }
}
