// Stand-in for the iBeacon library's Region (the beacon scanning library the SDK carries): a set of beacons given by
// proximity UUID, major and minor, where null matches any value.
package com.ralnevan.sdk.ibeacon;

import android.os.Parcel;
import android.os.Parcelable;

public class Region implements Parcelable {

    private final String uniqueId;
    private final String proximityUuid;
    private final Integer major;
    private final Integer minor;

    public Region(String uniqueId, String proximityUuid, Integer major, Integer minor) {
        this.uniqueId = uniqueId;
        this.proximityUuid = proximityUuid == null ? null : proximityUuid.toLowerCase();
        this.major = major;
        this.minor = minor;
    }

    public String getUniqueId() {
        return uniqueId;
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

    public boolean matchesIBeacon(IBeacon beacon) {
        return (proximityUuid == null || proximityUuid.equalsIgnoreCase(beacon.getProximityUuid()))
                && (major == null || major.equals(beacon.getMajor())) && (minor == null || minor.equals(beacon.getMinor()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Region && ((Region) other).uniqueId.equals(uniqueId);
    }

    @Override
    public int hashCode() {
        return uniqueId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uniqueId);
        out.writeString(proximityUuid);
        out.writeValue(major);
        out.writeValue(minor);
    }

    public static final Creator<Region> CREATOR = new Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return new Region(in.readString(), in.readString(), (Integer) in.readValue(null), (Integer) in.readValue(null));
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
