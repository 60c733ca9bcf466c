/*
 * Runs runtime permission requests from an invisible DialogFragment that request adds to the
 * activity under a fixed tag, and reports each permission's state to an OnPermissionResultListener
 * as a map. onCreate reads the permission names from the fragment arguments and calls ask, which
 * splits them into already granted and still needed. Needed ones go to the system dialog and come
 * back through onRequestPermissionsResult. Every path ends in onPermissionResult, which builds the
 * map with 0 for granted, -1 when the system says a rationale should be shown and -2 otherwise,
 * calls the listener and dismisses the fragment.
 */
package com.ralnotec.permissionhelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHandler extends DialogFragment {
    private static final String PERMISSIONS = "permissions";
    private static final String PERMISSION_TAG = "permission_activity";
    /**
     * Set from the app's target SDK on each request call and shared by all instances;
     * onPermissionResult reads it to decide whether to report blockedPermissions.
     */
    private static int targetSdkVersion;
    private String[] permissionsToCheck;
    private OnPermissionResultListener resultCallback;
    private List<String> blockedPermissions;
    /**
     * Nothing clears this list, so names added by an earlier ask on the same fragment are reported
     * again on later results.
     */
    private List<String> permissionGrantedAlready = new ArrayList<>();

    /**
     * Chooses the path by the app's target SDK, not the device's: targets of 23 and up use the
     * runtime request, while older targets only check the current state.
     */
    private void ask(Context context) {
        if (context.getApplicationInfo().targetSdkVersion >= 23) {
            askForPermission(permissionsToCheck);
        } else {
            handlePermissionBelowTarget23(permissionsToCheck);
        }
    }

    private void askForPermission(String[] permissions) {
        ArrayList<String> permissionToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.hasPermission(getActivity(), permission)) {
                permissionGrantedAlready.add(permission);
            } else {
                permissionToRequest.add(permission);
            }
        }
        // The system dialog is shown only when something is missing, with request code 100; its
        // answer arrives in onRequestPermissionsResult.
        if (permissionToRequest.size() > 0) {
            requestPermissions(permissionToRequest.toArray(new String[permissionToRequest.size()]), 100);
        } else {
            // With nothing to request, the empty result array makes onPermissionResult report just
            // the already-granted names.
            onPermissionResult(permissions, new int[]{});
        }
    }

    private void handlePermissionBelowTarget23(String[] permissions) {
        //Getting denied permission - all but not granted. For API under Marshmallow
        blockedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.hasPermission(getActivity(), permission)) {
                permissionGrantedAlready.add(permission);
            } else {
                blockedPermissions.add(permission);
            }
        }
        // Empty results again, so the map comes from blockedPermissions (-2) and
        // permissionGrantedAlready (0) alone.
        onPermissionResult(permissions, new int[]{});
    }

    /**
     * Stores the names in the arguments Bundle so onCreate can read them back, including after the
     * fragment is recreated.
     */
    private static PermissionHandler newInstance(String[] permissions) {
        PermissionHandler fragment = new PermissionHandler();
        Bundle args = new Bundle();
        args.putStringArray(PERMISSIONS, permissions);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects permissions and grantResults to line up index by index, and overwrites grantResults
     * in place. Example: CAMERA already granted and LOCATION denied with no rationale due gives
     * grantResults {-1}, rewritten to -2, and the map {LOCATION=-2, CAMERA=0}.
     */
    private void onPermissionResult(String[] permissions, int[] grantResults) {
        HashMap permissionsToResult = new HashMap<>();
        for (int i = 0; i < grantResults.length; i++) {
            // The rationale check comes first, so a permission the system would explain is
            // reported as -1 whatever its grant result.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                grantResults[i] = -1;
            } else {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantResults[i] = PackageManager.PERMISSION_GRANTED;
                } else {
                    grantResults[i] = -2;
                }
            }
            permissionsToResult.put(permissions[i], grantResults[i]);
        }

        if (targetSdkVersion < 23) {
            for (int i = 0; i < blockedPermissions.size(); i++) {
                permissionsToResult.put(blockedPermissions.get(i), -2);
            }
        }

        // Already-granted names are written last, so they override any earlier entry for the same
        // name.
        for (int i = 0; i < permissionGrantedAlready.size(); i++) {
            permissionsToResult.put(permissionGrantedAlready.get(i), PackageManager.PERMISSION_GRANTED);
        }
        if (resultCallback != null) {
            resultCallback.onPermissionResult(permissionsToResult);
        }
        // Removing the fragment means the next request finds no tagged fragment and adds a new one
        // with fresh arguments.
        dismissAllowingStateLoss();
    }

    public static PermissionHandler request(Context context, String permission) {
        return request(context, new String[]{permission});
    }


    /**
     * ask runs here, and the add transaction commits after request returns, so a listener set
     * right after request is in place for a new fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionsToCheck = getArguments().getStringArray(PERMISSIONS);
        ask(getContext());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked; any result delivered to this fragment is treated as the
        // answer.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(permissions, grantResults);
    }

    public void setListener(OnPermissionResultListener callback) {
        resultCallback = callback;
    }

    public static PermissionHandler request(Context context, String[] permissions) {
        boolean addFragment = false;
        targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        //Check for existing fragment
        FragmentActivity activity = (FragmentActivity) context;
        PermissionHandler fragment = (PermissionHandler) activity.getSupportFragmentManager()
                .findFragmentByTag(PERMISSION_TAG);
        //if not, create a new one or ask if already exists
        if (fragment == null) {
            addFragment = true;
            fragment = PermissionHandler.newInstance(permissions);
        } else {
            // An existing fragment asks again with the names from its own arguments, so the
            // permissions passed here are not used on this path; an immediate result goes to that
            // fragment's current listener.
            fragment.ask(context);
        }
        if (addFragment) {
            FragmentTransaction transaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(fragment, PERMISSION_TAG);
            transaction.commitAllowingStateLoss();
        }
        // Returned so the caller can attach a listener with setListener.
        return fragment;
    }
}
