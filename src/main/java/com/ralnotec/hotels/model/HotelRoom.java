/*
 * Mutable holder for one room option with getters and setters only; nothing here computes, formats
 * or checks its values.
 */
package com.ralnotec.hotels.model;

import java.util.List;

/**
 * One room option as the room screens show it: prices as display strings and the policies copied from the response.
 */
public class HotelRoom {

    /**
     * All strings are null until their setters are called.
     */
    String roomId;
    String title;
    String originalPrice;
    String finalPrice;
    String discount;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show here; null
     * until set.
     */
    List<Policy> policies;
    /**
     * Defaults to false for a new room; only setChecked changes it.
     */
    boolean checked;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
