/*
 * Second bill-payment step: any confirm response moves the chain on to BillPaymentQuery.
 */
package com.velviria.mclient.ow.serviceengine.transaction.billpay;

import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.TxConfirm;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

@PersistState(isPrepareRequestPersistance=true, stateName="com.velviria.mclient.ow.serviceengine.transaction.billpay.BillPaymentConfirm")
public class BillPaymentConfirm extends TxConfirm {

	@Override
	protected State handleTxResponse(TxResponse txResponse) {
		// The response is never read, so every outcome, whatever its status, leads to the query
		// step.
		return new BillPaymentQuery();
	}

}
