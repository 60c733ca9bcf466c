package com.velviria.mclient.ow.serviceengine.services.sync;

/**
 * Each call receives the raw bytes of one downloaded item. addItem returns a category for the
 * summary, which may be null.
 */
public interface SyncItemHandler {
	//Logic to add an item for sync download.
	public String addItem(byte[] itemBytes);
	
	//Logic to delete an item for sync download.
	public void deleteItem(byte[] itemBytes);
	
	//Logic to update an item previously downloaded using sync.
	public void updateItem(byte[] itemBytes);

}
