package com.peltara.scan;

/**
 * Action performed on a resource during a scan.
 */
public interface ScanAction {
	/**
	 * Performs an action on the  <code>resource</code> notified during a
	 * scan.
	 * 
	 * @param resource the resource
	 * @param context the active scan context
	 * @throws ScanException if the caller should abort
	 */
	void perform( IScannableResource resource, ScanContext context )
			throws ScanException;
}
