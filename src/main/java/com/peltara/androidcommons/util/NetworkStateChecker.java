/*
 * Inspects the NetworkCapabilities of the current active network for internet capability and for
 * cellular or wifi transport. Every query fetches the capabilities again from ConnectivityManager.
 * A missing manager, a missing active network or a caught exception yields null capabilities,
 * which every boolean query turns into false. isMarshmallowOrLater exposes the API 23 check that
 * ConnectivityHelper uses to choose these checks over NetworkInfo.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helper for checking the capabilities and transports of the active network.
 */
public class NetworkStateChecker {
    private final h.m.l.a.b LOG = h.m.l.a.c.g(NetworkStateChecker.class);
    private final Context context;
    private final VersionChecks versionChecker;


    public NetworkStateChecker(@NonNull Context context) {
        this(context, new VersionChecks());
    }

    /**
     * Takes a supplied VersionChecks in place of the one the single-argument constructor creates.
     */
    public NetworkStateChecker(@NonNull Context context, @NonNull VersionChecks versionChecks) {
        this.context = context;
        versionChecker = versionChecks;
    }

    private boolean hasTransport(int transport) {
        NetworkCapabilities networkCapabilities = getActiveNetworkCapabilities();
        return (networkCapabilities != null) && networkCapabilities.hasTransport(transport);
    }

    public boolean isMarshmallowOrLater() {
        return versionChecker.isApiAtLeast(23);
    }

    @Nullable
    public NetworkCapabilities getActiveNetworkCapabilities() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                // getActiveNetwork needs API 23; ConnectivityHelper calls in here only after
                // isMarshmallowOrLater returns true.
                Network activeNetwork = connectivityManager.getActiveNetwork();
                return activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
            } catch (SecurityException e) {
                LOG.error("Security Exception, {}", e);
            } catch (RuntimeException e) {
                LOG.error("Runtime Exception, {}", e);
            }
        }
        return null;
    }

    /**
     * @return true if it's determined that there is an active network with internet capability, otherwise false.
     */
    public boolean hasInternetCapability() {
        NetworkCapabilities networkCapabilities = getActiveNetworkCapabilities();
        if (networkCapabilities != null) {
            // Only checks that the network claims internet access; it does not check that the
            // connection has been validated.
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }

    public boolean hasCellularTransport() {
        return hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public boolean hasWifiTransport() {
        return hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
