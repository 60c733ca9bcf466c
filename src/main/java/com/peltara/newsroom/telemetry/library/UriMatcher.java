/*
 * Declares URI matching checks against one URI, a pair, or a list of URIs.
 */
package com.peltara.newsroom.telemetry.library;

import java.net.URI;
import java.util.List;

public interface UriMatcher {
	boolean matches(URI uri);
	boolean matchesPair(URI uri, URI other);
	boolean matchesAny(URI uri, List<URI> uriSet);
}
