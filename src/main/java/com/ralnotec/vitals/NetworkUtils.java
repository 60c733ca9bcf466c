/*
 * Extracts host and base domain strings from URLs and classifies the active connection as fast or
 * slow. getBaseDomain builds on getHost, and getNetworkStrength builds on isConnectionFast to
 * return one of the VitalsLibraryConstants labels.
 */
package com.ralnotec.vitals;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {


    /**
     * Keeps the last two dot-separated labels of the host: for "a.b.example.com" the loop moves
     * startIndex to 2, then 4, stops when the next dot is the last one, and returns "example.com".
     */
    public static String getBaseDomain(String url) {
      String host = getHost(url);
      int startIndex = 0;
      int nextIndex = host.indexOf('.');
      int lastIndex = host.lastIndexOf('.');
      while(nextIndex < lastIndex) {
        startIndex = nextIndex + 1;
        nextIndex = host.indexOf('.', startIndex);
      }
      // startIndex stays 0 when the host has at most one dot, so "example.com" or "localhost" come
      // back unchanged.
      if(startIndex > 0) {
        return host.substring(startIndex);
      } else {
        return host;
      }
    }

    public static String getHost(String url) {
      if(url == null || url.length() == 0) {
        return "";
      } else {
        int doubleslash = url.indexOf("//");
        if(doubleslash == -1) {
          doubleslash = 0;
        } else {
          doubleslash += 2;
        }

        int end = url.indexOf('/', doubleslash);
        end = end >= 0 ? end : url.length();
        int port = url.indexOf(':', doubleslash);
        // A colon cuts the host only if it comes before the first slash, so a colon inside the
        // path is ignored.
        end = port > 0 && port < end ? port : end;
        return url.substring(doubleslash, end);
      }
    }

    /**
     * WIFI counts as fast; on mobile the subtype decides, with GPRS, EDGE, CDMA, 1xRTT and IDEN
     * slow; null and other connection types are slow.
     */
    public static boolean isConnectionFast(NetworkInfo info){
        if (info==null)
            return false;
        int type = info.getType();
        int subType = info.getSubtype();
        if(type==ConnectivityManager.TYPE_WIFI){
            return true;
        }else if(type==ConnectivityManager.TYPE_MOBILE){
            switch(subType){
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false; // ~ 14-64 kbps
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false; // ~ 50-100 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true; // ~ 400-1000 kbps
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true; // ~ 600-1400 kbps
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false; // ~ 100 kbps
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true; // ~ 2-14 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true; // ~ 700-1700 kbps
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true; // ~ 1-23 Mbps
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true; // ~ 400-7000 kbps
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true; // ~ 1-2 Mbps
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true; // ~ 5 Mbps
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true; // ~ 10-20 Mbps
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false; // ~25 kbps
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true; // ~ 10+ Mbps
                // Mobile subtypes not listed here count as slow.
                default:
                    return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Returns a network info about the network capability
     *
     * @param context The {@link Context} to use to get the network info.
     */
    public static String getNetworkStrength(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // UNKNOWN remains only when the connectivity service is missing; with no active network,
        // isConnectionFast gets null and returns false, giving LOW.
        String networkStrength = VitalsLibraryConstants.NETWORK_STRENGTH_UNKNOWN;

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnectionFast = isConnectionFast(activeNetwork);

            if(isConnectionFast){
                networkStrength = VitalsLibraryConstants.NETWORK_STRENGTH_HIGH;
            }
            else{
                networkStrength = VitalsLibraryConstants.NETWORK_STRENGTH_LOW;
            }
        }
        return networkStrength;
    }
}
