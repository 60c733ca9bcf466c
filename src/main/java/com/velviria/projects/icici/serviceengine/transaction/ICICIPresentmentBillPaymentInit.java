/*
 * Handles the first step of a presentment bill payment: TX_DONE ends the flow with no next state,
 * and any other status moves on to ICICIPresentmentBillPaymentConfirm. handleException attaches a
 * bill-payment error dialog to the action chainer when a TechnicalException carries the
 * bill-already-paid code. It returns false for every exception.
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

public class ICICIPresentmentBillPaymentInit extends TxInit {

	
	/**
	 * This value is compared against TechnicalException.getErrorCode() to detect a bill that was
	 * already paid.
	 */
	int BILL_ALREADY_PAID = 51011; 

	@Override
	protected State handleTxResponse(TxResponse txResponse) 
	{
		if(txResponse.txStatus == TxConstants.TX_DONE)
			return null;
		else
			return new ICICIPresentmentBillPaymentConfirm();
	}

	@Override
	public boolean handleException(Exception exception, MClientApplication mClientApplication, ActionChainer actionChainer) 
	{
		if(exception instanceof TechnicalException)
		{
			TechnicalException technicalException = (TechnicalException)exception; 
			
			if(technicalException.getErrorCode() == BILL_ALREADY_PAID)
			{
				// The dialog wraps the exception and uses BillpaymentMessageDialogClickListener
				// for its clicks; any other error code sets no dialog here.
				MessageDialog messageDailog = new ErrorMessageDialog(technicalException, new BillpaymentMessageDialogClickListener());
				actionChainer.setErrorDialog(messageDailog);
			}
		}
		return false;
	}
	
}
