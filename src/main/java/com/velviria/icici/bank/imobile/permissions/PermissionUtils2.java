/*
 * Groups Android permissions into named arrays and offers checks and requests against either a
 * given Activity or IMOBILE's current activity. The arrays are public, static and reassignable. On
 * API 30 and later, removeStoragePermissionsForQ replaces them with copies lacking the external
 * storage permissions, so it must run before callers read them, and references taken earlier keep
 * the old contents. allGranted interprets the result array from a request.
 */
package com.velviria.icici.bank.imobile.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.velviria.icici.bank.imobile.IMOBILE;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Abstract and holding only static members, so it works as a holder and is never instantiated.
 */
public abstract class PermissionUtils2 {

    public static String[] CAMERA = { Manifest.permission.CAMERA };

    public static String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static String[] CAMERA_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static String[] CONTACTS = { Manifest.permission.READ_CONTACTS };

    public static String[] PHONE_SMS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
    };

    public static String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static String[] CALENDAR = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    public static String[] AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };
    
    public static String[] CAMERA_STORAGE_LOCATION = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    
    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public static boolean hasPermissions(Activity activity, String[] permissions2) {
        boolean retval = true;
        for(String permission : permissions2) {
            int status = activity.checkCallingOrSelfPermission(permission);
            if (status != PackageManager.PERMISSION_GRANTED) {
                retval = false;
                break;
            }
        }
        return retval;
    }

    public static boolean hasAppPermissions(String[] permissions) {
        // With no current activity the answer is false even for an empty array, which would
        // otherwise return true.
        if (IMOBILE.getCurrentActivity() != null) {
            boolean retval = true;
            for(String permission : permissions) {
                int status = IMOBILE.getCurrentActivity().checkCallingOrSelfPermission(permission);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    retval = false;
                    break;
                }
            }
            return retval;
        }
        return false;
    }

    public static void removeStoragePermissionsForQ() {
        // Runs only above API 29, so on Android 10 itself the arrays stay unchanged. Example:
        // CAMERA_STORAGE_LOCATION drops from five entries to camera plus the two location
        // permissions, and STORAGE becomes empty.
        if (Build.VERSION.SDK_INT > 29 ) {
            // ArrayUtils.removeElement returns a new array without the first match, or a copy when
            // there is no match, so a second call changes nothing further.
            STORAGE = ArrayUtils.removeElement( STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            CAMERA_STORAGE = ArrayUtils.removeElement( CAMERA_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PHONE_SMS = ArrayUtils.removeElement( PHONE_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            CAMERA_STORAGE_LOCATION = ArrayUtils.removeElement( CAMERA_STORAGE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            STORAGE = ArrayUtils.removeElement( STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            CAMERA_STORAGE = ArrayUtils.removeElement( CAMERA_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            PHONE_SMS = ArrayUtils.removeElement( PHONE_SMS, Manifest.permission.READ_EXTERNAL_STORAGE);
            CAMERA_STORAGE_LOCATION = ArrayUtils.removeElement( CAMERA_STORAGE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public static void requestPermissions2(Activity activity, String[] permissions, int requestCode) {
        // Runtime permission requests exist from API 23; below that the call does nothing and no
        // result callback follows.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions( permissions, requestCode);
        }
    }

    public static void requestAppPermissions(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Without a current activity the request is dropped silently. Otherwise the results
            // come back to that activity's onRequestPermissionsResult with this requestCode.
            if( IMOBILE.getCurrentActivity() != null )
              IMOBILE.getCurrentActivity().requestPermissions( permissions, requestCode);
        }
    }

    public static boolean allGranted(int[] grantResults) {
        // An empty result, which Android delivers when the request is interrupted, counts as not
        // granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
