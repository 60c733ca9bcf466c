package com.cyralia.c;

import android.content.Context;
import android.content.pm.PackageManager;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The keyboard's helpers: keyboard switching, device and network state, dates, account numbers
 * and amounts as the gateway and the pages want them, and the gateway session key.
 */
public final class Utils {

    private static String sessionKey;
    private static boolean gcarmEnabled;

    private Utils() {
    }

    /** Hands the input back to the keyboard used before this one, or lets the user pick one. */
    public static void changeToDefaultKeyboard(InputMethodService service) {
        if (!service.switchToPreviousInputMethod()) {
            InputMethodManager imm = (InputMethodManager) service.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showInputMethodPicker();
            }
        }
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Today as the user reads it, e.g. 19-Dec-2026. */
    public static String getPaymentDate() {
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date());
    }

    /** Today as the gateway's date fields take it, e.g. 20261219. */
    public static String getPaymentDateShort() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
    }

    /** An account number without spaces, hyphens or other separators. */
    public static String formatAccount(String account) {
        return account == null ? "" : account.replaceAll("[^0-9A-Za-z]", "");
    }

    /** The account number in a payee name of the form "account-name", without separators. */
    public static String formatInternalAccount(String payeeName) {
        if (payeeName == null) {
            return "";
        }
        int dash = payeeName.indexOf('-');
        return formatAccount(dash >= 0 ? payeeName.substring(0, dash) : payeeName);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Whether the login answer allows remembering this device for grid authentication. */
    public static boolean isGcarmEnabled() {
        return gcarmEnabled;
    }

    public static void setGcarmEnabled(boolean enabled) {
        gcarmEnabled = enabled;
    }

    /** The amount without thousands separators, spaces or rupee sign. */
    public static String stripFormatting(String amount) {
        return amount == null ? "" : amount.replaceAll("[,\\s\u20B9]", "");
    }

    /**
     * An amount as typed, with Indian digit grouping on its integer part (1,23,456) and the
     * point and fraction as typed, so that 12. stays 12. while it is being entered.
     */
    public static String formatAmount(String amount) {
        int dot = amount.indexOf('.');
        String whole = dot >= 0 ? amount.substring(0, dot) : amount;
        String rest = dot >= 0 ? amount.substring(dot) : "";
        StringBuilder s = new StringBuilder();
        int n = whole.length();
        for (int i = 0; i < n; i++) {
            int left = n - i;
            s.append(whole.charAt(i));
            if (left > 1 && (left == 4 || (left > 4 && left % 2 == 0))) {
                s.append(',');
            }
        }
        return s + rest;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }
}
