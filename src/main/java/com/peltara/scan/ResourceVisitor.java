package com.peltara.scan;

/**
 * Visits an object in the tree
 */
public interface ResourceVisitor {
	/**
	 * Offer this visitor a new resource to process.
	 * @param visitRsc - the resource to visit
	 * @param context - the scan context
	 */
	public void visit( IScannableResource visitRsc, ScanContext context );	
}
