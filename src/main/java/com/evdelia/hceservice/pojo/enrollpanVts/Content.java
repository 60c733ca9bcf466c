/*
 * Gson model of one content entry, holding its MIME type string and an int width and height.
 */
package com.evdelia.hceservice.pojo.enrollpanVts;

public class Content{
    @com.google.gson.annotations.SerializedName("mimeType")
    @com.google.gson.annotations.Expose
    private String mimeType;
    /**
     * An absent or null width in the JSON leaves the int at its default of 0, and the same holds
     * for height.
     */
    @com.google.gson.annotations.SerializedName("width")
    @com.google.gson.annotations.Expose
    private int width;
    @com.google.gson.annotations.SerializedName("height")
    @com.google.gson.annotations.Expose
    private int height;
}
