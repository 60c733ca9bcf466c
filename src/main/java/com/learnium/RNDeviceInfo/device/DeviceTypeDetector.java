package com.learnium.RNDeviceInfo.device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.learnium.RNDeviceInfo.DeviceType;

public class DeviceTypeDetector {
    private final Context context;

    public DeviceTypeDetector(Context context) {
        this.context = context;
    }

    /**
     * Detects device type based on screen size (diagonal in inches).
     * TV is not detected here.
     */
    private DeviceType detectByScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return DeviceType.UNKNOWN;

        DisplayMetrics metrics = new DisplayMetrics();
        // From API 17 the real metrics include system decoration areas such as the navigation bar;
        // earlier levels only report the app-usable area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        // Example: 1080x2340 px at 400 dpi on both axes gives 2.7 x 5.85 in, so the diagonal is
        // about 6.44 in and the result is HANDSET.
        double widthInches = (double) metrics.widthPixels / metrics.xdpi;
        double heightInches = (double) metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        // 6.9 in belongs to HANDSET. Diagonals under 3.0 or over 18.0 give UNKNOWN.
        if (diagonalInches >= 3.0 && diagonalInches <= 6.9) {
            return DeviceType.HANDSET;
        } else if (diagonalInches > 6.9 && diagonalInches <= 18.0) {
            return DeviceType.TABLET;
        } else {
            return DeviceType.UNKNOWN;
        }
    }

    /**
     * Detects device type based on smallest screen width dp.
     * TV is not detected here.
     */
    private DeviceType detectBySmallestWidth() {
        Configuration config = context.getResources().getConfiguration();
        int smallestWidthDp = config.smallestScreenWidthDp;
        // Zero means the smallest width is undefined, which sends getDeviceType to the
        // physical-size fallback.
        if (smallestWidthDp == 0) return DeviceType.UNKNOWN;

        // Example: 411dp is HANDSET and 600dp or more is TABLET.
        if (smallestWidthDp >= 600) {
            return DeviceType.TABLET;
        } else {
            return DeviceType.HANDSET;
        }
    }

    /**
     * Detects the device type, prioritizing explicit TV identification.
     */
    public DeviceType getDeviceType() {
        // 1. Check for Fire TV via system feature, then for the television UI mode
        if (context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv")) {
            // TV checks run first, so a large TV screen is never classed as TABLET by the size
            // rules.
            return DeviceType.TV;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return DeviceType.TV;
        }

        // 2. Try smallest width first
        DeviceType deviceType = detectBySmallestWidth();
        // The screen-size fallback runs only when the smallest width is 0.
        if (deviceType != DeviceType.UNKNOWN) {
            return deviceType;
        }

        // 3. Fallback to screen size
        return detectByScreenSize();
    }

    /**
     * Helper method to check if the device is a tablet.
     *
     * @return true if tablet
     */
    public boolean isTablet() {
        return getDeviceType() == DeviceType.TABLET;
    }
}
