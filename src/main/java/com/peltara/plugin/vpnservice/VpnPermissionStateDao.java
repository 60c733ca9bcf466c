/*
 * Returns the current VPN permission state directly, or wrapped in type c.
 */
package com.peltara.plugin.vpnservice;

import q.c;

public interface VpnPermissionStateDao {

    VpnPermissionState getPermissionState(  );

    c<VpnPermissionState> observeVpnPermissionState( );
}
