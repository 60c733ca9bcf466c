/*
 * One tagged entry made of a one-byte id, a one-byte type and a byte-array value.
 */
package com.sylatix.upgrade.api;

public interface TaggedValue {
	public byte getTagId();
	public byte getTagType();
	public byte[] getValue();
}
