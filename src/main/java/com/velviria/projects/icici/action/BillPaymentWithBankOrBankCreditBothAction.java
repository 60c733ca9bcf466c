/*
 * Opens the account list used to pay a bill, limiting which kinds of account appear by the biller
 * instrument's "Permisson_Bit" attribute. It loads the instrument named by "instrumentID", fills
 * the list parameters, then runs the action registered under id 101 on the current activity.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.Util;
import com.velviria.mclient.ow.bindobjects.Instrument;

import java.util.List;
import java.util.Map;

public class BillPaymentWithBankOrBankCreditBothAction extends Action{

	private static final String DEBIT_OR_CREDIT_CARD_SELECTOR_FOR_BP_ACTION ="billpay account list screen";
	

	@Override
	protected void doExecute() {
		String  instrumnetId =null;
		if(actionParams.containsKey("instrumentID"))
			instrumnetId =  (String) actionParams.get("instrumentID");

		Instrument instrument = new Instrument();
		// When "instrumentID" is absent, instrumnetId stays null and parseLong throws
		// NumberFormatException.
		instrument.instrumentId =Long.parseLong(instrumnetId);

		List<?> instruments = AndroidSQLiteHelper.getInstance().select(instrument,new String[]{"instrumentId"});

		Instrument billerInstrument = (Instrument)instruments.get(0);
		Map<String, String> fields = billerInstrument.attributes;
		// A missing attribute leaves permission null, and the equals calls below then throw
		// NullPointerException.
		String permission = (String)fields.get("Permisson_Bit");
		
		actionParams.put("Content Type", "instrument list");
		actionParams.put("List Title", "Select Account");
		actionParams.put("Screen Id", DEBIT_OR_CREDIT_CARD_SELECTOR_FOR_BP_ACTION);
		actionParams.put("ItemParam_UseForTx", "");
		
		actionParams.put("ItemParam_SetTxFromInstrument", "");
		
		// "100" lists only bank accounts and "110" lists bank and credit accounts; any other value
		// sets neither Content Id nor Screen Title, leaving whatever those keys already held.
		if(permission.equals("100")){
			actionParams.put("Content Id", "bank");
			actionParams.put("Screen Title", "Bank Accounts");
		}
		else if(permission.equals("110")){
			actionParams.put("Content Id", "bank,credit");
			actionParams.put("Screen Title", "Bank And Credit Accounts");
		}
		// The execution context must be an MClientActivity, otherwise this cast throws
		// ClassCastException.
		MClientActivity activity =(MClientActivity) getExecutionContext();

		// action 101 shows the instrument list
		Action showAccountsListAction = activity.getMClientApplication().getActionInstance(101);
		Util.addIntentAndLayoutParams(actionParams);
		showAccountsListAction.setActionParams(actionParams);
		showAccountsListAction.execute(activity);

		

	}

}
