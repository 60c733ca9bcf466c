/*
 * Gson model in which web_url_data maps string keys to UrlConfig entries and ttl is a long.
 */
package com.ralnotec.fasm.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Config {

  @SerializedName("web_url_data")
  public Map<String, UrlConfig> webUrlData;

  @SerializedName("ttl")
  public long ttl;
}
