/*
 * Exposes two byte arrays, a CRC value and a digest.
 */
package com.sylatix.upgrade.api;

public interface Checksum {
	public byte[] getCrc();
	public byte[] getDigest();
}
