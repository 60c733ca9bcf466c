/*
 * Gson model holding the whitelisting_urls JSON array as strings.
 */
package com.ralnotec.fasm.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtraData {
  @SerializedName("whitelisting_urls")
  public List<String> whitelistingUrls;
}
