/*
 * Handles the reply to the outside-bank fund transfer's first step: a finished transaction ends
 * the flow with no next state, and any other status moves on to ICICIFundTransferOutsideConfirm.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class ICICIFundTransferOutsideInit extends TxInit {

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		if(txResponse.txStatus == TxConstants.TX_DONE)
			return null;
		else
			return new ICICIFundTransferOutsideConfirm();
	}

	
}
