package com.peltara.threatcore.uri;

import android.net.Uri;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.netsecmonitorscore.NetworkThreatUris;

import org.apache.commons.lang3.StringUtils;

public final class ThreatUris {
  public static final Uri osThreatsUri =
      new Uri.Builder().scheme("devices").authority("com.peltara.enterprise").
          appendPath("threats").appendPath("os").build();

  public static final Uri networkThreatsUri =
      new Uri.Builder().scheme("devices").authority("com.peltara.enterprise").
          appendPath("threats").appendPath("network").build();

  public static final Uri configThreatsUri =
      new Uri.Builder().scheme("devices").authority("com.peltara.enterprise").
          appendPath("threats").appendPath("config").build();

  public static boolean isValidUri(String uriString) {
    return UriUtils.isPackageUri(uriString);
  }

  /**
   * Blank or null input is rejected before startsWith runs. As with the network and OS checks,
   * this is a plain prefix match, so longer strings that begin with the config URI also match.
   */
  public static boolean isConfigThreatUri(String uriString) {
    return !StringUtils.isBlank(uriString) && uriString.startsWith(configThreatsUri.toString());
  }

  public static boolean isValidUrl(String urlString) {
    return UriUtils.isFileUri(urlString);
  }

  public static boolean isNetworkAddress(String address) {
    return !StringUtils.isBlank(address) && NetworkThreatUris.isThreatUri(address);
  }

  public static boolean isNetworkThreatUri(String uriStr) {
    return !StringUtils.isBlank(uriStr) && uriStr.startsWith(networkThreatsUri.toString());
  }

  public static boolean isOsThreatUri(String uriStr) {
    return !StringUtils.isBlank(uriStr) && uriStr.startsWith(osThreatsUri.toString());
  }

  public static boolean isValidUriOrUrl(String uri) {
    return isValidUrl(uri) || isValidUri(uri);
  }
}
