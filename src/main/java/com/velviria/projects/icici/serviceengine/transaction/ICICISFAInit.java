/*
 * Handles the SFA first-step reply: a finished transaction ends the flow with no next state, while
 * any other status moves on to ICICISFAConfirm.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class ICICISFAInit extends TxInit {

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		if(txResponse.txStatus == TxConstants.TX_DONE)
			return null;
		else
			return new ICICISFAConfirm();
	}

}
