/*
 * Runs a location check for the plugin: if location services are on, it forwards the stored
 * arguments to the plugin's requestLocation(); otherwise it shows a dialog that cannot be
 * dismissed without pressing its button, and that button hands the request to
 * LocationSettingsClickListener.
 */
package com.velviria.icici.bank.imobile;

import android.app.AlertDialog;

import com.velviria.icici.bank.imobile.utils.LocationUtils;

class LocationCheckTask implements Runnable {
    final iMobilePlugin plugin;
    final String locationArgs;

    LocationCheckTask(iMobilePlugin plugin, String str) {
        this.plugin = plugin;
        this.locationArgs = str;
    }

    @Override
    public void run() {
        // Returning here keeps the dialog from being shown when location is already enabled.
        if (new LocationUtils().isLocationEnabled(this.plugin.cordova.getActivity())) {
            this.plugin.requestLocation(this.locationArgs);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.plugin.cordova.getActivity());
        builder.setMessage("Please turn on Location Services").setPositiveButton("Ok", new LocationSettingsClickListener(this));
        // With cancel turned off, back or an outside touch cannot close the dialog, so the only
        // exit is the Ok button and its listener.
        builder.setCancelable(false);
        builder.create().show();
    }
}
