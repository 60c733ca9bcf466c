/*
 * Gson model of a payment instrument: an array of indicator strings, nested EnabledServices and
 * ExpirationDate objects, a payment account reference, the last four digits and two
 * printed-indicator strings. Gson builds the nested classes from the matching JSON objects, and
 * any key missing from the JSON leaves its field null.
 */
package com.evdelia.hceservice.pojo.enrollpanVts;

public class PaymentInstrument{
    @com.google.gson.annotations.SerializedName("indicators")
    @com.google.gson.annotations.Expose
    private String[] indicators;
    @com.google.gson.annotations.SerializedName("enabledServices")
    @com.google.gson.annotations.Expose
    private EnabledServices enabledServices;
    @com.google.gson.annotations.SerializedName("paymentAccountReference")
    @com.google.gson.annotations.Expose
    private String paymentAccountReference;
    @com.google.gson.annotations.SerializedName("cvv2PrintedInd")
    @com.google.gson.annotations.Expose
    private String cvv2PrintedInd;
    @com.google.gson.annotations.SerializedName("expirationDate")
    @com.google.gson.annotations.Expose
    private ExpirationDate expirationDate;
    @com.google.gson.annotations.SerializedName("last4")
    @com.google.gson.annotations.Expose
    private String last4;
    @com.google.gson.annotations.SerializedName("expDatePrintedInd")
    @com.google.gson.annotations.Expose
    private String expDatePrintedInd;
}
