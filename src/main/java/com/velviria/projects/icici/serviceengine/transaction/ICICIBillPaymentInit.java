/*
 * Starts a bill payment transaction. A response whose status is not TX_DONE moves on to
 * ICICIBillPaymentConfirm, and a TechnicalException carrying the BILL_ALREADY_PAID error code gets
 * its own error dialog.
 */
package com.velviria.projects.icici.serviceengine.transaction;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxConstants;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.billpay.BillpaymentMessageDialogClickListener;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class ICICIBillPaymentInit extends TxInit {

	int BILL_ALREADY_PAID = 51011;

	@Override
	protected State handleTxResponse(final TxResponse txResponse) {
		// A TX_DONE response returns null, so the confirmation state is skipped.
		return (txResponse.txStatus != TxConstants.TX_DONE) ? new ICICIBillPaymentConfirm() : null;
	}
	
	@Override
	public boolean handleException(Exception ex, MClientApplication mClientApplication, ActionChainer actionChainer) {

		// Other exception types and other error codes leave the chainer unchanged.
		if(ex instanceof TechnicalException){
			TechnicalException techEx = (TechnicalException) ex;
			if(techEx.getErrorCode() == BILL_ALREADY_PAID){
				MessageDialog messageDailog = new ErrorMessageDialog(techEx, new BillpaymentMessageDialogClickListener());
				actionChainer.setErrorDialog(messageDailog);	
			}
	}
		// Returns false in every case, including when the dialog was set.
		return false;
	}
}
