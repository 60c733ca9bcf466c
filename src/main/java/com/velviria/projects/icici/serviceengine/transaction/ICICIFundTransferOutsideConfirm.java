/*
 * Builds the confirmation request for an outside-bank fund transfer and checks the server's reply
 * to it. prepareRequest puts the server action name into the context's action parameters. It then
 * fills a TxConfirmRequest from the shared TxParameters singleton, adding the pay-from and pay-to
 * instruments only when the action parameters carry the matching flag keys. handleTxResponse
 * accepts only a finished transaction with service status 2 or 10, and otherwise throws
 * TechnicalException.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.TechnicalException;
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

@PersistState(stateName = "com.velviria.projects.icici.serviceengine.transaction.ICICIFundTransferOutsideConfirm", isPrepareRequestPersistance = true)
public class ICICIFundTransferOutsideConfirm extends TxConfirm {

	private static final long serialVersionUID = -8481397026451668887L;
	
	@Override
	public BindObject prepareRequest(Context context, MClientApplication mClientApplication) 
	{
		TxContext txContext = (TxContext) context;
		
		HashMap<String, String> actionParams = context.getActionParams();
		// The map is handed back through setActionParams after the put, so the context holds the
		// updated action name even if getActionParams returned a copy.
		actionParams.put("Server Action Name", "mobilebanking.device.fundsTransfer.outsidebank.otheraccount");
		context.setActionParams(actionParams);
		
		// Only the presence of these keys matters; their values are never read.
		boolean isFromInstrumentRequired = actionParams.containsKey("UseTxFromInstrument");
		boolean isToInstrumentRequired = actionParams.containsKey("UseTxToInstrument");
	
		// The same two flags go into the constructor and guard the assignments below, so an
		// instrument field is set only when the request was built to carry it.
		TxConfirmRequest txConfirmRequest = new TxConfirmRequest(isFromInstrumentRequired, isToInstrumentRequired);

		txConfirmRequest.sessionId = TxParameters.getInstance().getSessionId();
		txConfirmRequest.serviceStatus = TxParameters.getInstance().getUserConfirmation();

		// The instrument is looked up in the transaction context using the ID stored in
		// TxParameters.
		if(isFromInstrumentRequired) 
			txConfirmRequest.fromInstrument = txContext.getTxInstrument(TxParameters.getInstance().getPayFromInstrumentID());
		
		if(isToInstrumentRequired)
			txConfirmRequest.toInstrument = txContext.getTxInstrument(TxParameters.getInstance().getPayToInstrumentID());
		
		txConfirmRequest.serviceData = TxParameters.getInstance().getServiceData();
		
		return txConfirmRequest;
	}

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		// Any status other than TX_DONE throws "Transaction Not Done". A finished transaction
		// passes only with service status 2 or 10, so status 3, for example, throws "Different
		// Service Status Received."
		if(txResponse.txStatus == TxConstants.TX_DONE)
		{
			// only service statuses 2 and 10 are accepted
			if(txResponse.serviceStatus != 2 && txResponse.serviceStatus != 10)
				throw new TechnicalException("Different Service Status Received.");
		}
		else
		{
			throw new TechnicalException("Transaction Not Done");
		}
		
		// Reaching this line means the reply was accepted, and null is returned as the next state.
		return null;
	}
	

}
