package com.peltara.scan;

/**
 * Receives the filters reported for scanned resources.
 */
public interface AssessmentSink {

	/**
	 * Reports the specified <code>resource</code> with the
	 * <code>filter</code> specified.
	 *
	 * @param resource the resource to filter
	 * @param filter   the filter to use
	 */
	public void report( IScannableResource resource, AssessmentFilter filter );

}
