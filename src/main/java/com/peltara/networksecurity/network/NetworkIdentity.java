package com.peltara.networksecurity.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A network as the state machine knows it: its connectivity type (ConnectivityManager's TYPE_*,
 * 17 for a VPN) and its name (the Wi-Fi network or the mobile operator). Sent in intents, so
 * Parcelable.
 */
public final class NetworkIdentity implements Parcelable {

    /** No network. */
    public static final NetworkIdentity EMPTY = new NetworkIdentity(-1, "");

    private final int type;
    private final String name;

    public NetworkIdentity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /** The connectivity type, as the disconnect listener compares it (1 = Wi-Fi). */
    public int getConnectionType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkIdentity)) return false;
        NetworkIdentity other = (NetworkIdentity) o;
        return type == other.type && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(name);
    }

    public static final Creator<NetworkIdentity> CREATOR = new Creator<NetworkIdentity>() {
        @Override
        public NetworkIdentity createFromParcel(Parcel in) {
            return new NetworkIdentity(in.readInt(), in.readString());
        }

        @Override
        public NetworkIdentity[] newArray(int size) {
            return new NetworkIdentity[size];
        }
    };
}
