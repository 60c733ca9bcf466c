/*
 * Builds the analytics event payload as one static model and keeps that model as JSON in private
 * shared preferences. On first use getEventsModel loads the saved model. When the model has no
 * context, device, app, OS and screen details are filled in once and saved. Every call then
 * refreshes the partner key, fixed ids, app version, network state, stored traits, extra traits,
 * OS version and a GMT send time, and attaches the given event list. The returned object is the
 * shared static instance, so every caller sees and changes the same model.
 */
package com.ralnotec.analytics.common;

import com.ralnotec.sdk.utilities.GsonUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.ralnotec.analytics.NucleiAnalytics;
import com.ralnotec.analytics.model.AnalyticsEventsModel;
import com.ralnotec.analytics.util.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class NukeAnalyticsUtils {
    /**
     * The file is read under three keys: model JSON, traits JSON and extra traits JSON. This class
     * writes only the model key.
     */
    public static final String PREF_FILE_NAME = "nu_user_static_analytics_data";
    /**
     * The quoted m is printed literally after the seconds, followed by the numeric offset and the
     * short zone name. With the GMT zone set in refetchVariables, those come out as +0000 and GMT.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss'm'Z zzz";
    private static final String SOURCE_CLIENT = "client";
    //Logger Tag
    public static final String TAG =
            NukeAnalyticsUtils.class.getSimpleName();
    /**
     * Null until the first getEventsModel call, then reused for every later call in the process.
     */
    private static AnalyticsEventsModel savedAnalyticsEventsModel = null;


    /**
     * Falls back to {} when nothing is saved. Gson then gives a model with null fields, and the
     * null context makes refetchVariables populate it.
     */
    private static void fetchSavedAnalyticsValue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        String savedConfig = sharedPreferences.getString("nu_user_analytics_data_key", "{}");
        savedAnalyticsEventsModel = GsonUtil.getInstance().getGson().fromJson(savedConfig, AnalyticsEventsModel.class);
    }

    /**
     * A labelRes of 0 means the label is a literal string, so nonLocalizedLabel is used. Otherwise
     * the string resource is resolved.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * Loading must come before refetchVariables, which dereferences the model. The events list
     * replaces any earlier one, and the same object is returned each time, so a later call also
     * changes what an earlier caller holds.
     */
    public static AnalyticsEventsModel getEventsModel(NucleiAnalytics.Builder builder, List<AnalyticsEventsModel.Events> events) {
        if (savedAnalyticsEventsModel == null) {
            fetchSavedAnalyticsValue(builder.getApplicationContext());
        }
        refetchVariables(builder);
        savedAnalyticsEventsModel.events = events;
        return savedAnalyticsEventsModel;
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is treated as impossible and turned into an AssertionError
            // instead of a checked exception.
            throw new AssertionError("Package not found: " + context.getPackageName());
        }
    }

    private static void populateSavedAnalyticsEventsModel(Context context) {
        // anonymousId and device.id both receive the same ANDROID_ID value.
        savedAnalyticsEventsModel.anonymousId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        AnalyticsEventsModel.Context analyticsContext = new AnalyticsEventsModel.Context();

        AnalyticsEventsModel.Context.App app = new AnalyticsEventsModel.Context.App();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app.version = packageInfo.versionName;
            app.build = String.valueOf(packageInfo.versionCode);
            app.namespace = packageInfo.packageName;
            app.name = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        } catch (Exception e) {
            Logger.log(TAG, "populateSavedAnalyticsEventsModel catch block " + e);
        }
        analyticsContext.app = app;

        AnalyticsEventsModel.Context.Device device = new AnalyticsEventsModel.Context.Device();
        // Set to true without reading adInfo. advertisingId stays null if the lookup throws one of
        // the three caught exceptions.
        device.adTrackingEnabled = true;
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            device.advertisingId = adInfo.getId();
        } catch (IOException e) {
            Logger.log(TAG, e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Logger.log(TAG, e);
        } catch (GooglePlayServicesRepairableException e) {
            Logger.log(TAG, e);
        }
        device.id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        device.manufacturer = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.name = Build.PRODUCT;
        device.type = "Android";
        analyticsContext.device = device;
        AnalyticsEventsModel.Context.Os os = new AnalyticsEventsModel.Context.Os();
        os.name = "Android";
        os.version = Build.VERSION.RELEASE;
        analyticsContext.os = os;
        AnalyticsEventsModel.Context.Screen screen = new AnalyticsEventsModel.Context.Screen();
        // Density comes from the app context's resources, while height and width come from the
        // system resources' display metrics.
        screen.density = context.getResources().getDisplayMetrics().density;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        screen.height = displayMetrics.heightPixels;
        screen.width = displayMetrics.widthPixels;
        analyticsContext.screen = screen;
        savedAnalyticsEventsModel.context = analyticsContext;
        // The model is saved only here, before refetchVariables applies its per-call values. The
        // stored JSON therefore holds the new static context plus whatever else the model held at
        // that moment.
        saveAnalyticsConfigModel(context);
    }

    private static void refetchVariables(NucleiAnalytics.Builder builder) {
        // A null context means first use or a saved model without one. Once population has been
        // saved, later loads carry a context and this step is skipped.
        if (savedAnalyticsEventsModel.context == null) {
            populateSavedAnalyticsEventsModel(builder.getApplicationContext());
        }
        savedAnalyticsEventsModel.partnerToken = builder.getPartnerKey();
        savedAnalyticsEventsModel.source = SOURCE_CLIENT;
        // These fixed identifiers and the partner key overwrite the saved values on every call.
        savedAnalyticsEventsModel.app_id = "3";
        savedAnalyticsEventsModel.partnerId = "1";
        // Guards against a saved context whose app is null, since the version refresh below writes
        // into it.
        if (savedAnalyticsEventsModel.context.app == null) {
            savedAnalyticsEventsModel.context.app = new AnalyticsEventsModel.Context.App();
        }
        Context context = builder.getApplicationContext();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            savedAnalyticsEventsModel.context.app.version = packageInfo.versionName;
            savedAnalyticsEventsModel.context.app.build = String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
            Logger.log(TAG, "refetchVariables catch block " + e);
        }

        // A fresh Network object on each call. wifi and cellular keep the object's defaults when
        // there is no active network, and bluetooth is always false.
        AnalyticsEventsModel.Context.Network network = new AnalyticsEventsModel.Context.Network();
        network.bluetooth = false;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            network.carrier = telephonyManager.getSimOperatorName();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                network.cellular = activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
                network.wifi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            }
        }

        savedAnalyticsEventsModel.context.network = network;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        String savedTraitsJon = sharedPreferences.getString("nu_user_traits_data_key", null);
        Logger.log(TAG, "savedTraitsJon: " + savedTraitsJon);
        AnalyticsEventsModel.Traits traits;
        // Traits are replaced only when the saved JSON is non-empty. Otherwise the traits and
        // userId from the loaded model remain. A null userId becomes "" rather than null.
        if (!TextUtils.isEmpty(savedTraitsJon)) {
            traits = GsonUtil.getInstance().getGson().fromJson(savedTraitsJon, AnalyticsEventsModel.Traits.class);
            savedAnalyticsEventsModel.context.traits = traits;
            savedAnalyticsEventsModel.userId = traits.userId == null ? "" : traits.userId.toString();
        }

        String savedExtraTraitsJon = sharedPreferences.getString("nu_user_extra_traits_data_key", "{}");
        // Parsed as a raw Map, so Gson picks its default value types, with numbers coming back as
        // Double. A missing key parses the {} default into an empty map.
        Map extraTraits = GsonUtil.getInstance().getGson().fromJson(savedExtraTraitsJon, Map.class);
        Logger.log(TAG, "savedExtraTraits: " + extraTraits);

        savedAnalyticsEventsModel.context.extraTraits = extraTraits;
        // Guards against a saved context without an OS object before the version is written.
        if (savedAnalyticsEventsModel.context.os == null)
            savedAnalyticsEventsModel.context.os = new AnalyticsEventsModel.Context.Os();
        savedAnalyticsEventsModel.context.os.version = Build.VERSION.RELEASE;
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
        // sentAt records when this payload was assembled, not when the events happened.
        SimpleDateFormat sdf = new SimpleDateFormat(NukeAnalyticsUtils.DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        savedAnalyticsEventsModel.sentAt = sdf.format(Calendar.getInstance().getTimeInMillis());
    }

    private static void saveAnalyticsConfigModel(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
        // apply writes in the background. The whole model is serialised, including the events
        // field as it stands at that moment.
        sharedPreferences.edit().putString("nu_user_analytics_data_key",
                GsonUtil.getInstance().getGson().toJson(savedAnalyticsEventsModel)).apply();
    }
}
