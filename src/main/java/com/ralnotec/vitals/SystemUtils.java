package com.ralnotec.vitals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.List;

public class SystemUtils {

    private static final String TAG = SystemUtils.class.getName();
    /**
     * Uses a variety of states to determine if the device screen is currently containing an active, viewable window to 
     * the user.
     *
     * @param context The {@link Context} to use to get the power manager
     */
    public static boolean isScreenOn(Context context) {
        // API 20+ checks every display; any display not STATE_OFF, doze included, counts as on.
        // Older APIs ask PowerManager. A missing service gives false.
        if (Build.VERSION.SDK_INT > 19) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager != null) {
                boolean isScreenOn = false;
                for (Display display : displayManager.getDisplays()) {
                    if (display.getState() != Display.STATE_OFF) {
                        isScreenOn = true;
                    }
                }
                return isScreenOn;
            }
        } else {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                return powerManager.isScreenOn();
            }
        }
        return false;
    }

    /**
     * Get device uniqueID
     * A 64-bit number (as a hex string) that is randomly generated on the device's first boot and should remain constant for the lifetime of the device.
     *
     * @param context The {@link Context} to use to get the settings of the device
     */
    public static String getDeviceId(Context context){
        String deviceId = "";
        try{
            // ANDROID_ID may be null; null and exceptions both give an empty string.
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if(deviceId == null){//Could be null
                deviceId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * Get adverisement client id
     * A unique ad identifier intended to offer users enhanced privacy controls.
     *
     * @param context The {@link Context} to use to get the settings of the device
     */
    public static String getAdvertisingClientId(Context context){
        String adInfo = "";

        try{
            // Class.forName checks that the Play services ads classes are present; if not, the
            // empty default is returned. Called on the main thread, getAdvertisingIdInfo throws,
            // which is caught and also gives an empty id.
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String id = info != null ? info.getId() : null;
            if (id != null) {
                adInfo = id;
            }
        }
        catch(ClassNotFoundException ex){
        }
        catch(Exception ex){
        }
        return adInfo;
    }

    public static float getBatteryLevel(Context context) {
        float batteryLevel = 50; //Default 50 percent, incase of cant fetch percent
        // Registering a null receiver for this sticky broadcast reads the last battery intent
        // without subscribing. The default of 50 is kept only when no intent comes back.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Percent from level over scale: level 45 with scale 100 gives 45.0.
            batteryLevel = ((float) level / (float) scale) * 100.0f;
        }
        return batteryLevel;
    }

    /**
     * Returns status of the airplane mode
     *
     * @param context The {@link Context} to use to get settings of the system
     */
    public static boolean isAirplaneModeOn(Context context) {
        // AIRPLANE_MODE_ON moved from System to Global settings in API 17; a missing value counts
        // as off.
        if (Build.VERSION.SDK_INT < 17) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    /**
     * Gets the phone number of user from the sim card
     *
     * @param context The {@link Context} to use to get phone number
     */
    public static String getUserPhoneNumber(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String phoneNumber = "";

        try {
            // A null from getLine1Number is returned as null. A missing TelephonyManager throws
            // NullPointerException, which is caught and gives an empty string. A leading +91 or 91
            // is stripped: "+911234567890" gives "1234567890".
            phoneNumber = telephonyManager.getLine1Number();
            if (!TextUtils.isEmpty(phoneNumber)) {
                if (phoneNumber.startsWith("+91")) {
                    phoneNumber = phoneNumber.substring(3);
                } else if (phoneNumber.startsWith("91")) {
                    phoneNumber = phoneNumber.substring(2);
                }
            }
        } catch (NullPointerException e) { }

        return phoneNumber;
    }

    /**
     * Returns status of whether given package installed or not.
     *
     * @param uri The name of the package.
     * @param context The {@link Context} to use to get settings of the system
     */
    public static boolean isPackageInstalled(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // uri is a package name; only NameNotFoundException means not installed.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns status of whether package exists to consume the intent.
     *
     * @param context The {@link Context} to use to get settings of the system
     * @param intent intent to check for availability
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list =
                    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // True when at least one activity matches under MATCH_DEFAULT_ONLY; any exception
            // gives false.
            return list != null && list.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Start dialer
     *
     * @param context The {@link Context} to use to get called
     */
    public static boolean intentToDialer(String contactNumber, Context context){
        boolean intentStatus = false;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: " + contactNumber));
        // NEW_TASK lets a non-Activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If nothing resolves, the intent targets the system phone package (telecom from API 21)
        // and is tried anyway. A failed start returns false.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? "com.android.phone" : "com.android.server.telecom");
        }
        try{
            context.startActivity(intent);
            intentStatus = true;
        }
        catch (Exception e){}
        return intentStatus;
    }

    /**
     * Hide keyboard in an activity
     *
     * @param activity The {@link Activity} running current
     */
    public static void hideKeyboard(final Activity activity)
    {
        // Runs 5 ms later on a Handler bound to the calling thread's Looper, so call this from a
        // Looper thread such as main. Focus is read when the runnable runs.
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                //Find the currently focused view, so we can grab the correct window token from it.
                View view = activity.getCurrentFocus();
                // Without a focused view there is no window token, so nothing is hidden.
                if (view != null && inputMethodManager != null)
                {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };
        //hide keyboard after 5ms
        Handler handler = new Handler();
        handler.postDelayed(runnable, 5);
    }
}
