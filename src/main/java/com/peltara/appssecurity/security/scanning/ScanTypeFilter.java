package com.peltara.appssecurity.security.scanning;

import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.TypedResource;
import com.peltara.scan.traversal.DirectoryScanner;

import org.apache.tika.mime.MediaType;

/**
 * Filter resources based on type.  Gets the media type for a resource and scans the resource only if the AppSecurityScanner
 * indicates that the resource should be scanned.  The AppSecurityScanner is a singleton.
 */
public final class ScanTypeFilter extends DirectoryScanner {

    /**
     * Create a new filter.
     *
     * @param startResource The resource to start scanning from
     */
    public ScanTypeFilter(IScannableResource startResource) {
        super(startResource);
    }

    /**
     * Scans the candidate resource if the AppSecurityScanner indicates the resource should be scanned.
     *
     * @param resource A candidate scanable resource
     * @param scanContext a context for this scan
     * @throws ScanException Scan exception
     */
    @Override
    protected final void scanChild(IScannableResource resource, ScanContext scanContext) throws ScanException {
        MediaType mediaType;

        if (resource instanceof TypedResource) {
            TypedResource file = (TypedResource) resource;
            mediaType = file.getType();

            // only traverse the resources the scanner is set to scan
            if (AppSecurityScanner.getInstance().shouldScan(mediaType)) {
                super.scanChild(resource, scanContext);
            }
        } else if (resource instanceof InputStreamResource) {
            InputStreamResource stream = (InputStreamResource) resource;
            mediaType = stream.getType();

            if (AppSecurityScanner.getInstance().shouldScan(mediaType)) {
                super.scanChild(resource, scanContext);
            }
        }
    }

    /**
     * Replaces the resource held by DirectoryScanner, so this filter can be pointed at another
     * starting resource.
     */
    public final void setResource(IScannableResource resource) {
        this.resource = resource;
    }
}
