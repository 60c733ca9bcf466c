/*
 * Answers whether the device currently has a usable network, through one lazily created instance
 * tied to the application context. The constructor gets the ConnectivityManager once, and
 * isNetworkAvailable() picks its check by SDK level: on API 23 and above it looks at the
 * transports of the active network, and below that at the connected state of the active
 * NetworkInfo.
 */
package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

/**
 * Singleton class for verifying network status
 */
public class NetworkStatusChecker {
    private static NetworkStatusChecker instance;
    /**
     * Obtained once in the constructor; if that constructor throws, the exception is only logged
     * and this field stays null.
     */
    private ConnectivityManager connectivityManager;
    private Context context;

    private NetworkStatusChecker() {
        try {
            context = ApplicationiMobile.getAppContext();
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
        } catch (Exception exception) {
            LogUtils2.logError(Log.getStackTraceString(exception));
        }
    }

    /**
     * Gives the static class instance holding connectivity
     * 
     * @return {@link NetworkStatusChecker} object
     */
    public static NetworkStatusChecker getInstance() {
        // Creates the instance on first use; after that, every caller shares the same object and
        // its ConnectivityManager.
        if (instance == null) {
            instance = new NetworkStatusChecker();
        }
        return instance;
    }

    /**
     * returns status of connectivity and its state
     * 
     * @return connection state
     */
    public boolean isNetworkAvailable() {
        int currentVersion = Build.VERSION.SDK_INT;
        // On API 23 and above, a missing active network or missing capabilities both give false
        // before any transport is checked.
        if (currentVersion >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (null == network) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager
                    .getNetworkCapabilities(network);
            if (null == networkCapabilities) {
                return false;
            } else {
                // Only Wi-Fi, cellular, Ethernet and Bluetooth transports count; a network with
                // none of these falls through to the final false.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ){
                    return true;
                }
            }
        } else {
            // On older versions, a network counts only when it is both present and reports being
            // connected.
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (null == activeNetworkInfo || !activeNetworkInfo.isConnected()) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
