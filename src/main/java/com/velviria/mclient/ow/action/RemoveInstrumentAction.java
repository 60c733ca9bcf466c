/*
 * Gives DBCleanerAction the criteria keys instrumentId and category. It also builds an Instrument
 * removal template from a key and a value.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.DBCleanerAction;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.ow.bindobjects.Instrument;

public class RemoveInstrumentAction extends DBCleanerAction{
	@Override
	protected String[] createCriteria() {
		return new String[]{"instrumentId", "category"};
	}

	@Override
	protected BindObject createRemovable(String key, String value) {
		Instrument instrument = new Instrument();
		// Category is set before parsing, so a value that is not a valid long still yields an
		// Instrument with that category and the default instrumentId.
		try {
			instrument.category = key;
			instrument.instrumentId = Long.parseLong(value);
		}
		catch (Exception e) {
		}
		return instrument;
	}
}
