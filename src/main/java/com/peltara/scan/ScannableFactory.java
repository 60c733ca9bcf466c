package com.peltara.scan;

/**
 * Factory for creation of scannables in the context.
 * 
 */
public interface ScannableFactory {
	
	/**
	 * @param resource the resource to create a scannable for
	 */
	Scannable createScannable( IScannableResource resource );
}
