package com.peltara.plugin.vpnservice;

import q.c;

public interface VpnStateDao {

    /**
     * Observes the state of the vpn.
     */
    c<VpnState> observeVpnState();

}
