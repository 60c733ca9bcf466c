/*
 * Holds a bundle's zip location, hash, force-update flag and version, with matching Gson keys.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class BundleZipConfig {

  @SerializedName("zipUrl") public String zipUrl;
  @SerializedName("htmlHash") public String htmlHash;
  @SerializedName("forceUpdate") public boolean forceUpdate;
  @SerializedName("version") public String version;
}
