/*
 * Handles the click on the already-paid error dialog that BillPaymentInit sets up. It performs the
 * same two deletions as BillPaymentConclude, instrument row first and then Content row, using the
 * pay-to id from TxParameters. It then runs ShowScreenFromStack, with an empty parameter map, on
 * the clicked view's context.
 */
package com.velviria.mclient.ow.serviceengine.transaction.billpay;

import android.content.Context;
import android.view.View;

import com.velviria.mclient.action.ShowScreenFromStack;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.MessageDialogClickListener;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.HashMap;

public class BillpaymentMessageDialogClickListener extends MessageDialogClickListener {
	/**
	 * Stays null until the first click, then holds the context of the most recently clicked view.
	 */
	Context ctx=null;
	@Override
	public void onClick(View v) {
		ctx=v.getContext();
		String instrumentId=TxParameters.getInstance().getPayToInstrumentID();
		AndroidSQLiteHelper databaseHelper=AndroidSQLiteHelper.getInstance();
		Instrument instrumentObject=new Instrument();
		// A null or non-numeric pay-to id throws NumberFormatException here, before any row is
		// deleted or any screen is shown.
		instrumentObject.instrumentId=Long.parseLong(instrumentId);

		databaseHelper.delete(instrumentObject, new String[]{"instrumentId"});
		
		Content contentObject=new Content(null, instrumentId);
		databaseHelper.delete(contentObject, new String[]{"id"});
		
		ShowScreenFromStack showScreenFromStack=new ShowScreenFromStack();
		// The action gets an empty map; no parameters are passed to it.
		HashMap<String, String> actionParams=new HashMap<String, String>();
		showScreenFromStack.setActionParams(actionParams);
		showScreenFromStack.execute(ctx);
	}

}
