/*
 * Supplies the scanner interface with the host app's package name, read from the Context given at
 * construction. The initialise, scan and purge calls return without doing anything.
 */
package com.peltara.sdkappsecurity.internal.providers;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.peltara.appssecurity.api.PrivacyScanner;
import com.peltara.appssecurity.scan.ScannableApplication;

public class AppSecurityProvider implements PrivacyScanner {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(AppSecurityProvider.class);

    private final Context context;

    public AppSecurityProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getAppPackageName() {
        // Uses the stored context, not a method argument, so it always names the app that built
        // this provider.
        return context.getPackageName();
    }

    @Override
    public void initializeComponents() {

    }

    @Override
    public void performPrivacyScan(Context context, PackageInfo packageInfo) {

    }

    @Override
    public void purgePrivacyPackage(String packageName) {

    }

    @Override
    public String getPrivacyCapabilityString(Context context, ScannableApplication application) {
        // Returns an empty string whatever application or context is passed.
        return "";
    }
}
