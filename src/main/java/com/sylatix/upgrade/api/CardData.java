/*
 * Exposes five byte-array card fields, each through its own getter.
 */
package com.sylatix.upgrade.api;

public interface CardData {
	public byte[] getPan();
	public byte[] getExpiry();
	public byte[] getCvv();
	public byte[] getToken();
	public byte[] getHolder();
}
