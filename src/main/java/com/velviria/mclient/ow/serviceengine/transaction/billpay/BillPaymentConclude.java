/*
 * Final bill-payment step: once the conclude response arrives, the local records of the biller
 * that was paid are removed, and the superclass then picks the next state. The pay-to instrument
 * id is read from the shared TxParameters singleton. The instrument row is deleted first and its
 * Content row second, so both are gone before control returns to TxConclude.
 */
package com.velviria.mclient.ow.serviceengine.transaction.billpay;

import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.TxConclude;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

/**
 * stateName repeats this class's fully qualified name as a literal, so moving or renaming the
 * class needs this string changed to match.
 */
@PersistState(isPrepareRequestPersistance=true, stateName="com.velviria.mclient.ow.serviceengine.transaction.billpay.BillPaymentConclude")
public class BillPaymentConclude extends TxConclude {

	@Override
	protected State handleTxResponse(TxResponse txResponse) {
		
		// delete from content where id and delete from instruments where instrumentId
		String instrumentId=TxParameters.getInstance().getPayToInstrumentID();
		AndroidSQLiteHelper databaseHelper=AndroidSQLiteHelper.getInstance();
		Instrument instrumentObject=new Instrument();
		// Long.parseLong throws NumberFormatException on a null or non-numeric id, which aborts
		// the method before anything is deleted.
		instrumentObject.instrumentId=Long.parseLong(instrumentId);

		databaseHelper.delete(instrumentObject, new String[]{"instrumentId"});
		
		// The instrument id string goes in as the Content's second argument, and the delete below
		// matches on the field named "id".
		Content contentObject=new Content(null, instrumentId);
		databaseHelper.delete(contentObject, new String[]{"id"});
		
		
		// The result of TxConclude decides the next state; this override only adds the two
		// deletions in front of it.
		return super.handleTxResponse(txResponse);
	}
	
	

}
