/*
 * Defines the three network strength labels returned by NetworkUtils.getNetworkStrength.
 */
package com.ralnotec.vitals;

public class VitalsLibraryConstants {

    public static final String NETWORK_STRENGTH_HIGH = "HIGH";
    public static final String NETWORK_STRENGTH_LOW = "LOW";
    public static final String NETWORK_STRENGTH_UNKNOWN = "UNKNOWN";
}
