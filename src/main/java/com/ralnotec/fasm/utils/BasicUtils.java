/*
 * Static helpers for bundle downloads: a SHA-256 hex checksum of a stream, a connectivity check,
 * and setters that push a BundleZipDownloadState into the WebSDKLoadManager singleton. The error
 * setter consults the connectivity check, so a failure while offline is reported as NETWORK_ERROR
 * rather than FAILED.
 */
package com.ralnotec.fasm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.ralnotec.fasm.BundleZipDownloadState;
import com.ralnotec.fasm.WebSDKLoadManager;

import java.io.InputStream;
import java.security.MessageDigest;

public class BasicUtils {

    /**
     * Reads the stream to its end in 8 KB chunks and returns the digest as 64 lowercase hex
     * characters, or null if anything throws (the exception is logged). The stream is left open,
     * so closing it is the caller's job.
     */
    public static String getCheckSumForInputStream(InputStream inputStream) {
        String hashCode = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int count;
            messageDigest.reset();
            while ((count = inputStream.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, count);
            }
            byte[] digest = messageDigest.digest();

            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair:
                // byte 0x0A gives 10 + 256 = 266, then "10a", then "0a".
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            hashCode = sb.toString();

        } catch (Exception e) {
            FasmLogger.logException(e);
        }
        return hashCode;
    }

    /**
     * Takes its context from the load manager singleton, so that manager must already hold a
     * context when this is called.
     */
    public static boolean isNetworkConnected() {
        Context context = WebSDKLoadManager.getInstance().getContext();
        return isNetworkConnected(context);
    }

    public static void setBundleUpdateErrorState(){
        if (!BasicUtils.isNetworkConnected()) {
            WebSDKLoadManager.getInstance().setDownloadState(BundleZipDownloadState.NETWORK_ERROR);
        } else {
            WebSDKLoadManager.getInstance().setDownloadState(BundleZipDownloadState.FAILED);
        }
    }

    public static void setBundleUpdateStartState(){
        WebSDKLoadManager.getInstance().setDownloadState(BundleZipDownloadState.STARTED);
    }

    public static void setBundleUpdateSuccessState(){
        WebSDKLoadManager.getInstance().setDownloadState(BundleZipDownloadState.SUCCESS);
    }

    /**
     * Below API 23 it relies on the legacy NetworkInfo connected flag. From API 23 on, an active
     * network counts only if it has a cellular or Wi-Fi transport, so other transports report
     * false. With no ConnectivityManager or no active network the result is false.
     */
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                final NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    isConnected = true;
                }
            } else {
                final Network activeNetwork = cm.getActiveNetwork();
                if (activeNetwork != null) {
                    final NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }
        }
        return isConnected;
    }

}
