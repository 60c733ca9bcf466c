/*
 * A Record2 whose reference getters return null and whose two int getters return 0; the flag
 * getters give null, not an EmptyFlags or NoFlags object.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullRecord implements com.sylatix.upgrade.api.Record2, Serializable {

	@Override
	public final String[] getTags() {
		return null;
	}

	@Override
	public final com.sylatix.upgrade.api.Flags getFlags() {
		return null;
	}

	@Override
	public final com.sylatix.upgrade.api.Flags getExtraFlags() {
		return null;
	}

	@Override
	public final byte[] getPayload() {
		return null;
	}

	/**
	 * Count and length are primitives, so 0 is their empty value and cannot be told apart from a
	 * real record with zero entries.
	 */
	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final int getLength() {
		return 0;
	}

	@Override
	public final byte[] getHash() {
		return null;
	}

	@Override
	public final byte[] getSignature() {
		return null;
	}
	
}
