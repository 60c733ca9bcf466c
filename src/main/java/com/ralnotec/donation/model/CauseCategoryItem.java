package com.ralnotec.donation.model;

/**
 * Cause category data class.
 */
public class CauseCategoryItem {
    /**
     * Fields are public so the parcel class can read and write them directly.
     */
    public int id;
    public String causeCategoryName;
    public String causeCategoryIconUrl;
}
