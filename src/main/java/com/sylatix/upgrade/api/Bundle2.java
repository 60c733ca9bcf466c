/*
 * Groups a container, a blob set and a checksum behind three getters.
 */
package com.sylatix.upgrade.api;

public interface Bundle2 {
	public Container getContainer();
	public BlobSet getBlobs();
	public Checksum getChecksum();
}
