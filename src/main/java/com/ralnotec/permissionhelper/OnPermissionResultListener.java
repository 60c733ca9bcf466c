package com.ralnotec.permissionhelper;

import java.util.HashMap;

/**
 * Receives the outcome of a PermissionHandler request: each permission mapped to
 * PERMISSION_GRANTED (0), -1 (a rationale can be shown) or -2 (blocked).
 */
public interface OnPermissionResultListener {
    void onPermissionResult(HashMap<String, Integer> permissionsToResult);
}
