/*
 * Third bill-payment step: any query response moves the chain on to BillPaymentConclude.
 */
package com.velviria.mclient.ow.serviceengine.transaction.billpay;

import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.services.PersistState;
import com.velviria.mclient.ow.serviceengine.transaction.TxQuery;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

@PersistState(isPrepareRequestPersistance=true, stateName="com.velviria.mclient.ow.serviceengine.transaction.billpay.BillPaymentQuery")
public class BillPaymentQuery extends TxQuery {

	@Override
	protected State handleTxResponse(TxResponse txResponse) {
		// The response is not inspected, so the conclude step always follows.
		return new BillPaymentConclude();
	}

}
