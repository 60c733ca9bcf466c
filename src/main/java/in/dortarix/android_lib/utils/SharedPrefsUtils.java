/*
 * Reads and writes strings in the private "dortarix_prefs" preferences file.
 */
package in.dortarix.android_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("dortarix_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and disk in the background, so a read right after sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
