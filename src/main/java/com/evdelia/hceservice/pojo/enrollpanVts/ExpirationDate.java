/*
 * Gson model of an expiration date, with month and year both kept as strings rather than numbers.
 */
package com.evdelia.hceservice.pojo.enrollpanVts;

public class ExpirationDate{
    @com.google.gson.annotations.SerializedName("month")
    @com.google.gson.annotations.Expose
    private String month;
    @com.google.gson.annotations.SerializedName("year")
    @com.google.gson.annotations.Expose
    private String year;
}
