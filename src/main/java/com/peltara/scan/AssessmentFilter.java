package com.peltara.scan;

import app.scan.bytes.ByteKey;

/**
 * Interface class for filters applied to a scanned resource.
 *
 */
public interface AssessmentFilter {

	/**
	 * @param type a class of {@link ByteKey} to match
	 * @return <code>true</code> if this filter applies to a resource that
	 *         produces the {@link ByteKey} type object specified
	 */
	public boolean matches( Class<? extends ByteKey> type );
}
