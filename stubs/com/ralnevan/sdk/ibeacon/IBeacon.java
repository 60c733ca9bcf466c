// Stand-in for the iBeacon library's IBeacon: one beacon seen by a scan, with its estimated distance in metres
// (accuracy; -1 when unknown).
package com.ralnevan.sdk.ibeacon;

import java.io.Serializable;

public class IBeacon implements Serializable {

    private final String proximityUuid;
    private final Integer major;
    private final Integer minor;
    private final double accuracy;

    public IBeacon(String proximityUuid, Integer major, Integer minor) {
        this(proximityUuid, major, minor, -1);
    }

    public IBeacon(String proximityUuid, Integer major, Integer minor, double accuracy) {
        this.proximityUuid = proximityUuid == null ? null : proximityUuid.toLowerCase();
        this.major = major;
        this.minor = minor;
        this.accuracy = accuracy;
    }

    public String getProximityUuid() {
        return proximityUuid;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    public double getAccuracy() {
        return accuracy;
    }
}
