/*
 * Maps resource classes to ScanAction instances and returns the action registered for a resource's
 * class.
 */
package com.peltara.scan;

import java.util.HashMap;

public class ScannerRegistry implements ScanActionFactory {
    private HashMap<Class<?>, ScanAction> scannersByClass = new HashMap<Class<?>, ScanAction>();    


	@Override
	public ScanAction createAction(final IScannableResource r) {
		// Looks up by the exact runtime class. A subclass of a registered class gets null.
		if (scannersByClass.containsKey(r.getClass())) return scannersByClass.get(r.getClass());
		
		return null;
	}
	

	public ScannerRegistry register(final Class<?> x, final ScanAction r) {
		// A second registration for the same class replaces the first. The method returns this for
		// chaining.
		scannersByClass.put(x, r);
		
		return this;
	}
}
