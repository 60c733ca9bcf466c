package com.peltara.scan;

/**
 * Scanners are also passed to Assessment as the heuristic that produced it.
 */
public interface ResourceScanner2 {
	/**
	 * Evaluates a particular scannable resource in the given scan context.
	 * @param resource - the resource to evaluate
	 * @param context - the scan context
	 * @throws ScanException if the caller should abort processing because of an unrecoverable error
	 */
	public void scan( IScannableResource resource, ScanContext context ) throws ScanException;
}
