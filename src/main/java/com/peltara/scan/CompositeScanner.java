/*
 * Scan action that runs each added ResourceScanner2 against a resource, in the order they were
 * added.
 */
package com.peltara.scan;

import java.util.LinkedList;
import java.util.List;

public class CompositeScanner implements ScanAction {
    /**
     * Raw list. Only addListener fills it, which is what keeps the cast in perform valid.
     */
    private List listeners = new LinkedList();


    public CompositeScanner() {
        // no op
    }


    @Override
    public void perform(final IScannableResource r, final ScanContext ctx) throws ScanException {
        for (final Object o : listeners) {
            ResourceScanner2 h = (ResourceScanner2) o;
            
            // If a scanner throws, the remaining scanners are skipped for this resource.
            h.scan(r, ctx);
        }
    }
    
    
    public CompositeScanner addListener(ResourceScanner2 r) {
    	listeners.add(r);
    	
    	// Returns this so that calls can be chained.
    	return this;
    }
    

    public int size() {
        return listeners.size();
    }
}
