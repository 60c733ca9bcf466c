/*
 * Builds the confirmation request for a transfer between own accounts and checks the server's
 * reply strictly. prepareRequest fixes the server action name, reads instrument flags from the
 * action params and fills a TxConfirmRequest from the TxParameters instance. handleTxResponse
 * accepts only a finished transaction with one of two service statuses and throws
 * TechnicalException in every other case.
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

@PersistState(stateName= "com.velviria.projects.icici.serviceengine.transaction.ICICIFundTransferConfirm", isPrepareRequestPersistance=true)
public class ICICIFundTransferConfirm extends TxConfirm{
	
	private static final long serialVersionUID = -579276426112632729L;

	@Override
	public BindObject prepareRequest(Context context,MClientApplication mclientApplication) {

		TxContext txContext = (TxContext) context;
		HashMap<String, String> actionParams = context.getActionParams();
		// Overwrites any server action name already present, then writes the map back to the
		// context.
		actionParams.put("Server Action Name", "mobilebanking.device.fundsTransfer.ownaccount");
		context.setActionParams(actionParams);

		HashMap<String, String> userInputs = TxParameters.getInstance().userInputs;

		// Only key presence counts, and each flag also decides whether the matching instrument is
		// looked up.
		boolean isFromInstRequired = actionParams.containsKey("UseTxFromInstrument");
		boolean isToInstRequired = actionParams.containsKey("UseTxToInstrument");

		final TxConfirmRequest request = new TxConfirmRequest(isFromInstRequired,isToInstRequired);

		// Every request field comes from TxParameters, which must be filled before this state
		// runs.
		request.sessionId = TxParameters.getInstance().getSessionId();
		request.serviceStatus = TxParameters.getInstance().getUserConfirmation();
		if (isFromInstRequired) {
			request.fromInstrument = txContext.getTxInstrument(TxParameters.getInstance().getPayFromInstrumentID());
		}
		if (isToInstRequired) {
			request.toInstrument = txContext.getTxInstrument(TxParameters.getInstance().getPayToInstrumentID());
		}

		request.serviceData = TxParameters.getInstance().getServiceData();
		return request;

	}
	@Override
	protected State handleTxResponse(TxResponse txResponse) {

		// A clean finish needs TX_DONE and a serviceStatus of 2 or 10. With TX_DONE, status 2
		// returns null and status 5 throws "Different Service Status Received."; any other
		// txStatus throws "Transaction Not Done".
		if(txResponse.txStatus==TxConstants.TX_DONE){
			if(txResponse.serviceStatus==2 || txResponse.serviceStatus==10){
				return null;
			}else{
				throw new TechnicalException("Different Service Status Received.");
			}
		}else{
			throw new TechnicalException("Transaction Not Done");
		}
	}
}
