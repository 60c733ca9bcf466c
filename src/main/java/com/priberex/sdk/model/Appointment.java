/*
 * Holds one booked appointment as it arrives in JSON and is stored by Realm. Gson fills the
 * private fields from the keys in each SerializedName, and the getters return them unchanged,
 * since the class has no setters or logic of its own. Timestamps stay as the raw strings received,
 * so any parsing or time-zone handling is left to the caller.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Appointment extends RealmObject {

    @SerializedName("appointment_id")
    private Integer appointmentId;

    @SerializedName("status")
    private String status;

    public Integer getAppointmentId() {
        return appointmentId;
    }

    /**
     * Start and end are separate raw strings, and nothing here checks that the end comes after the
     * start.
     */
    @SerializedName("booking_start_datetime")
    private String bookingStart;

    @SerializedName("booking_end_datetime")
    private String bookingEnd;

    public String getBookingStart() {
        return bookingStart;
    }

    public String getBookingEnd() {
        return bookingEnd;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Location and offer each have their own ExtraData, which stays null when the JSON omits the
     * key.
     */
    @SerializedName("location_extra_data")
    private ExtraData locationExtraData;

    @SerializedName("location_code")
    private String locationCode;

    public ExtraData getLocationExtraData() {
        return locationExtraData;
    }

    public String getLocationCode() {
        return locationCode;
    }

    @SerializedName("offer")
    private Integer offer;

    @SerializedName("offer_name")
    private String offerName;

    public Integer getOffer() {
        return offer;
    }

    public String getOfferName() {
        return offerName;
    }

    @SerializedName("offer_extra_data")
    private ExtraData offerExtraData;

    public ExtraData getOfferExtraData() {
        return offerExtraData;
    }

    @SerializedName("location_name")
    private String locationName;

    public String getLocationName() {
        return locationName;
    }

    @SerializedName("member")
    private String member;

    public String getMember() {
        return member;
    }

    @SerializedName("created_ts")
    private String createdTs;

    @SerializedName("updated_ts")
    private String updatedTs;

    public String getCreatedTs() {
        return createdTs;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    /**
     * Realm and Gson create instances through this public no-argument constructor.
     */
    public Appointment(){

    }

}
