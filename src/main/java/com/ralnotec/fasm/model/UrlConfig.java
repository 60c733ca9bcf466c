/*
 * Gson model for one web_url_data entry, with four string fields.
 */
package com.ralnotec.fasm.model;

import com.google.gson.annotations.SerializedName;

public class UrlConfig {

  @SerializedName("web_version")
  public String webVersion;

  @SerializedName("zip_url")
  public String zipUrl;

  @SerializedName("web_url")
  public String webUrl;

  @SerializedName("checksum")
  public String checksum;

  /**
   * Returns a new instance whose four fields are empty strings, rather than the nulls a plain new
   * UrlConfig holds.
   */
  public static UrlConfig getDefaultUrlConfig() {
    UrlConfig urlConfig = new UrlConfig();
    urlConfig.webUrl = "";
    urlConfig.zipUrl = "";
    urlConfig.webVersion = "";
    urlConfig.checksum = "";
    return urlConfig;
  }
}
