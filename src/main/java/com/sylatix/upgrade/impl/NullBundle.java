/*
 * A Bundle2 that returns null for its container, blob set and checksum, not the NullContainer,
 * NullBlobSet or NullChecksum objects in this package.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullBundle implements com.sylatix.upgrade.api.Bundle2, Serializable {

	@Override
	public final com.sylatix.upgrade.api.Container getContainer() {
		return null;
	}

	@Override
	public final com.sylatix.upgrade.api.BlobSet getBlobs() {
		return null;
	}

	@Override
	public final com.sylatix.upgrade.api.Checksum getChecksum() {
		return null;
	}
	
}
