package com.welrolix.sdkcore.utils.response;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.Nullable;

public final class NetworkUtils {

    /**
     * Check if the Internet is connected.
     *
     * @param context current context
     * @return <code>true</code> if internet is connected, otherwise <code>false</code>
     */
    public static boolean isConnected(@Nullable Context context) {

        Object connectivityObj = context != null? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        ConnectivityManager conMgr = connectivityObj instanceof ConnectivityManager? (ConnectivityManager) connectivityObj : null;
        if (conMgr != null) {
            @SuppressWarnings("deprecation")
                    android.net.NetworkInfo netObj = conMgr.getActiveNetworkInfo();
            return netObj != null && netObj.isConnected();
        }
        return false;
    }
}
