package com.peltara.appssecurity.scan;

import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.scan.IScannableResource;

/**
 * Base class for scanner which deals with a single resource.
 * 
 */
public abstract class SingleResourceScanner extends BaseResourceScanner {

    /**
     * Assigned through setResource before scan; setResource is final, so subclasses cannot
     * intercept it.
     */
    protected IScannableResource resource;


    public SingleResourceScanner() {
        ThreatStore.getInstance();
    }

    /**
     * Sets the resource.
     * 
     * @param resource
     *            the resource to scan
     */
    public final void setResource(IScannableResource resource) {
        this.resource = resource;
    }

}
