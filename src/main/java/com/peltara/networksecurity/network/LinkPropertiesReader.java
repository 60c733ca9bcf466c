/*
 * Static helpers that turn the LinkProperties inside a NetworkMonitor.LinkPropertiesHolder into
 * strings: the DNS server IPs and the first link address. The instance only keeps a NetworkMonitor
 * built from the Context. The helpers do not use it.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.LinkAddress;

import com.peltara.networksecurity.support.NetworkMonitor;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public final class LinkPropertiesReader {
    final NetworkMonitor source;

    LinkPropertiesReader(Context context) {
        this(new NetworkMonitor(context));
    }

    private LinkPropertiesReader(NetworkMonitor piConnectivityManager) {
        this.source = piConnectivityManager;
    }

    /**
     * Returns an empty list, never null, when the link reports no DNS servers. Any server whose
     * getHostAddress() is null is dropped, so the result can be shorter than the platform list.
     * Order follows getDnsServers().
     */
    static List<String> getDnsServerAddresses(NetworkMonitor.LinkPropertiesHolder linkProperties) {
        List<String> dnsServers = new ArrayList<>();
        List<InetAddress> dnsServerAddresses = linkProperties.linkProperties.getDnsServers();
        if (dnsServerAddresses == null) {
            return dnsServers;
        }
        for (InetAddress dnsServerAddress : dnsServerAddresses) {
            String serverIp = dnsServerAddress.getHostAddress();
            if (serverIp != null) {
                dnsServers.add(serverIp);
            }
        }
        return dnsServers;
    }

    /**
     * Returns the host address of the first LinkAddress that has a non-null InetAddress, or null
     * if the list is null, empty or has no usable entry. With two addresses on the link, the first
     * in list order wins whether it is IPv4 or IPv6.
     */
    static String getFirstLinkAddress(NetworkMonitor.LinkPropertiesHolder linkProperties) {
        List<LinkAddress> linkAddresses = linkProperties.linkProperties.getLinkAddresses();
        if (linkAddresses == null || linkAddresses.isEmpty()) {
            return null;
        }
        for (LinkAddress linkAddress : linkAddresses) {
            InetAddress address = linkAddress.getAddress();
            if (address != null) {
                return address.getHostAddress();
            }
        }
        return null;
    }
}
