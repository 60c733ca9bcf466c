/*
 * Downloads sync items one per round trip. prepareRequest sends the last acknowledged uuid, or -1
 * if none, with version 0 and no uploads. When a response carries a nonzero item uuid, onResponse
 * hands the item to its class handler, records it in the summary and stores its uuid as the only
 * SyncAck row. It then returns itself so the engine requests again. A null response or uuid 0 ends
 * the loop: the summary content is persisted and the content ids point at it.
 */
package com.velviria.mclient.ow.serviceengine.services.sync;

import android.util.Log;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.SyncAck;
import com.velviria.mclient.ow.bindobjects.SyncRequest;
import com.velviria.mclient.ow.bindobjects.SyncResponse;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;

import java.util.HashMap;
import java.util.List;

public class Sync extends State {
	
	ItemHandlerFactory handlerFactory = new ItemHandlerFactory(); 
	/**
	 * Builds up across iterations because onResponse keeps returning this same instance.
	 */
	SyncSummary syncSummary = new SyncSummary();  

	@Override
	public String[] getStateResponseObjectGraph() {
		return new String[] {SyncResponse.class.getName()};
	}

	@Override
	public BindObject prepareRequest(Context anEngineContext,
									 MClientApplication anAppContext) {

		HashMap<String, String> actionParams = anEngineContext.getActionParams();
		
		SyncRequest syncRequest = new SyncRequest();
		// A stored ack lets the next download start after the last item handled, even from an
		// earlier session.
		syncRequest.downloadAck = getSyncAck();
		syncRequest.sysVersion = 0;
		syncRequest.uploadItems = null; //No upload items, as we are only downloading.
		
		return syncRequest;
		
	}

	@Override
	public State onResponse(Context serviceEngineContext,
			MClientApplication activityContext,
			ActionChainer actionChainer,
			BindObject object) {
		SyncResponse syncResponse = (SyncResponse)object;

		State state = null;

		if (syncResponse != null && syncResponse.downloadItemUuid != 0) {
			// Process the downloaded item, record it in the sync summary
			// and acknowledge it; this state then runs again for the next item.

			handleSyncResponse(syncResponse);

			Log.i("ICICI",
					"After Handle Sync Response "
							+ syncResponse.downloadItemClass + " item id "
							+ syncResponse.downloadItemId + " uuid "
							+ syncResponse.downloadItemUuid);

			// The ack is written only after the item is handled, so an item interrupted mid-way is
			// requested again. For instruments a repeated add just replaces the row.
			storeSyncAck(syncResponse.downloadItemUuid);
			
			state = this;
		}
		else {
			// Display Sync Summary
			Log.i("ICICI", "display summary");

			Content content;
			 content = syncSummary.getSyncSummaryContent();
			 content.persist();
			 HashMap<String, String> params = serviceEngineContext.getActionParams();
		     params.put("Content Id","sync");
		     params.put("Content Type","sync");
		}

		return state;
	}
	
	private void handleSyncResponse(SyncResponse response) {
		SyncItemHandler syncHandler = null;
		String itemCategory = null;
		
		syncHandler = handlerFactory.getHandler(response.downloadItemClass);
		if (syncHandler != null) {
			// A sync type other than add, update or remove calls no handler method, but the item
			// is still added to the summary with a null category.
			switch (response.downloadSyncType) {
			case SyncConstants.add:
				itemCategory = syncHandler.addItem(response.downloadItem);
				break;
			case SyncConstants.update:
				syncHandler.updateItem(response.downloadItem);
				break;
			case SyncConstants.remove:
				syncHandler.deleteItem(response.downloadItem);
				break;
			}
			//Store summary of Sync Items.
			syncSummary.addToSyncSummary(response, itemCategory);
		} // else ignore as we don't have a handler for this class
	}
	
	private void storeSyncAck(long downloadItemUuid) {
		SyncAck ack = new SyncAck();
		ack.syncAck = downloadItemUuid;
		// deleteAllAndInsert keeps the table to a single row, the latest uuid.
		AndroidSQLiteHelper.getInstance().deleteAllAndInsert(ack);
	}
	
	private long getSyncAck() {
		List<SyncAck> syncAck = (List<SyncAck>) AndroidSQLiteHelper.getInstance().selectAll(SyncAck.class);
		// An empty or missing table gives -1.
		if (syncAck == null || syncAck.size() <= 0)
			return -1;
		else 
			return syncAck.get(0).syncAck;
	}

}
