/*
 * Realm-stored sponsor profile parsed by Gson, with every field marked Expose and mapped from
 * snake_case keys. It carries identity, branding images, contact details, location ids and names,
 * a validity window, a rank, a list of SponsorTiming opening hours and a nested ExtraData. Values
 * are read through accessors; setSponsorTimings is the only setter, and getId and getExtraData
 * just delegate to id() and extraData().
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Sponsor extends RealmObject  {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("short_name")
    private String shortName;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    /**
     * Boxed Boolean read from is_host; it is null when the key is absent, so test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    @Expose
    @SerializedName("is_host")
    private Boolean isHost;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("industry")
    private String industry;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Start and end dates are stored as raw strings; no date parsing or range check happens in
     * this class.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * country and city are numeric ids, while countryName, stateName and cityName carry display
     * text and region is a string.
     */
    @Expose
    @SerializedName("country")
    private Integer country;
    @Expose
    @SerializedName("region")
    private String region;
    @Expose
    @SerializedName("city")
    private Integer city;
    @Expose
    @SerializedName("country_name")
    private String countryName;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    /**
     * Starts as null and stays null when sponsor_timings is missing, so check it before iterating.
     */
    @Expose
    @SerializedName("sponsor_timings")
    private RealmList<SponsorTiming> sponsorTimings = null;
    /**
     * Nested key/value data; its findValue returns null both for a missing key and for a null
     * entry list.
     */
    @Expose
    @SerializedName("extra_data")
    private ExtraData extraData;
    @Expose
    @SerializedName("rank")
    private Integer rank;

    /**
     * Runs before Gson assigns fields, so a sponsor_timings list in the JSON still replaces this
     * null.
     */
    public Sponsor() {
        setSponsorTimings(null);
    }

    public Integer getId() {
        return id();
    }

    public ExtraData getExtraData() { return extraData();}

    public String brandName() {
        return brandName;
    }

    public ExtraData extraData() {
        return extraData;
    }

    public String header() {
        return header;
    }

    public RealmList<SponsorTiming> sponsorTimings() {
        return sponsorTimings;
    }

    public String industry() {
        return industry;
    }

    public String cityName() {
        return cityName;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public String shortName() {
        return shortName;
    }

    public Integer id() {
        return id;
    }

    public String description() {
        return description;
    }

    public String logo() {
        return logo;
    }

    public String status() {
        return status;
    }

    public String startDate() {
        return startDate;
    }

    public String contactPersonName() {
        return contactPersonName;
    }

    public String name() {
        return name;
    }

    public String endDate() {
        return endDate;
    }

    public String url() {
        return url;
    }

    public Boolean isHost() {
        return isHost;
    }

    public Integer country() {
        return country;
    }

    public void setSponsorTimings(RealmList<SponsorTiming> sponsorTimings) {
        this.sponsorTimings = sponsorTimings;
    }

    public Integer city() {
        return city;
    }

    public String stateName() {
        return stateName;
    }

    public String region() {
        return region;
    }

    public String address() {
        return address;
    }

    public String countryName() {
        return countryName;
    }

    public String email() {
        return email;
    }

    public Integer rank() {
        return rank;
    }

}
