/*
 * Declares a privacy scanner that sets up its components, scans one installed package, describes
 * an app's privacy capabilities as text, and purges data kept for a package.
 */
package com.peltara.appssecurity.api;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.peltara.appssecurity.scan.ScannableApplication;

public interface PrivacyScanner
{
    public abstract void initializeComponents();

    public abstract void performPrivacyScan(Context context, PackageInfo packageInfo) throws com.peltara.scan.ScanException;

    public abstract String getPrivacyCapabilityString(Context context, ScannableApplication scannableapplication);

    public abstract void purgePrivacyPackage(String s);

    public abstract String getAppPackageName();
}
