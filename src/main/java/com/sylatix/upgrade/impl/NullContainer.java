/*
 * A Container whose thirteen getters all return null, including the nested card data, tagged
 * values and key payload. A caller walking from a container into its parts gets null at the first
 * step and must check there, since no NullCardData or NullBytePayload object is handed back.
 */
package com.sylatix.upgrade.impl;

import com.sylatix.upgrade.api.BytePayload;

import java.io.Serializable;

public class NullContainer implements com.sylatix.upgrade.api.Container, Serializable {

	@Override
	public final byte[] getNonce() {
		return null;
	}

	@Override
	public final com.sylatix.upgrade.api.CardData getCard() {
		return null;
	}

	@Override
	public final byte[] getIssuer() {
		return null;
	}

	@Override
	public final byte[] getPublicKey() {
		return null;
	}

	/**
	 * Returns null, not an empty array, so looping over the tagged values without a check throws
	 * NullPointerException.
	 */
	@Override
	public final com.sylatix.upgrade.api.TaggedValue[] getTaggedValues() {
		return null;
	}

	@Override
	public final byte[] getSecret() {
		return null;
	}

	@Override
	public final byte[] getSeal() {
		return null;
	}

	@Override
	public final byte[] getEncrypted() {
		return null;
	}

	@Override
	public final byte[] getChallenge() {
		return null;
	}

	/**
	 * Gives null rather than a NullBytePayload instance.
	 */
	@Override
	public final BytePayload getKeys() {
		return null;
	}
	
	@Override
	public final byte[] getHeader() {
		return null;
	}

	@Override
	public final byte[] getTrailer() {
		return null;
	}	

	@Override
	public final byte[] getAux() {
		return null;
	}
	
}
