/*
 * Reads the asset "v1-native_config.jsa" on every call and parses it as JSON. A parse failure is
 * logged and returns an empty object, so callers never get null and each key lookup fails on its
 * own.
 */
package in.dortarix.mpin;

import android.content.Context;

import in.dortarix.android_lib.SdkLauncher;
import in.dortarix.android_lib.core.SdkLogger;
import in.dortarix.android_lib.utils.AssetUtils;

import org.json.JSONObject;

public class NativeConfig {
  public static JSONObject loadConfig(Context context) {
    SdkLauncher.setSdkInfo("mpin", context.getResources().getString(R.string.mpin_version));
    AssetUtils.initialize();
    String configString = AssetUtils.loadFile("v1-native_config.jsa", context);

    JSONObject config;
    try {
      config = new JSONObject(configString);
    } catch (Exception e) {
      SdkLogger.logException("Config", "Exception while reading native config", e);
      config = new JSONObject();
    }

    return config;
  }
}
