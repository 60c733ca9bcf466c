/*
 * Realm-stored sponsor location parsed by Gson, combining location details with copied sponsor
 * fields (name, logo, header, industry) and a sponsor id. It adds coordinates, a distance, opening
 * hours as LocationTiming, its offers and nested ExtraData. The constructor sets both lists to
 * null, and only those lists have setters.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SponsorLocation extends RealmObject {
    /**
     * No field here carries Expose, so a Gson that requires Expose would leave every field null.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Mapped from the sponsor key; it holds the numeric sponsor id, not a nested Sponsor.
     */
    @SerializedName("sponsor")
    private Integer sponsorId;
    @SerializedName("sponsor_name")
    private String sponsorName;
    @SerializedName("sponsor_logo")
    private String sponsorLogo;
    @SerializedName("sponsor_header")
    private String sponsorHeader;
    @SerializedName("location_name")
    private String locationName;
    @SerializedName("location_code")
    private String locationCode;
    @SerializedName("address")
    private String address;
    @SerializedName("location_type")
    private String locationType;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    /**
     * distance comes straight from the JSON; nothing here computes it from latitude and longitude.
     */
    @SerializedName("distance")
    private Double distance;
    @SerializedName("active")
    private Boolean active;
    @SerializedName("image")
    private String image;
    /**
     * Both lists start null and stay null when their keys are missing, so check them before
     * iterating.
     */
    @SerializedName("location_timings")
    private RealmList<LocationTiming> locationTimings = null;
    @SerializedName("extra_data")
    private ExtraData extraData;
    @SerializedName("offers")
    private RealmList<Offer> offers = null;
    @SerializedName("sponsor_industry")
    private String sponsorIndustry;
    /**
     * A plain string from the JSON that this class does not interpret.
     */
    @SerializedName("destination")
    private String destination;

    /**
     * Gson calls this no-arg constructor before filling fields, so lists present in the JSON
     * replace these nulls.
     */
    public SponsorLocation() {
        setLocationTimings(null);
        setOffers(null);
    }

    public String image() {
        return image;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public Double longitude() {
        return longitude;
    }

    public String sponsorHeader() {
        return sponsorHeader;
    }

    public String sponsorIndustry() {
        return sponsorIndustry;
    }

    public Double distance() {
        return distance;
    }

    public RealmList<Offer> offers() { return offers; }

    public String locationType() {
        return locationType;
    }

    public Double latitude() {
        return latitude;
    }

    public Integer id() {
        return id;
    }

    public RealmList<LocationTiming> locationTimings() {
        return locationTimings;
    }

    public void setLocationTimings(RealmList<LocationTiming> locationTimings) {
        this.locationTimings = locationTimings;
    }

    public Integer sponsorId() {
        return sponsorId;
    }

    public String destination() {
        return destination;
    }

    public void setOffers(RealmList<Offer> offers) {
        this.offers = offers;
    }

    public String sponsorName() {
        return sponsorName;
    }

    public Boolean active() {
        return active;
    }

    public String address() {
        return address;
    }

    public ExtraData extraData() {
        return extraData;
    }

    public String locationCode() {
        return locationCode;
    }

    public String locationName() {
        return locationName;
    }

    public String sponsorLogo() {
        return sponsorLogo;
    }

}
