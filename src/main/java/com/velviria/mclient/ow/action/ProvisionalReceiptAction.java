/*
 * Closes out a pending transaction. If the stored PendingServiceLog has a receipt, the receipt is
 * persisted and its list item is added through ReceiptListCreator. Then the log rows, TxParameters
 * and ServiceObject are cleared, the current activity is removed, and a DoTxAction runs with the
 * incoming parameters. The log is read before deleteAll removes it, and getInstance is called
 * after removeInstance to take the current collected input.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.transaction.ReceiptListCreator;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.PendingServiceLog;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.HashMap;
import java.util.Map;

public class ProvisionalReceiptAction extends Action {
	@Override
	public void doExecute() {
		AndroidSQLiteHelper helper = AndroidSQLiteHelper.getInstance();
		PendingServiceLog pslog = (PendingServiceLog)helper.selectSingle(PendingServiceLog.class);
		MClientApplication mClientApplication = getMClientApplication(); 
		// With no log or no receipt nothing is saved, but the clean-up below still runs.
		if( pslog != null && pslog.txParameters.getReciept() != null ){
			pslog.txParameters.getReciept().persist();
			ListItem detachedListItem = pslog.txParameters.getRecieptItem(); 
			if(detachedListItem != null) {
				ReceiptListCreator receiptCreator = new ReceiptListCreator();
				receiptCreator.addReceiptItem(detachedListItem, mClientApplication);
			}
		}
		helper.deleteAll(PendingServiceLog.class);
		TxParameters.removeInstance();
		ServiceObject.removeInstance();
		// The cast requires the execution context to be an MClientActivity.
		mClientApplication.activityManager.removeActivity((MClientActivity)getExecutionContext());
		Map<String, String> userInputs = mClientApplication.getCollectedUserInput();
		TxParameters.getInstance().userInputs = (HashMap)userInputs;
		DoTxAction doTxAction = new DoTxAction();
		doTxAction.setActionParams(actionParams);
		doTxAction.execute(getExecutionContext());
	}

}
