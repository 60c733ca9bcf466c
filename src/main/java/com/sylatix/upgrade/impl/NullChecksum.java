/*
 * A Checksum that returns null for both the CRC and the digest.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullChecksum implements com.sylatix.upgrade.api.Checksum, Serializable {

	@Override
	public final byte[] getCrc() {
		return null;
	}

	@Override
	public final byte[] getDigest() {
		return null;
	}
	
}
