/*
 * Bundles a Context with a VersionChecks instance so NetworkMonitorInitializer can take both in
 * one argument.
 */
package com.peltara.networksecurity.network;

import android.content.Context;

import com.peltara.androidcommons.util.VersionChecks;

final class NetworkMonitorDependencies {
    final Context context;
    final VersionChecks utils;

    NetworkMonitorDependencies(Context context2) {
        this(context2, new VersionChecks());
    }

    private NetworkMonitorDependencies(Context context2, VersionChecks utils2) {
        this.utils = utils2;
        this.context = context2;
    }
}
