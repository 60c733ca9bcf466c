/*
 * Exposes five byte-array fields of a payload through plain getters.
 */
package com.sylatix.upgrade.api;

public interface BytePayload {
	public byte[] getKey();
	public byte[] getIv();
	public byte[] getTag();
	public byte[] getSalt();
	public byte[] getBody();
}
