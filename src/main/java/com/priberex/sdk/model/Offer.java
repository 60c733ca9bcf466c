/*
 * Realm-stored offer parsed by Gson: an id, a primary sponsor, a nested reward rule, and start and
 * end dates as strings.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class Offer extends RealmObject {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    /**
     * startDateTime and endDateTime carry no Expose or SerializedName, so an expose-only Gson
     * never fills them, and this class does not derive them from startDate or endDate.
     */
    private Date  startDateTime;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    private Date endDateTime;
    @Expose
    @SerializedName("primary_sponsor")
    private Integer primarySponsor;
    @Expose
    @SerializedName("template_params")
    private OfferRewardRule templateParams;

    public String startDate() {
        return startDate;
    }

    public Integer primarySponsor() {
        return primarySponsor;
    }

    public Integer id() {
        return id;
    }

    public OfferRewardRule templateParams() {
        return templateParams;
    }

    public Date startDateTime() {
        return startDateTime;
    }

    public String endDate() {
        return endDate;
    }

    public Date endDateTime() {
        return endDateTime;
    }
}
