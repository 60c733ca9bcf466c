/*
 * Gson model of card data: a content type, a list of Content entries and a guid, each bound to its
 * JSON key by name.
 */
package com.evdelia.hceservice.pojo.enrollpanVts;

public class CardData{
    @com.google.gson.annotations.SerializedName("contentType")
    @com.google.gson.annotations.Expose
    private String contentType;
    @com.google.gson.annotations.SerializedName("content")
    @com.google.gson.annotations.Expose
    private java.util.List<Content> content;
    @com.google.gson.annotations.SerializedName("guid")
    @com.google.gson.annotations.Expose
    private String guid;
}
