/*
 * A BlobSet whose eight getters all return null rather than an empty array, so a caller must check
 * each blob for null before reading its length or contents.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullBlobSet implements com.sylatix.upgrade.api.BlobSet, Serializable {

	/**
	 * Final on every getter means a subclass cannot supply real blobs.
	 */
	@Override
	public final byte[] getHeader() {
		return null;
	}

	@Override
	public final byte[] getFooter() {
		return null;
	}

	@Override
	public final byte[] getPadding() {
		return null;
	}

	@Override
	public final byte[] getKeyBlob() {
		return null;
	}

	@Override
	public final byte[] getIvBlob() {
		return null;
	}

	@Override
	public final byte[] getCipherBlob() {
		return null;
	}

	@Override
	public final byte[] getMacBlob() {
		return null;
	}

	@Override
	public final byte[] getMetaBlob() {
		return null;
	}
	
}
