/*
 * Describes a record by tags, two flag sets, payload bytes, count, length, hash and signature.
 */
package com.sylatix.upgrade.api;

public interface Record2 {

	public String[] getTags();

	public Flags getFlags();

	public Flags getExtraFlags();

	public byte[] getPayload();

	public int getCount();

	public int getLength();

	public byte[] getHash();

	public byte[] getSignature();

}
