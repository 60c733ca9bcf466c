/*
 * Describes one grid entry — position, display name, deep link, description and icon URL — with
 * Gson key names given per field. Its Builder assembles an item through chained setters, while the
 * public no-arg constructor serves reflective creation and SDKGridItem$$Parcelable.read.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class SDKGridItem {

  /**
   * The JSON key is "mPosition", not "position", so payloads must use that spelling.
   */
  @SerializedName("mPosition")
  public int position;

  @SerializedName("display_name")
  public String displayName;

  @SerializedName("deep_link")
  public String deepLink;

  @SerializedName("description")
  public String description;

  @SerializedName("icon_url")
  public String iconUrl;

  /**
   * SDKGridItem$$Parcelable.read calls this constructor and then fills the public fields.
   */
  public SDKGridItem() {
  }

  private SDKGridItem(int position, String displayName, String deepLink, String description,
      String iconUrl) {
    this.position = position;
    this.displayName = displayName;
    this.deepLink = deepLink;
    this.description = description;
    this.iconUrl = iconUrl;
  }

  public static class Builder {

    private int position;
    private String displayName;
    private String deepLink;
    private String description;
    private String iconUrl;

    /**
     * Kept private, so every builder starts from a display name.
     */
    private Builder() {
    }

    /**
     * Position defaults to 0 and the other fields to null unless their setters are called.
     */
    public Builder(String displayName) {
      this.displayName = displayName;
    }

    public Builder deepLink(String deepLink) {
      this.deepLink = deepLink;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder displayName(String displayName) {
      this.displayName = displayName;
      return this;
    }

    public Builder iconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }

    public Builder position(int position) {
      this.position = position;
      return this;
    }

    /**
     * Each call creates a new item from the builder's current values, so one builder can yield
     * several items.
     */
    public SDKGridItem build() {
      return new SDKGridItem(position, displayName, deepLink, description, iconUrl);
    }
  }
}
