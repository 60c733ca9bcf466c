package com.peltara.plugin.vpnservice;

/**
 * Whether the user has granted the app the VPN permission.
 */
public enum VpnPermissionState {
    GRANTED,
    NOT_GRANTED
}
