package com.peltara.sdkappsecurity.internal;

import android.content.Intent;
import android.content.IntentFilter;

import com.peltara.appssecurity.security.InstallReceiver;

/**
 * The install receiver registered at run time (apps targeting O and later get no manifest
 * package broadcasts): package installs and removals go to InstallReceiverService, as the
 * manifest InstallReceiver does.
 */
public class ScanReceiver extends InstallReceiver {

    static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        return filter;
    }
}
