/*
 * Applies synced instrument items to local storage. Each item is decoded with TyLVCodec into an
 * Instrument graph. An add replaces any row with the same instrumentId, persists the instrument's
 * screen content and returns its category for the sync summary. A delete removes the row by
 * instrumentId, and updates are ignored.
 */
package com.velviria.mclient.ow.serviceengine.services.sync;

import android.util.Log;

import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.HeaderContent;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.bindobjects.InstrumentScreenContent;
import com.velviria.mclient.ow.bindobjects.TextElement;

public class InstrumentHandler implements SyncItemHandler {

	@Override
	public String addItem(byte[] itemBytes) {

		String itemCategory = null;

		// 1. decode the bytes to get instrument..
		Instrument instrumentObj = decodeInstrument(itemBytes);

		Log.i("ICICI", "Instrument in Sync " + instrumentObj.type + " "
				+ instrumentObj.instrumentId);
		// 2. Store instrument in SQLite3 table using AndroidDB helper
		AndroidSQLiteHelper.getInstance().delete(instrumentObj,
				new String[] {"instrumentId" });
		AndroidSQLiteHelper.getInstance().insert(instrumentObj);

		// 2a. persist the content
		instrumentObj.content.asContent().persist();

		itemCategory = instrumentObj.category;

		return itemCategory;
	}

	@Override
	public void deleteItem(byte[] itemBytes) {
		Instrument instrumentObj = decodeInstrument(itemBytes);
		// delete from the table
		AndroidSQLiteHelper.getInstance().delete(instrumentObj,
				new String[] {"instrumentId" });
	}

	@Override
	public void updateItem(byte[] itemBytes) {
	}

	private Instrument decodeInstrument(byte[] itemBytes) {
		// The class list is the object graph the codec may build: the instrument, its header, its
		// screen content and text elements.
		Instrument instrumentObj = (Instrument) new TyLVCodec().decode(
				itemBytes, new String[] { Instrument.class.getName(),
						HeaderContent.class.getName(),
						InstrumentScreenContent.class.getName(),
						TextElement.class.getName() });

		return instrumentObj;
	}
}
