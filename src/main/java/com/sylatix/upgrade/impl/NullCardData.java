/*
 * A CardData whose five getters return null, so a caller reading any card field gets no array and
 * must check for null first.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullCardData implements com.sylatix.upgrade.api.CardData, Serializable {

	@Override
	public final byte[] getPan() {
		return null;
	}

	@Override
	public final byte[] getExpiry() {
		return null;
	}

	@Override
	public final byte[] getCvv() {
		return null;
	}

	@Override
	public final byte[] getToken() {
		return null;
	}

	@Override
	public final byte[] getHolder() {
		return null;
	}
	
}
