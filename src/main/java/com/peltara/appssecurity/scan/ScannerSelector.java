/*
 * Maps each resource to a Scannable by type, caching one scanner per kind and pointing it at each
 * new resource. Apps, file hashes and resource bytes share one ScanDispatcher, container files get
 * a ManifestContainerFilter, and other file resources get a ScanTypeFilter. Because cached
 * scanners are reused, a returned scanner must finish with one resource before the next
 * createScannable call points it at another.
 */
package com.peltara.appssecurity.scan;

import signature.ResourceBytes;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.security.scanning.ScanTypeFilter;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.Scannable;
import com.peltara.scan.ScannableFactory;
import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.file.FileResource;

/**
 * Decide which Scannable to use for the resource.
 */
public final class ScannerSelector implements ScannableFactory
{
    private ManifestContainerFilter containerScanner;
    private ScanTypeFilter fileScanner;
    private SingleResourceScanner resourceScanner;

    @Override
    public final Scannable createScannable(IScannableResource resource)
    {
        Scannable scanner = null;
        // The branch order sets priority: these three types are tested before ContainerFile, and
        // ContainerFile before FileResource, so a resource matching several branches takes the
        // earliest.
        if (resource instanceof ScannableApplication || resource instanceof FileHashResource
                || resource instanceof ResourceBytes)
        {
            if (resourceScanner == null)
            {
                resourceScanner = new ScanDispatcher();
            }
            resourceScanner.setResource(resource);
            scanner = resourceScanner;
        }
        else if (resource instanceof ContainerFile)
        {
            if (containerScanner == null)
            {
                containerScanner = new ManifestContainerFilter((ContainerFile)resource);
            }
            else
            {
                containerScanner.setContainerFile((ContainerFile)resource);
            }
            scanner = containerScanner;
        }
        else if (resource instanceof FileResource)
        {
            if (fileScanner == null)
            {
                fileScanner = new ScanTypeFilter(resource);
            }
            else
            {
                fileScanner.setResource(resource);
            }
            scanner = fileScanner;
        }
        // Any other resource type gets null.
        return scanner;
    }

}
