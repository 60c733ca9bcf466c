/*
 * Base for package scanners that keeps the context's PackageManager in mPm for subclasses;
 * BaseScanner.getFullScanner returns this type.
 */
package com.peltara.appssecurity.scan;

import android.content.Context;
import android.content.pm.PackageManager;

import sdk.core.logging.api.Logger;
import sdk.core.logging.api.LoggerFactory;

public abstract class PackageScanner extends BaseResourceScanner {

    private static final Logger LOG = LoggerFactory.getLogger(PackageScanner.class);
    protected final PackageManager mPm;

    public PackageScanner(Context context) {
        mPm = context.getPackageManager();
    }
}
