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

        var connectivityObj = context != null? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        var conMgr = connectivityObj instanceof ConnectivityManager? (ConnectivityManager) connectivityObj : null;
        if (conMgr != null) {
            @SuppressWarnings("deprecation")
                    var netObj = conMgr.getActiveNetworkInfo();
            return netObj != null && netObj.isConnected();
        }
        return false;
    }
}
