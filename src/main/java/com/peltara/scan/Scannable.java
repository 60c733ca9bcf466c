package com.peltara.scan;

/**
 * Interface class that delegates scanning via a {@link ScanContext}.
 * 
 */
public interface Scannable {
	/**
	 * Performs the scan in the given context.
	 */
	void scan( ScanContext context ) throws ScanException;
}
