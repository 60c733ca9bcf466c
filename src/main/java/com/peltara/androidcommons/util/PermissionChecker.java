package com.peltara.androidcommons.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import lib.shaded.logging.api.Logger2;
import lib.shaded.logging.api.LoggerFactory;

/**
 * Answers permission questions, substituting other checks for permissions that have no runtime
 * grant on the running release.
 */
public class PermissionChecker {

    private final Logger2 logger = LoggerFactory.getLogger(PermissionChecker.class);
    private final Context context;
    private final VersionChecks deviceInfo;
    private final StorageAccess storageChecker;

    public PermissionChecker(
            Context context,
            VersionChecks deviceInfoProvider,
            StorageAccess storageAccessIntentProvider) {
        this.context = context;
        this.deviceInfo = deviceInfoProvider;
        this.storageChecker = storageAccessIntentProvider;
    }

    private boolean hasLocationPermission() {
        return (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Before Q there is no separate background grant, so coarse or fine location stands in. On R
     * and later, all-files access is asked of StorageAccess instead of checkSelfPermission.
     */
    private boolean isPermissionGranted(String permission) {
        boolean result;

        if (deviceInfo.isPreQ() && permission.equalsIgnoreCase(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            result = hasLocationPermission();
        } else if (deviceInfo.isROrLater() && permission.equalsIgnoreCase(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            result = storageChecker.hasStorageAccess();
        } else {
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        return result;
    }

    /**
     * Checks if we have the required access to location
     */
    public boolean hasRequiredLocationAccess() {
        // Uses Build.VERSION.SDK_INT directly, so the injected VersionChecks has no effect here.
        // Below 27 (O_MR1) no permission is checked and true is returned.
        int androidPreferredVersion = Build.VERSION.SDK_INT;
        // Q and later need both background and fine location.
        if (androidPreferredVersion >= Build.VERSION_CODES.Q) {
            // Q or 29+
            return (isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) &&
                    isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        } else if ((androidPreferredVersion < Build.VERSION_CODES.Q) && (androidPreferredVersion >= Build.VERSION_CODES.O_MR1)) {
            // < 29 && >= 27
            return (isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        }

        // All other versions
        return (androidPreferredVersion < Build.VERSION_CODES.O_MR1);
    }

    public boolean isGranted(String permission) {
        // If a user is on a pre-marshmallow version then the permissions are all granted at install
        // and thus it will be 'granted' and this will return true.
        // On pre-q versions, a background location check falls back to coarse or fine location
        return (deviceInfo.isPreMarshmallow() || isPermissionGranted(permission));
    }
}
