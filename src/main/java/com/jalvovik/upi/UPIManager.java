/*
 * Stores the UPI token and the time it was saved in preferences, and answers whether a token
 * exists and whether it has expired.
 */
package com.jalvovik.upi;

import com.velviria.icici.bank.imobile.IMOBILE;

import storage.prefs.PocPrefs;

import java.util.Date;

public class UPIManager {

    public final static String app_id = "YOUR_UPI_APP_ID";
    public final static String prefs_token_key = "upi_token";
    public final static String prefs_timestamp_key = "timestamp";

    public static boolean isTokenAvailable(){
        return !PocPrefs.getString2(IMOBILE.getInstance(), prefs_token_key).isEmpty();
    }

    public static boolean isTokenExpired(){

        // A missing timestamp counts as expired. Integer division counts whole days, so expiry
        // starts at 91 full days, for example 7,862,400,000 ms.
        long time_in_mills = PocPrefs.getLong2(IMOBILE.getInstance(), prefs_timestamp_key);
        if(time_in_mills <= 0)
            return true;

        Date now = new Date();
        long diffInDays = (now.getTime() - time_in_mills) / (1000 * 60 * 60 * 24);

        if(diffInDays>90)
            return true;
        else
            return false;
    }

    public static void setToken(String token) {
        PocPrefs.putString(IMOBILE.getInstance(), prefs_token_key, token);
        PocPrefs.putLong(IMOBILE.getInstance(), prefs_timestamp_key, new Date().getTime());
    }
}
