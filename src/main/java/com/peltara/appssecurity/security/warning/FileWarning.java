/*
 * Builds a Warning keyed by a typed resource's URI, passing that URI in both constructor slots,
 * then asks the shared PackageInspector to read the resource's manifest.
 */
package com.peltara.appssecurity.security.warning;

import com.peltara.appssecurity.support.PackageInspector;
import com.peltara.scan.file.TypedResource;

/**
 * Warning about a file.
 */
public final class FileWarning extends Warning {

    public FileWarning(TypedResource resource) {
        super(resource.getUri(), resource.getUri());

        PackageInspector inspector = PackageInspector.getInstance();
        inspector.readManifest(resource);
    }
}
