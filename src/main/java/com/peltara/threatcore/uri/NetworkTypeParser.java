/*
 * Converts a string to a NetworkType by exact constant name. Null yields null, and an unmatched
 * name yields NETWORK_TYPE_UNKNOWN.
 */
package com.peltara.threatcore.uri;

import com.peltara.bluffdale.enums.NetworkType;

public final class NetworkTypeParser {

  public static NetworkType parseNetworkType(String val) {
    if (val == null)
      return null;

    try {
      return NetworkType.valueOf(val);
    } catch (IllegalArgumentException e) {
      return NetworkType.NETWORK_TYPE_UNKNOWN;
    }
  }
}
