/*
 * Builds AppManifest instances from a single scan resource, an explicit package list or every
 * installed package, passing construction failures on as ScanException.
 */
package com.peltara.appssecurity.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;

import java.util.List;

public class ManifestFactory {
	public AppManifest createForResource(IScannableResource resource) throws ScanException {
    	// FileResource is tested first, so a resource of both kinds is built from its file bytes;
    	// any other resource type yields null.
    	if (resource instanceof FileResource) {
    		return new AppManifest((FileResource)resource);
    	} else if (resource instanceof ScannableApplication) {
            return new AppManifest((ScannableApplication) resource);
		}  else {
			return null;
		}
	}
	
	public AppManifest createFromPackages(List<PackageInfo> packages) throws ScanException {
		return new AppManifest(packages);
	}

	public AppManifest createFromInstalledPackages(PackageManager pm) throws ScanException {
		// GET_PERMISSIONS makes each PackageInfo carry its requested permissions; the whole list
		// is converted in one pass that checks for interruption before each package.
		return createFromPackages(pm.getInstalledPackages(PackageManager.GET_PERMISSIONS));
	}
}
