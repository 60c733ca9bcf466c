package com.peltara.scan;

/**
 * The return value tells whether the name was seen before this call.
 */
public interface DuplicateCheck {
	/**
	 * Records resource's URI in memory
	 * @param metadata the metadata of the resource
	 * @return <code>true</code> if has been already recorded
	 */
	public boolean recordIfDuplicate( String resourceName, ResourceMetadata metadata );
}
