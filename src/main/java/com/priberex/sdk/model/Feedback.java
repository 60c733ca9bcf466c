/*
 * Realm-stored feedback on an offer: Gson fills rating and accepted, while pendingRating and
 * offerId are local values set through setters.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Feedback extends RealmObject {

    @Expose
    @SerializedName("rating")
    private Integer rating;

    /**
     * Has no Expose annotation, so a Gson that keeps only exposed fields leaves it untouched.
     */
    private Integer pendingRating;

    /** The offer this action belongs to (set when the offer is stored). */
    private Integer offerId;

    @Expose
    @SerializedName("accepted")
    private Boolean accepted;

    /**
     * Writes pendingRating only, so rating() keeps returning the value read from the JSON.
     */
    public void applyRating(Integer rating) {
        setPendingRating(rating);
    }

    public Integer rating() {
        return rating;
    }

    public void setPendingRating(Integer pendingRating) {
        this.pendingRating = pendingRating;
    }

    public Boolean accepted() {
        return accepted;
    }

    public Integer pendingRating() {
        return pendingRating;
    }

    public void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }
}
