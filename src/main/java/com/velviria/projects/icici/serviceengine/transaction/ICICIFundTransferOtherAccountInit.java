/*
 * Starts a transfer to another account within the bank. A response whose status is not TX_DONE
 * moves on to ICICIFundTransferOtherAccountConfirm, while TX_DONE returns null and skips
 * confirmation.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class ICICIFundTransferOtherAccountInit extends TxInit {
	
	@Override
	protected State handleTxResponse(final TxResponse txResponse) {

		return (txResponse.txStatus != TxConstants.TX_DONE) ? new ICICIFundTransferOtherAccountConfirm() : null;
	}
}
