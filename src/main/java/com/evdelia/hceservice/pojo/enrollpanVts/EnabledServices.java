/*
 * Gson model with one string, read from the JSON key merchantPresentedQR.
 */
package com.evdelia.hceservice.pojo.enrollpanVts;

public class EnabledServices{
    @com.google.gson.annotations.SerializedName("merchantPresentedQR")
    @com.google.gson.annotations.Expose
    private String merchantPresentedQR;
}
