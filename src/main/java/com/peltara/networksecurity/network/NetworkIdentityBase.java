package com.peltara.networksecurity.network;

import android.content.Context;

import com.peltara.bluffdale.enums.NetworkConnectionType;

/** A connected network's identity: its connection type, name, BSSID and the system's network id. */
abstract class NetworkIdentityBase {
    static final h.m.l.a.b LOG = h.m.l.a.c.g(NetworkIdentityBase.class);

    final Context context;

    NetworkIdentityBase(Context context) {
        this.context = context;
    }

    abstract NetworkConnectionType getConnectionType();

    abstract String getBssid();

    /** -1 when the system gives no id. */
    public int getNetworkId() {
        return -1;
    }

    public abstract String getNetworkName();
}
