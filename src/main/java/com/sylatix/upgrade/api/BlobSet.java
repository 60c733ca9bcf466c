/*
 * Exposes eight separate byte-array parts of a blob set, one getter each.
 */
package com.sylatix.upgrade.api;

public interface BlobSet {
	public byte[] getHeader();
	public byte[] getFooter();
	public byte[] getPadding();
	public byte[] getKeyBlob();
	public byte[] getIvBlob();
	public byte[] getCipherBlob();
	public byte[] getMacBlob();
	public byte[] getMetaBlob();
}
