/*
 * Groups device, screen, keyboard, network and app-version lookups with small view-tint helpers.
 * The no-context methods use the SDK's application context. Both network checks read the
 * connectivity service's active network, and the version lookups share one package-info read that
 * yields null when the package is missing.
 */
package com.ralnotec.sdk.vitallibs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.vitals.MediaUtils;
import com.ralnotec.vitals.SystemUtils;
import com.ralnotec.vitals.TimeUtils;

import java.util.Date;

/**
 * The SDK's device and view helpers; the no-context ones work on the SDK's application context.
 * Where the vitals library has the helper, this hands on to it.
 */
public class AndroidUtilities {

    /**
     * Converts dp to whole pixels of the screen's density.
     */
    public static int dp(float value) {
        // Rounding up keeps small values from vanishing: at density 2.625, 10 dp is 26.25 and
        // becomes 27 px, and 0.1 dp still gives 1 px.
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }

    /**
     * The colour a theme attribute gives in the context's theme; 0 if the theme lacks it.
     */
    public static int getColor(int attr, Context context) {
        return MediaUtils.getColor(attr, context);
    }

    /**
     * The integer (an enum's index) a theme attribute gives in the context's theme; 0 if unset.
     */
    public static int getAttr(int attr, Context context) {
        // Asks the theme for a single attribute, so its value sits at index 0; the array is
        // recycled in finally even when reading fails.
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getInt(0, 0);
        } finally {
            values.recycle();
        }
    }

    public static void setCustomColorForImageView(ImageView imageView, int color, Context context) {
        if (imageView != null) imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void changeDrawableColor(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource.
        if (drawable != null) drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) SystemUtils.hideKeyboard(activity);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        // Focus comes first because the input method shows a keyboard only for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static Date convertToDate(String date, String format) {
        return TimeUtils.convertToDate(date, format);
    }

    public static boolean hasNetworkConnectivity() {
        // Same check as isNetworkConnected(), on the application context.
        return isNetworkConnected(NucleiApplication.getInstanceContext());
    }

    public static boolean isNetworkConnected() {
        return isNetworkConnected(NucleiApplication.getInstanceContext());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Connected means a link is up now; the connecting variant below also counts a link still
        // being set up.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnectedOrConnecting(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    public static String getDeviceId() {
        return SystemUtils.getDeviceId(NucleiApplication.getInstanceContext());
    }

    /**
     * Maker and model, e.g. "Google Pixel 4"; the model alone when it already names the maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The comparison ignores case: model "Samsung SM-G991" with maker "samsung" is returned
        // alone, while model "Pixel 4" with maker "Google" becomes "Google Pixel 4".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /**
     * The density bucket of the screen: ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi.
     */
    public static String getDensityName(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each bucket takes the densities up to its upper bound, so 420 dpi is above 320 and at
        // most 480, giving xxhdpi; anything above 480 is xxxhdpi.
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static int getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives null, which the callers turn into "" or 0.
            return null;
        }
    }

    /**
     * Picks a phone number from the contacts.
     */
    public static Intent getContactIntent() {
        return new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    }
}
