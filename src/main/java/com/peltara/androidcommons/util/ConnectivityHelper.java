/*
 * Reports the device's connectivity as a list of connected type names, a background-data
 * restriction label, and wifi, connected and metered flags. On API 23 and above, as reported by
 * NetworkStateChecker.isMarshmallowOrLater, isWifiConnected and isConnected delegate to
 * NetworkStateChecker's capability checks of the active network. On older versions they read
 * NetworkInfo from ConnectivityManager instead. Each query fetches the ConnectivityManager again
 * through getConnectivityManager, and no network state is cached between calls.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ConnectivityHelper {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ConnectivityHelper.class);

    private final Context context;
    private final VersionChecks versionChecker;
    private final NetworkStateChecker networkState;

    public ConnectivityHelper(Context context) {
        this.context = context;
        versionChecker = new VersionChecks();
        networkState = new NetworkStateChecker(context);
    }

    @Nullable
    private ConnectivityManager getConnectivityManager() {
        // getSystemService can return null; the null is logged and passed back, and callers that
        // check for it fall back to null, an empty list or false.
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            LOG.warn("Couldn't get active network info.");
        }
        return connectivityManager;
    }

    @Nullable
    public NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    /**
     * @return List of human-readable descriptions of all network types we have an active
     *  connection to.
     */
    @NonNull
    public List<String> getConnectedTypeNames() {
        List<String> typeNames = new ArrayList<>();
        ConnectivityManager connectivityManager = getConnectivityManager();
        if (connectivityManager != null) {
            // From Lollipop on, every network is enumerated and its platform type name is used, so
            // two connected networks of the same type add the same name twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo[] allNetworks = connectivityManager.getAllNetworkInfo();
                for (NetworkInfo info : allNetworks) {
                    if (info.isConnectedOrConnecting()) {
                        typeNames.add(info.getTypeName());
                    }
                }
            }
            else { // We use deprecated API for < Lollipop
                // Below Lollipop only wifi and mobile are probed, giving at most ["WIFI",
                // "MOBILE"] in that order.
                @SuppressWarnings("deprecation")
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting()) {
                    typeNames.add("WIFI");
                }
                @SuppressWarnings("deprecation")
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (mobileNetworkInfo != null && mobileNetworkInfo.isConnectedOrConnecting()) {
                    typeNames.add("MOBILE");
                }
            }
        }
        return typeNames;
    }

    public String getBackgroundDataStatus() {
        // "Disabled" is the default: it is returned below API 24 and for any status other than
        // whitelisted or enabled.
        String backgroundDataStatus = "Disabled";
        if (versionChecker.isApiAtLeast(24)) {
            int status = getConnectivityManager().getRestrictBackgroundStatus();
            if (status == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED) {
                backgroundDataStatus = "Whitelisted";
            }
            else if (status == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                backgroundDataStatus = "Enabled";
            }
        }
        return backgroundDataStatus;
    }

    /**
     * @return true if wifi is connected, otherwise false
     */
    @SuppressWarnings("deprecation")
    public boolean isWifiConnected() {
        // On API 23 and above the answer depends on the active network's transport; below that,
        // the wifi NetworkInfo is read whether or not wifi is the active network.
        if (networkState.isMarshmallowOrLater()) {
            return networkState.hasWifiTransport();
        } else {
            ConnectivityManager connectivityManager = getConnectivityManager();
            if (connectivityManager != null) {
                NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // isConnected here excludes a wifi network that is still connecting, whereas
                // isConnected() below counts a connecting network as connected.
                if (wifi != null && wifi.isConnected()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * @return true if there is an active networking connection, otherwise false.
     */
    public boolean isConnected() {
        if (networkState.isMarshmallowOrLater()) {
            // True only when the active network advertises internet capability; whether that
            // connection is validated is not checked.
            return networkState.hasInternetCapability();
        } else {
            NetworkInfo activeNetwork = getActiveNetworkInfo();
            return (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();
        }
    }

    /**
    * @return true if the current network is metered (having cost:data/time/etc),
    *  otherwise false (dsl/wifi).
    */
    public boolean isMetered() {
        // Applies to the active network only; true means its traffic may be billed, as on mobile
        // data.
        return getConnectivityManager().isActiveNetworkMetered();
    }
}
