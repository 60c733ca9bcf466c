/*
 * Marker filter for whitelisted resources that matches no ByteKey type at all; any two Whitelist
 * objects compare equal, and INSTANCE is a shared one.
 */
package com.peltara.scan;

import app.scan.bytes.ByteKey;

/**
 * Special assessment that represents whitelisting a resource.
 *
 */
public final class Whitelist implements AssessmentFilter {

	public static final Whitelist INSTANCE = new Whitelist();

	@Override
	public final boolean matches( Class<? extends ByteKey> cls ) {
		return false;
	}

	@Override
	public final boolean equals( Object object ) {
		return object instanceof Whitelist;
	}

	@Override
	public final String toString() {
		return "is whitelisted";
	}
}
