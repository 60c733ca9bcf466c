/*
 * Maps a sync item class code to a new handler on each call; receipts and any unlisted code give
 * null, which Sync skips.
 */
package com.velviria.mclient.ow.serviceengine.services.sync;

public class ItemHandlerFactory {

	public SyncItemHandler getHandler(int itemClass) {

		SyncItemHandler itemHandler = null;

		switch (itemClass) {
		case SyncConstants.receipt:
			itemHandler = null;
			break;
		case SyncConstants.instrument:
			itemHandler = new InstrumentHandler();
			break;
		case SyncConstants.userProfile:
			itemHandler = new UserProfileHandler();
			break;
		}

		return itemHandler;

	}
}
