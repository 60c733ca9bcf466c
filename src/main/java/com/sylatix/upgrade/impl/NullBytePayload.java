/*
 * A BytePayload whose five getters return null, so a caller reading the key, iv, tag, salt or body
 * gets no array and must check for null.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullBytePayload implements com.sylatix.upgrade.api.BytePayload, Serializable {

	@Override
	public final byte[] getKey() {
		return null;
	}

	@Override
	public final byte[] getIv() {
		return null;
	}

	@Override
	public final byte[] getTag() {
		return null;
	}

	@Override
	public final byte[] getSalt() {
		return null;
	}

	@Override
	public final byte[] getBody() {
		return null;
	}

}
