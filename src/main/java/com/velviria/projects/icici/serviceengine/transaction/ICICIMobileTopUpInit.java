/*
 * Handles the reply to the mobile top-up's first step: TX_DONE ends the flow with a null state,
 * and any other status leads to ICICIMobileTopUpConfirm. handleException casts a
 * TechnicalException but acts on nothing, and returns false for every exception.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class ICICIMobileTopUpInit extends TxInit {

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		if(txResponse.txStatus == TxConstants.TX_DONE)
			return null;
		else
			return new ICICIMobileTopUpConfirm();
	}

	@Override
	public boolean handleException(Exception exception, MClientApplication mClientApplication, ActionChainer actionChainer) 
	{
		if(exception instanceof TechnicalException)
		{
			TechnicalException technicalException = (TechnicalException)exception; 
		}
		return false;
	}
	
}
