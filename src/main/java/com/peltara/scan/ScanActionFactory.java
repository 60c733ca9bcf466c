package com.peltara.scan;

/**
 * Factory delegate for getting an instance of {@link ScanAction} for the
 * specified resource.
 */
public interface ScanActionFactory {
	/**
	 * Value factory for a {@link ScanAction}.
	 * 
	 * @param resource the resource to classify
	 * @return return an action for the scan
	 */
	ScanAction createAction( IScannableResource resource );
}
