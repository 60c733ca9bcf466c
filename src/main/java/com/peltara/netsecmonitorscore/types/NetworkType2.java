/*
 * Enum with two constants, used as the networkType of NetworkThreat2.
 */
package com.peltara.netsecmonitorscore.types;

public enum NetworkType2 {
    NETWORK_TYPE_WIFI,
    NETWORK_TYPE_MOBILE,
}
