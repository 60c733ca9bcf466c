/*
 * Saves the user's choice in shared prefs under "mpin_preference" along with the time it was set.
 * Reading it gives "NONE" when nothing is stored, when the config cannot supply a reset time, or
 * when a "NETBANKING" choice is older than that reset time.
 */
package in.dortarix.mpin;

import android.content.Context;

import in.dortarix.android_lib.SdkLauncher;
import in.dortarix.android_lib.core.SdkLogger;
import in.dortarix.android_lib.utils.SharedPrefsUtils;

import org.json.JSONObject;

public class MPinPreference {
  public static String getPreference(Context context) {
    SdkLauncher.setSdkInfo("mpin", context.getResources().getString(R.string.mpin_version));
    String choice = SharedPrefsUtils.getString(context, "mpin_preference", "NONE");

    try {
      JSONObject config = NativeConfig.loadConfig(context);
      long resetTime = config.getLong("mpin_preference_reset_time");
      long pinSetTime = getLastSetTime(context);

      // For example, a reset time of 86400000 and a choice set 90000000 ms ago turns NETBANKING
      // into NONE. A missing reset-time key makes getLong throw, so every choice becomes NONE.
      if (choice.equals("NETBANKING") && System.currentTimeMillis() - pinSetTime >= resetTime) {
        choice = "NONE";
      }
    } catch (Exception e) {
      choice = "NONE";
    }

    return choice;
  }

  public static void setPreference(Context context, String value) {
    SdkLauncher.setSdkInfo("mpin", context.getResources().getString(R.string.mpin_version));
    SharedPrefsUtils.putString(context, "mpin_preference", value);
    SharedPrefsUtils.putString(context, "mpin_preference_last_set_time", String.valueOf(System.currentTimeMillis()));
  }

  public static long getLastSetTime(Context context) {
    // If the stored value cannot be parsed, the method logs the error and returns 0.
    String dateStr = SharedPrefsUtils.getString(context, "mpin_preference_last_set_time", "0");
    long lastTime;

    try {
      lastTime = Long.parseLong(dateStr);
    } catch (Exception e) {
      lastTime = 0;
      SdkLogger.logException("MPINPreference", "Exception while fetching last set time", e);
    }

    return lastTime;
  }
}
