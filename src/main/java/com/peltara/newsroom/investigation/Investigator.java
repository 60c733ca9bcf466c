/*
 * Contract for investigations keyed by URI that report their results to a listener, and that
 * release their resources through Closeable.
 */
package com.peltara.newsroom.investigation;

import com.peltara.newsroom.ProfileListener;

import java.io.Closeable;
import java.net.URI;
import java.util.Map;

public interface Investigator<T> extends Closeable {
	void investigateWithNew(Map<URI, T> knownApks, ProfileListener<T> listener);
	
	void investigateExisting(Map<URI, T> knownApks, ProfileListener<T> listener);
}
