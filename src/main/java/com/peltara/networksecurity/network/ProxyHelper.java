/*
 * Converts wire-message network data into Java networking values: a connection type becomes the
 * numeric code used elsewhere (0 mobile, 1 otherwise), and a proxy configuration becomes an HTTP
 * Proxy.
 */
package com.peltara.networksecurity.network;

import com.peltara.bluffdale.enums.NetworkConnectionType;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProxyConfiguration;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyHelper {

    public static int connectionTypeCode(NetworkConnectionType connectionType) {
        return connectionType == NetworkConnectionType.NETWORK_CONNECTION_TYPE_MOBILE_CARRIER ? 0 : 1;
    }

    /**
     * A configuration counts as present when the address is anything other than the empty string
     * (null included) or the port is non-zero. port is unboxed with intValue().
     */
    public static boolean hasProxyConfig(NetworkContext network) {
        if (network == null) {
            return false;
        }
        ProxyConfiguration proxy = network.proxy_config;
        if (proxy == null) {
            return false;
        }
        return !"".equals(proxy.address) || proxy.port.intValue() != 0;
    }

    /**
     * InetSocketAddress throws IllegalArgumentException for a port outside 0 to 65535 or a null
     * host. That is turned into null, so a port of 70000 yields no proxy instead of an exception.
     */
    public static Proxy toProxy(NetworkContext network) {
        if (network != null && hasProxyConfig(network)) {
            try {
                ProxyConfiguration config = network.proxy_config;
                return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(config.address, config.port.intValue()));
            } catch (IllegalArgumentException iae) {
                return null;
            }
        }
        return null;
    }
}
