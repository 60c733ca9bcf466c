/*
 * Gson model that pairs extra_data JSON as ExtraData with config_data as Config.
 */
package com.ralnotec.fasm.model;

import com.google.gson.annotations.SerializedName;

public class BundleZipConfig {
  @SerializedName("extra_data")
  public ExtraData extraData;
  @SerializedName("config_data")
  public Config config;
}
