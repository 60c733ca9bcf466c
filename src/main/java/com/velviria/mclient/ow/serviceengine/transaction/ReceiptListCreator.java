package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.Instrument;

/**
 * ReceiptListCreator class stores a receipt list item as an instrument of the receipts category,
 * replacing any stored item with the same id.
 */
public class ReceiptListCreator {

	public void addReceiptItem(ListItem receiptItem, MClientApplication application) {
		Instrument instrument = new Instrument();
        instrument.category = "receipts";
        // Content Id must parse as a long, otherwise NumberFormatException is thrown before
        // anything is stored.
        instrument.instrumentId = Long.parseLong(receiptItem.actionParams.get("Content Id"));
        instrument.status = 0;
        instrument.listContent = receiptItem;
        
        // Deleting by instrumentId and then inserting replaces any earlier receipt with the same
        // id.
        AndroidSQLiteHelper.getInstance().delete(instrument, new String[] {
                "instrumentId"
            });
        AndroidSQLiteHelper.getInstance().insert(instrument);
	}
}
