package com.peltara.scan;

import java.util.HashMap;

/**
 * Map subclass whose get() creates and stores a state for a resource when none
 * exists.
 * 
 */
public class ResultMap extends HashMap {

	private static final p.d.b LOG = p.d.c.f( ResultMap.class );

	/**
	 * Getter that creates describing state on-the-fly. Not thread-safe.
	 */
	public final ResourceState getOrCreate( Object o ) {
		final IScannableResource resource = (IScannableResource) o;
		// Every key is cast, so a key that is not an IScannableResource throws ClassCastException.
		ResourceState state = (ResourceState) super.get( resource );
		if( state == null ) {
			state = new ResourceState();
			super.put( resource, state );
		}
		return state;
	}

	/**
	 * Same as <code>getOrCreate()</code>.
	 */
	@Override
	public Object get( Object resource ) {
		// Never returns null. A lookup of an unknown key inserts an empty state and grows the map.
		return getOrCreate( resource );
	}
}
