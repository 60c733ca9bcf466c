/*
 * Maps a bit-details JSON object onto a Realm-persisted model using Gson's SerializedName keys. It
 * carries member, offer, sponsor, location and points data, plus one nested BitRecord read from
 * the "header" object. Most fields are filled by deserialization and can be overwritten through
 * setters. Dates and points stay as strings, apart from one Date field that callers fill
 * themselves.
 */
package com.priberex.sdk.bits.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Every field is a boxed type or a reference, so a key missing from the JSON leaves it null rather
 * than zero or false.
 */
public class BitDetails extends RealmObject {

    /**
     * No primary-key annotation is present, so storing two objects with the same id gives two
     * separate Realm rows.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Read from "is_cancelled"; getCancelled returns this boxed value, so unboxing it to boolean
     * throws when the key was absent.
     */
    @SerializedName("is_cancelled")
    private Boolean cancelled;
    @SerializedName("bit_reference")
    private String bitReference;
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("offer_id")
    private Integer offerId;
    /**
     * Kept as one raw string, unlike BitResponse, which parses "offer_actions" into a list of
     * OfferAction.
     */
    @SerializedName("offer_actions")
    private String offerActions;
    @SerializedName("status")
    private String status;
    @SerializedName("processed_date")
    private String processedDate;
    /**
     * country, region, city and area are numeric ids; no lookup or range check happens here.
     */
    @SerializedName("country")
    private Integer country;
    @SerializedName("region")
    private Integer region;
    @SerializedName("city")
    private Integer city;
    @SerializedName("area")
    private Integer area;
    /**
     * Filled from the nested "header" JSON object and persisted by Realm as a link to a BitRecord
     * row.
     */
    @SerializedName("header")
    private BitRecord header;
    /**
     * Kept as the server's string; nothing here parses or checks its format.
     */
    @SerializedName("created_ts")
    private String createdTs;
    /**
     * Integer here, while BitRecord reads its own "h_program_id" as a String; converting between
     * the two needs an explicit parse.
     */
    @SerializedName("h_program_id")
    private Integer programId;
    @SerializedName("h_sponsor_id")
    private Integer sponsorId;
    @SerializedName("sponsor_name")
    private String sponsorName;
    @SerializedName("sponsor_short_name")
    private String sponsorShortName;
    @SerializedName("h_location")
    private String location;
    @SerializedName("h_location_name")
    private String locationName;
    /**
     * Uses the same "h_bit_category" key as BitRecord's category, but at this object's top level.
     */
    @SerializedName("h_bit_category")
    private String category;
    @SerializedName("original_member_id")
    private String originalMemberId;
    /**
     * pointsRewarded and pointsRedeemed have getters but no setters, so only deserialization fills
     * them; callers must parse the strings before doing arithmetic.
     */
    @SerializedName("points_rewarded")
    private String pointsRewarded;
    @SerializedName("points_redeemed")
    private String pointsRedeemed;
    @SerializedName("sponsor_logo")
    private String sponsorLogo;
    @SerializedName("payment_details")
    private String paymentDetails;

    /**
     * With no SerializedName, Gson matches this only to a JSON key spelled "date"; otherwise it
     * stays null until setDate is called.
     */
    private Date date;
    /**
     * The only camelCase key in this class; the others are snake_case.
     */
    @SerializedName("hBitDateString")
    private String bitDateString;

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setBitReference(String bitReference) {
        this.bitReference = bitReference;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setBitDateString(String bitDateString) {
        this.bitDateString = bitDateString;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public void setSponsorId(Integer sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setHeader(BitRecord header) {
        this.header = header;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOfferActions(String offerActions) {
        this.offerActions = offerActions;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    public void setOriginalMemberId(String originalMemberId) {
        this.originalMemberId = originalMemberId;
    }

    public void setPaymentDetails(String paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public void setProcessedDate(String processedDate) {
        this.processedDate = processedDate;
    }

    public void setRegion(Integer region) {
        this.region = region;
    }

    public void setSponsorLogo(String sponsorLogo) {
        this.sponsorLogo = sponsorLogo;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setSponsorShortName(String sponsorShortName) {
        this.sponsorShortName = sponsorShortName;
    }

    /**
     * Delegates to getBitDateStringValue, so both getters return the same bitDateString field.
     */
    public String getBitDateString() {
        return getBitDateStringValue();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentDetails() {
        return paymentDetails;
    }

    public Date getDate() {
        return date;
    }

    public String getProcessedDate() {
        return processedDate;
    }

    public Integer getArea() {
        return area;
    }

    public String getBitDateStringValue() {
        return bitDateString;
    }

    public BitRecord getHeader() {
        return header;
    }

    public String getSponsorShortName() {
        return sponsorShortName;
    }

    public Integer getProgramId() {
        return programId;
    }

    public Integer getSponsorId() {
        return sponsorId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getOriginalMemberId() {
        return originalMemberId;
    }

    public String getCategory() {
        return category;
    }

    public String getLocation() {
        return location;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returned as the raw string; for a value like "120" the caller must parse it to get 120.
     */
    public String getPointsRewarded() {
        return pointsRewarded;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public Integer getCountry() {
        return country;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getOfferActions() {
        return offerActions;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getRegion() {
        return region;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public String getPointsRedeemed() {
        return pointsRedeemed;
    }

    public String getBitReference() {
        return bitReference;
    }

    public String getSponsorLogo() {
        return sponsorLogo;
    }
}
