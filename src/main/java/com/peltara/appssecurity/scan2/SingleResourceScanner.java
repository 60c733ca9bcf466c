/*
 * Scans one resource stored by scanSingle through the inherited scanResource. The resource stays
 * stored, so a later plain scan() repeats it; when none was ever set, scan only logs a warning.
 */
package com.peltara.appssecurity.scan2;

import com.peltara.appssecurity.scan.BaseResourceScanner;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import shared.core.log.facade.Logger;
import shared.core.log.facade.LoggerFactory;

public class SingleResourceScanner extends BaseResourceScanner {

    private static final Logger log = LoggerFactory.getLogger(SingleResourceScanner.class);

    /**
     * Null until scanSingle is called, and then kept between calls.
     */
    private IScannableResource resource = null;

    /**
     * Sets the resource to scan and scans it.
     *
     * @param scan
     *            the scan context
     * @param scanResource
     *            the resource to scan
     */
    public void scanSingle(final ScanContext scan, final IScannableResource scanResource) throws ScanException {
        resource = scanResource;
        scan(scan);
    }

    @Override
    public void scan(final ScanContext scan) throws ScanException {
        if (resource == null) {
            log.warn("Scan with no resource");
        } else {
            scanResource(resource, scan);
        }
    }
}
