/*
 * Scanner registered on the composite scanner that ScannerRegistry uses for AppManifest resources.
 * For each manifest it stores it on the AppIntelClient and calls sendManifest within the scan
 * call, ignoring other resource types.
 */
package com.peltara.appssecurity.security.appintel;

import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;

public final class AppIntelListener extends AbstractPrioritized implements
        ResourceScanner2 {

    private AppIntelClient appIntel;

    public AppIntelListener(AppIntelClient service) {
        appIntel = service;
    }

    @Override
    public final void scan(IScannableResource res, ScanContext ctx) {
        if (res instanceof AppManifest) {
            // Must be set before sendManifest, which reads the manifest from this field.
            appIntel.manifest = (AppManifest) res;
            appIntel.sendManifest();
        }
    }
}
