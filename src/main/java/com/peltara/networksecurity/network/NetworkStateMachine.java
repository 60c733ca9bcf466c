/*
 * Tracks the connection state of mobile, wifi and VPN networks and tells registered NetworkEvent
 * listeners about each transition. init must run first: it registers a listener, seeds a
 * DISCONNECTED state for every monitored type, then calls refresh. After that, refresh takes a
 * snapshot of connected networks and reconcileNetworks compares it with the states map, emitting
 * changes through notifyState. Wifi enters EVALUATING on connect and stays there until
 * onCaptivePortalResult moves it to CAPTIVE_PORTAL or ACTIVE. Losing a VPN while mobile is the
 * active network also informs the captive portal module. isActive, needsRecheck and
 * onCaptivePortalResult read the states map directly and so rely on init having filled it.
 */
package com.peltara.networksecurity.network;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.androidcommons.util.WifiNetworkInfo;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

class NetworkStateMachine implements NetworkMonitor {
    /**
     * 3000 ms. A connected wifi state must be at least this old before reconcileNetworks
     * re-resolves its identity.
     */
    private static final int CONNECT_DELAY_MS = ((int) TimeUnit.SECONDS.toMillis(3));
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(NetworkStateMachine.class);
    /**
     * Mobile (0), wifi (1) and VPN (17). refresh keeps only these types, and init and
     * reconcileNetworks walk only these.
     */
    static final Set<Integer> MONITORED_TYPES = CollectionUtils2.setOf(new Integer[]{0, 1, 17});
    /**
     * A HashSet, so adding the same listener twice keeps one entry. It is changed only inside
     * synchronized methods.
     */
    final Set<NetworkEvent> listeners = new HashSet();
    final h.m.g.a clock;
    final NetworkSecurityModuleFactory captivePortalDetector;
    final NetworkInfoSource networkInfoSource;
    final NetworkStatusChecker networkStatusChecker;
    final NetworkIdentityResolver identityResolver;
    /**
     * Holds one entry per type. putState replaces the entry wholesale on every transition.
     */
    final Map<Integer, NetworkState> states;
    final VersionChecks utils;

    NetworkStateMachine(Context context) {
        this(new NetworkDependencyFactory(context).createNetworkInfoSource(), new NetworkDependencyFactory(context).createNetworkStatusChecker(), new NetworkIdentityResolver(new WifiNetworkInfo(context), (TelephonyManager) context.getSystemService("phone"), context), new h.m.g.a(), new VersionChecks(), new NetworkSecurityModuleFactory(context));
    }

    private NetworkStateMachine(NetworkInfoSource netinfosource, NetworkStatusChecker netstatuschecker, NetworkIdentityResolver netidresolver, h.m.g.a clock2, VersionChecks utils2, NetworkSecurityModuleFactory captivePortalDetectorFactory) {
        this.states = new ConcurrentHashMap();
        this.networkInfoSource = netinfosource;
        this.networkStatusChecker = netstatuschecker;
        this.identityResolver = netidresolver;
        this.clock = clock2;
        this.utils = utils2;
        this.captivePortalDetector = captivePortalDetectorFactory;
    }

    /**
     * Resolves a fresh identity for the type. Wifi starts as EVALUATING because a captive portal
     * result is still pending. Mobile and VPN go straight to ACTIVE.
     */
    private void notifyNetworkTypeChanged(int networkType) {
        NetworkEvent.ConnectionState connectionState;
        NetworkIdentity networkIdentity = this.identityResolver.resolveIdentity(networkType);
        connectionState = NetworkEvent.ConnectionState.ACTIVE;
        if (networkType == 1) {
            connectionState = NetworkEvent.ConnectionState.EVALUATING;
        }
        notifyState(networkIdentity, connectionState, NetworkEvent.ChangeReason.NETWORK_CHANGED);
    }

    private void putState(NetworkIdentity networkid, NetworkEvent.ConnectionState initial) {
        this.states.put(Integer.valueOf(networkid.getType()), new NetworkState(initial, networkid, this.clock));
    }

    /**
     * The state is stored before listeners are called, so a listener that reads the machine sees
     * the new state. Listeners run while this object's monitor is held by the synchronized caller.
     * With no listeners the state is still recorded and only a warning is logged.
     */
    private void notifyState(NetworkIdentity networkid, NetworkEvent.ConnectionState newState, NetworkEvent.ChangeReason reason) {
        putState(networkid, newState);
        if (newState == NetworkEvent.ConnectionState.DISCONNECTED) {
            this.networkStatusChecker.isConnected();
        }
        if (this.listeners.isEmpty()) {
            LOG.warn("No NetworkStateListener registered");
            return;
        }
        for (NetworkEvent network : this.listeners) {
            network.onNetworkStateChanged(networkid.getType(), newState, networkid, reason);
        }
    }

    /**
     * Applies three cases per monitored type that already has a state. Known connected but missing
     * from the snapshot is reported DISCONNECTED. Known DISCONNECTED but now present is announced
     * through notifyNetworkTypeChanged. Connected and still present only matters for wifi older
     * than CONNECT_DELAY_MS. Example: wifi is ACTIVE and the snapshot holds only type 0, so wifi
     * becomes DISCONNECTED and mobile stays as it was.
     */
    private synchronized void reconcileNetworks(Map<Integer, NetworkInfo> activeNetworks) {
        boolean vpnLost;
        NetworkInfo vpnNetworkInfo;
        vpnLost = false;
        for (Integer intValue : MONITORED_TYPES) {
            int nwtype = intValue.intValue();
            // Types without an entry are skipped, so before init nothing is ever reported.
            if (this.states.containsKey(Integer.valueOf(nwtype))) {
                NetworkState knownState = this.states.get(Integer.valueOf(nwtype));
                boolean knownConnected = knownState.connectionState != NetworkEvent.ConnectionState.DISCONNECTED;
                if (!activeNetworks.containsKey(Integer.valueOf(nwtype))) {
                    if (knownConnected) {
                        notifyState(knownState.identity, NetworkEvent.ConnectionState.DISCONNECTED, NetworkEvent.ChangeReason.NETWORK_CHANGED);
                        if (nwtype == 17) {
                            vpnLost = true;
                        }
                    }
                } else if (!knownConnected) {
                    notifyNetworkTypeChanged(nwtype);
                } else {
                    long timestamp = knownState.timestampMillis;
                    long currentTime = this.clock.a();
                    boolean periodExpired = currentTime - timestamp > ((long) CONNECT_DELAY_MS);
                    // A wifi network that has been up for a while is re-resolved to catch a change of access point
                    if ((knownState.identity.getType() == 1) && periodExpired) {
                        NetworkIdentity existing = knownState.identity;
                        NetworkEvent.ConnectionState connectionState = knownState.connectionState;
                        NetworkIdentity newNetworkId = this.identityResolver.resolveIdentity(existing.getType());
                        // If the SSID differs from the stored one, the old identity is announced
                        // as DISCONNECTED first, so listeners see a switch of network rather than
                        // a silent rename.
                        if (connectionState != NetworkEvent.ConnectionState.DISCONNECTED && !existing.getName().equals(newNetworkId.getName())) {
                            notifyState(existing, NetworkEvent.ConnectionState.DISCONNECTED, NetworkEvent.ChangeReason.NETWORK_CHANGED);
                        }
                        NetworkInfo activeNetworkInfo = this.networkInfoSource.getActiveNetworkInfo();
                        // Runs even when the name is unchanged. A wifi that is still the active
                        // network is set back to EVALUATING with the reason
                        // NETWORK_PROPERTY_CHANGED.
                        if (!(activeNetworkInfo == null || activeNetworkInfo.getType() != 1)) {
                            notifyState(newNetworkId, NetworkEvent.ConnectionState.EVALUATING, NetworkEvent.ChangeReason.NETWORK_PROPERTY_CHANGED);
                        }
                    }
                }
            }
        }
        // Runs only when a VPN was lost in this pass, the device is not pre-Lollipop and the
        // active network is mobile. The captive portal module is told first, then mobile is
        // re-announced as ACTIVE with a fresh operator name.
        if (!this.utils.isPreLollipop() && vpnLost && (vpnNetworkInfo = this.networkInfoSource.getActiveNetworkInfo()) != null && vpnNetworkInfo.getType() == 0) {
            this.captivePortalDetector.createModule().onVpnDisconnected();
            notifyNetworkTypeChanged(vpnNetworkInfo.getType());
        }
    }

    /**
     * A null active network counts as not mobile.
     */
    private boolean isMobileConnected() {
        NetworkInfo info = this.networkInfoSource.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        return info.getType() == 0;
    }

    private void logSnapshot() {
        StringBuilder networkstates = new StringBuilder();
        networkstates.append("---Last snapshot of monitored networks ").append(this.states.size());
        for (Map.Entry<Integer, NetworkState> netstate : this.states.entrySet()) {
            int type = ((Integer) netstate.getKey()).intValue();
            NetworkState state = (NetworkState) netstate.getValue();
            StringBuilder networkstates2 = new StringBuilder();
            networkstates2.append("type ").append(type).append(" ").append(state);
        }
    }

    @Override
    public synchronized void addListener(NetworkEvent listener) {
        this.listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(NetworkEvent listener) {
        this.listeners.remove(listener);
    }

    /**
     * Judges the active network's state: mobile when the active network is mobile, otherwise wifi,
     * including when nothing is active. Example: active network is wifi and its state is
     * EVALUATING, which gives false. states must already hold entries for types 0 and 1.
     */
    @Override
    public boolean isActive() {
        NetworkEvent.ConnectionState wifiState;
        NetworkEvent.ConnectionState mobileState;
        NetworkEvent.ConnectionState connectionState = NetworkEvent.ConnectionState.ACTIVE;
        synchronized (this) {
            wifiState = this.states.get(1).connectionState;
            mobileState = this.states.get(0).connectionState;
            return isMobileConnected() ? mobileState == connectionState : wifiState == connectionState;
        }
    }

    @Override
    public synchronized void refresh() {
        List<NetworkInfo> networks = this.networkInfoSource.getConnectedNetworks();
        Map<Integer, NetworkInfo> connected = new HashMap<>();
        for (NetworkInfo info : networks) {
            int i = info.getType();
            if (info.isConnected() && MONITORED_TYPES.contains(Integer.valueOf(i))) {
                connected.put(Integer.valueOf(i), info);
            }
        }
        StringBuilder connectedNetworks = new StringBuilder();
        connectedNetworks.append("NetworkStateMachine ").append(connected.size()).append(" networks are currently connected");
        reconcileNetworks(connected);
        logSnapshot();
    }

    @Override
    public synchronized void onCaptivePortalResult(boolean result) {
        logSnapshot();
        NetworkState wifiState = this.states.get(1);
        NetworkIdentity existingId = wifiState.identity;
        NetworkEvent.ConnectionState lastWifiState = wifiState.connectionState;
        if (result) {
            switch (lastWifiState) {
                case EVALUATING:
                    notifyState(existingId, NetworkEvent.ConnectionState.CAPTIVE_PORTAL, NetworkEvent.ChangeReason.NETWORK_CHANGED);
                    break;
                case CAPTIVE_PORTAL:
                    break;
                default:
                    LOG.warn("Received captive portal detection result in unexpected state " + String.valueOf(lastWifiState));
                    break;
            }
        } else {
            notifyState(existingId, NetworkEvent.ConnectionState.ACTIVE, NetworkEvent.ChangeReason.NETWORK_CHANGED);
            logSnapshot();
        }
    }

    @Override
    public synchronized void init(NetworkEvent listener) {
        StringBuilder statemachine = new StringBuilder();
        statemachine.append("NetworkStateMachine init with listener ").append(listener);
        addListener(listener);
        for (Integer intValue : MONITORED_TYPES) {
            putState(this.identityResolver.resolveIdentity(intValue.intValue()), NetworkEvent.ConnectionState.DISCONNECTED);
        }
        refresh();
    }

    @Override
    public synchronized NetworkIdentity getIdentity(int netType) {
        return this.identityResolver.resolveIdentity(netType);
    }

    @Override
    public boolean needsRecheck() {
        NetworkEvent.ConnectionState wifiState;
        NetworkEvent.ConnectionState connectionState = NetworkEvent.ConnectionState.ACTIVE;
        if (!isActive()) {
            return false;
        }
        wifiState = this.states.get(1).connectionState;
        if (!this.networkStatusChecker.isCaptivePortal() || wifiState != connectionState || !isMobileConnected()) {
            return true;
        }
        return false;
    }
}
