/*
 * Handles the Ok press on the location dialog by saving the plugin and its pending arguments in
 * static state on iMobilePlugin and opening the system location settings screen for a result.
 */
package com.velviria.icici.bank.imobile;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final LocationCheckTask task;

    LocationSettingsClickListener(LocationCheckTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int paramInt) {
        // Remember the plugin and its pending request for the settings activity result
        iMobilePlugin.activeInstance = this.task.plugin;
        // The arguments are saved before the settings screen starts, so they are already set when
        // that screen's result returns.
        iMobilePlugin.activeInstance.pendingLocationRequest = this.task.locationArgs;
        // The result comes back to the Cordova activity under request code 1221, which the result
        // handler must match to resume the pending request.
        this.task.plugin.cordova.getActivity().startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1221);
    }
}
