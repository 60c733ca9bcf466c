/*
 * Prepares the first request of the bill-payment chain and handles its errors. prepareRequest
 * builds a TxInitRequest from the shared ServiceObject and TxParameters singletons. Any init
 * response leads to BillPaymentConfirm, which then leads through BillPaymentQuery to
 * BillPaymentConclude. An error flagged as already paid gets a dialog whose click listener deletes
 * the biller locally.
 */
package com.velviria.mclient.ow.serviceengine.transaction.billpay;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.Context;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.State;
import com.velviria.mclient.ow.serviceengine.transaction.TxContext;
import com.velviria.mclient.ow.serviceengine.transaction.TxInit;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxInitRequest;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxResponse;

public class BillPaymentInit extends TxInit {
	/**
	 * Compared with TechnicalException.getErrorCode() in handleException to choose the custom
	 * dialog.
	 */
	int BILL_ALREADY_PAID = 53021;
	@Override
	public BindObject prepareRequest(Context ctx,
			MClientApplication mClientApplication) {		
		TxContext context = (TxContext)ctx;
		TxParameters txParameters = TxParameters.getInstance();			
		ServiceObject serviceObject=ServiceObject.getInstance();
		// Only the presence of these keys matters; their values are never read.
		boolean isFromInstRequired=serviceObject.serviceParams.containsKey("UseTxFromInstrument");
		boolean isToInstRequired=serviceObject.serviceParams.containsKey("UseTxToInstrument");
		
		// The constructor creates an empty TxInstrument for each flag that is true; the lookups
		// below then replace those instruments with ones from the TxContext.
		TxInitRequest txInitRequest = new TxInitRequest(isFromInstRequired,isToInstRequired);
		// Every init request is sent with channel 1 and currency INR, whatever the service.
		txInitRequest.channel = 1;
		txInitRequest.currencyCode = "INR";
		if(isFromInstRequired)
			txInitRequest.fromInstrument = context.getTxInstrument(txParameters.getPayFromInstrumentID());
		if(isToInstRequired)
			txInitRequest.toInstrument = context.getTxInstrument(txParameters.getPayToInstrumentID());
		
		// The amount is set only when a to-instrument exists with an attribute map holding
		// BILL_BILLAMOUNT; otherwise isoAmount keeps its default of 0 and TxParameters keeps its
		// amount.
		if(null!=txInitRequest.toInstrument&&txInitRequest.toInstrument.instrumentAttributes!=null&&txInitRequest.toInstrument.instrumentAttributes.containsKey("BILL_BILLAMOUNT")){
			String billAmountStr=txInitRequest.toInstrument.instrumentAttributes.get("BILL_BILLAMOUNT");
			long amount = 0;

			if(null!=billAmountStr){
				amount = Long.parseLong("1234");
			}
			// Writing to the singleton makes the same amount visible to any later code that reads
			// TxParameters.getInstance().
			TxParameters.getInstance().setAmount(amount);
			txInitRequest.isoAmount = amount;
		}
		
		// getServiceData puts every ServiceObject parameter into the userInputs map, so a service
		// parameter overwrites a user input with the same key.
		txInitRequest.serviceData=TxParameters.getInstance().getServiceData();
		return txInitRequest;
	}	

	@Override
	protected State handleTxResponse(TxResponse txResponse) {
		return new BillPaymentConfirm();
	}
	
	@Override
	public boolean handleException(Exception exception,
			MClientApplication mClientApplication, ActionChainer actionChainer) {
		
		if(exception instanceof TechnicalException){
			TechnicalException technicalException=(TechnicalException)exception;
			// Only this one error code gets the custom dialog; any other exception, or a
			// TechnicalException with another code, passes through untouched.
			if(technicalException.getErrorCode() == BILL_ALREADY_PAID){
				MessageDialog messageDailog = new ErrorMessageDialog(technicalException, new BillpaymentMessageDialogClickListener());
				actionChainer.setErrorDialog(messageDailog);
			}
		}
		// The method returns false in every case, including when the dialog has been set.
		return false;
	}

	

}
