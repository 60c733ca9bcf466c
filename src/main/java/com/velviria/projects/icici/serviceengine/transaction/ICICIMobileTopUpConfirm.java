/*
 * Builds the confirmation request for a mobile top-up, the same way the fund-transfer confirmation
 * does but with the mobilebanking.device.mobiletopup action name. prepareRequest writes that name
 * into the context's action parameters. It then copies the session ID, user confirmation and
 * service data from the TxParameters singleton, adding the from and to instruments only when their
 * flag keys are present. handleTxResponse returns null for every reply, with no status check.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.TxConfirm;
import com.velviria.mclient.ow.serviceengine.transaction.TxContext;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxConfirmRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

import java.util.HashMap;

@PersistState(stateName = "com.velviria.projects.icici.serviceengine.transaction.ICICIMobileTopUpConfirm", isPrepareRequestPersistance = true)
public class ICICIMobileTopUpConfirm extends TxConfirm {

	private static final long serialVersionUID = -579276426112632729L;

	@Override
	public BindObject prepareRequest(Context context, MClientApplication mClientApplication) 
	{
		TxContext txContext = (TxContext) context;
		
		HashMap<String, String> actionParams = context.getActionParams();
		actionParams.put("Server Action Name", "mobilebanking.device.mobiletopup");
		// Writing the map back after the put leaves the context holding the updated action name.
		context.setActionParams(actionParams);
		
		// The key's presence alone decides whether the instrument is included; its value is never
		// read.
		boolean isFromInstrumentRequired = actionParams.containsKey("UseTxFromInstrument");
		boolean isToInstrumentRequired = actionParams.containsKey("UseTxToInstrument");
		
		TxConfirmRequest txConfirmRequest = new TxConfirmRequest(isFromInstrumentRequired, isToInstrumentRequired);

		txConfirmRequest.sessionId = TxParameters.getInstance().getSessionId();
		txConfirmRequest.serviceStatus = TxParameters.getInstance().getUserConfirmation();

		// When a flag is set, the matching instrument comes from the transaction context, using
		// the ID stored in TxParameters.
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
		return null;
	}
	

}
