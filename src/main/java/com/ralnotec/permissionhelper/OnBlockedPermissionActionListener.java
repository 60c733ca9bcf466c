package com.ralnotec.permissionhelper;

/**
 * Told when the user dismisses the blocked-permission dialog with its cancel button.
 */
public interface OnBlockedPermissionActionListener {
    void onCancelClick();
}
