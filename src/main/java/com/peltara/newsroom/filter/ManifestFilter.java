package com.peltara.newsroom.filter;

import com.peltara.bluffdale.messages.types.BinaryManifest;

/**
 * Decides which binary manifests match a filter.
 */
public interface ManifestFilter {
	/**
	 * Takes and returns nothing, so any setup is kept in the filter itself.
	 */
	void prepare();
	
	/**
	 * Checks whether the given manifest matches this filter.
	 * 
	 * @param apk manifest to filter
	 * @return true if this manifest matches
	 */
	boolean accepts(BinaryManifest apk);
}
