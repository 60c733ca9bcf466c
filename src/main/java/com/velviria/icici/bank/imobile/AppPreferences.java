/*
 * Stores the app's session and account flags as strings in one private SharedPreferences file,
 * with one setter per key and a reset that rewrites all five keys together. Every method opens the
 * same file by name, edits it and calls commit(), so each write is saved synchronously before the
 * method returns. No getters exist here, so reading these values depends on code elsewhere using
 * the same file name and keys.
 */
package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * File name shared by every method; changing it would point reads and writes at a different,
     * empty file.
     */
    private static String prefsName = "iKey";
    private static String activationFlagKey = "AppActivatedFlag";
    private static String loginFlagKey = "AppUserLoginFlag";
    private static String forgotMpinFlagKey = "AppUserForgotMPINFlag";
    private static String lockedFlagKey = "AppUserLockedFlag";
    private static String customerProfileKey = "AppCustomerProfile";

    /**
     * Writes default values for all five keys in one editor, so a single commit replaces them
     * together: the login flag and customer profile become "UNSET", and the forgot-MPIN, locked
     * and activation flags become "N".
     */
    public static void resetDefaults(Context context) {
        Context mContext = context;
        SharedPreferences myPrefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = myPrefs.edit();
        prefEditor.putString(loginFlagKey, "UNSET");
        prefEditor.putString(forgotMpinFlagKey, "N");
        prefEditor.putString(lockedFlagKey, "N");
        prefEditor.putString(activationFlagKey, "N");
        prefEditor.putString(customerProfileKey, "UNSET");
        prefEditor.commit();
    }

    /**
     * Stores the given string as is, with no check against the "N" default; the same holds for the
     * other setters below.
     */
    public static void setActivationFlag(Context context, String flag) {
        Context mContext = context;
        SharedPreferences myPrefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();
        prefEditor.putString(activationFlagKey, flag);
        prefEditor.commit();
    }

    /**
     * Replaces the whole stored profile string; a later resetDefaults() sets it back to "UNSET".
     */
    public static void setCustomerProfile(Context context, String profile) {
        Context mContext = context;
        SharedPreferences myPrefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();
        prefEditor.putString(customerProfileKey, profile);
        prefEditor.commit();
    }

    public static void setLockedFlag(Context context, String lockedFlag) {
        Context mContext = context;
        SharedPreferences myPrefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();
        prefEditor.putString(lockedFlagKey, lockedFlag);
        prefEditor.commit();
    }

    public static void setLoginFlag(Context context, String flag) {
        Context mContext = context;
        SharedPreferences myPrefs = mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = myPrefs.edit();
        prefEditor.putString(loginFlagKey, flag);
        prefEditor.commit();
    }
}
