/*
 * Builds the confirmation request for a presentment bill payment and, once the payment succeeds,
 * deletes the paid bill's instrument from the local SQLite store. prepareRequest sets the server
 * action name in the context's action parameters. It then fills a TxConfirmRequest from the
 * TxParameters singleton, adding instruments only where the flag keys are present.
 * handleTxResponse relies on the pay-to instrument ID still being held in TxParameters from that
 * request.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.TxConfirm;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxContext;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxConfirmRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.util.HashMap;

@PersistState(stateName = "com.velviria.projects.icici.serviceengine.transaction.PresentmentBillPaymentConfirm", isPrepareRequestPersistance = true)
public class ICICIPresentmentBillPaymentConfirm extends TxConfirm {

	private static final long serialVersionUID = -579276426112632729L;

	@Override
	public BindObject prepareRequest(Context context, MClientApplication mClientApplication) 
	{
		TxContext txContext = (TxContext) context;
		
		HashMap<String, String> actionParams = context.getActionParams();
		// The map is written back after the put, so the context carries this action name.
		actionParams.put("Server Action Name", "mobilebanking.device.presentmentBillPayment");
		context.setActionParams(actionParams);
		
		HashMap<String, String> userInput = TxParameters.getInstance().userInputs;
		
		// Only the presence of these keys decides whether the instruments go into the request.
		boolean isFromInstrumentRequired = actionParams.containsKey("UseTxFromInstrument");
		boolean isToInstrumentRequired = actionParams.containsKey("UseTxToInstrument");
		
		TxConfirmRequest txConfirmRequest = new TxConfirmRequest(isFromInstrumentRequired, isToInstrumentRequired);

		txConfirmRequest.sessionId = TxParameters.getInstance().getSessionId();
		txConfirmRequest.serviceStatus = TxParameters.getInstance().getUserConfirmation();

		if(isFromInstrumentRequired) 
			txConfirmRequest.fromInstrument = txContext.getTxInstrument(TxParameters.getInstance().getPayFromInstrumentID());
		
		// The pay-to instrument is looked up by the same TxParameters ID that handleTxResponse
		// later uses for the delete.
		if(isToInstrumentRequired)
			txConfirmRequest.toInstrument = txContext.getTxInstrument(TxParameters.getInstance().getPayToInstrumentID());
		
		txConfirmRequest.serviceData = TxParameters.getInstance().getServiceData();
		
		return txConfirmRequest;
	}

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		// Only a finished transaction with service status 2 triggers the delete. For example,
		// TX_DONE with status 10 leaves the instrument in place. Null is returned either way.
		if(txResponse.txStatus == TxConstants.TX_DONE && txResponse.serviceStatus == 2)
		{
			//removes the paid pay-to instrument from DB
			String payToInstrumentID = TxParameters.getInstance().getPayToInstrumentID();
			
			Instrument instrument = new Instrument();
			// The ID string must parse as a long; a null or non-numeric ID makes Long.parseLong
			// throw NumberFormatException before anything is deleted.
			instrument.instrumentId = Long.parseLong(payToInstrumentID);
			// Only instrumentId is named as the match column, which is why only that field of the
			// new Instrument is filled in.
			AndroidSQLiteHelper.getInstance().delete(instrument, new String[]{"instrumentId"});
		}
		
		return null;
	}

}
