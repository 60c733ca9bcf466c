package com.cyralia.c;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's settings, kept in the shared preferences "imobilekey": the user's activation
 * state as the app records it (login mode, activation and reactivation needed, activated,
 * customer type) and which of the payment page's overlays the user has already dismissed.
 * load() reads them into the static fields.
 */
public final class UserPrefs {

    public static final String FILE = "imobilekey";

    public static String loginMode = "";
    public static String activationNeeded = "N";
    public static String reactivationNeeded = "N";
    public static String activated = "N";
    public static String customerType = "UNSET";
    public static boolean hintSeen;
    public static boolean backOverlaySeen;
    public static boolean deleteOverlaySeen;
    public static boolean toggleOverlaySeen;

    private UserPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void load(Context context) {
        SharedPreferences p = prefs(context);
        loginMode = p.getString("loginMode", "");
        activationNeeded = p.getString("activationNeeded", "N");
        reactivationNeeded = p.getString("reactivationNeeded", "N");
        activated = p.getString("activated", "N");
        customerType = p.getString("customerType", "UNSET");
        hintSeen = p.getBoolean("hintSeen", false);
        backOverlaySeen = p.getBoolean("backOverlaySeen", false);
        deleteOverlaySeen = p.getBoolean("deleteOverlaySeen", false);
        toggleOverlaySeen = p.getBoolean("toggleOverlaySeen", false);
    }

    private static void mark(Context context, String key, boolean seen) {
        prefs(context).edit().putBoolean(key, seen).apply();
    }

    public static void markHintSeen(Context context, boolean seen) {
        hintSeen = seen;
        mark(context, "hintSeen", seen);
    }

    public static void markBackOverlaySeen(Context context, boolean seen) {
        backOverlaySeen = seen;
        mark(context, "backOverlaySeen", seen);
    }

    public static void markDeleteOverlaySeen(Context context, boolean seen) {
        deleteOverlaySeen = seen;
        mark(context, "deleteOverlaySeen", seen);
    }

    public static void markToggleOverlaySeen(Context context, boolean seen) {
        toggleOverlaySeen = seen;
        mark(context, "toggleOverlaySeen", seen);
    }
}
