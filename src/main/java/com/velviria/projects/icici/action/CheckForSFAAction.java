/*
 * Guards another action behind the stored wallet's SFA status. When the status equals SFA_DONE, it
 * runs the action whose numeric id is given in "ActionIDAfterSFACheck", passing its own parameters
 * along. Otherwise it replaces the parameters and shows the "sfaconfirmation screen" through the
 * show-screen action.
 */
package com.velviria.projects.icici.action;

import android.util.Log;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.comms.Constants;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.Util;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.ow.serviceengine.ServiceInputConstants;

import java.util.HashMap;

/**
 * Runs the follow-up action when SFA is done, otherwise shows the SFA confirmation screen.
 */
public class CheckForSFAAction extends Action {
	@Override
	protected void doExecute() {
		// The record count is only logged; it plays no part in the decision.
		Log.i("ICICI","WalletInfo::RecordCount= " + AndroidSQLiteHelper.getInstance().getRecordCount(WalletInfo.class));
		WalletInfo walletInfo = WalletInfo.getInstance();
		Log.i("ICICI","CheckForSFAAction-->SFADone = " + walletInfo.sfaStatus);
        
		boolean SFADone = false;
		if(walletInfo.sfaStatus == ServiceInputConstants.SFA_DONE)
			SFADone = true;
		
		MClientActivity activity =(MClientActivity) getExecutionContext();
		if(SFADone) {
			// If the key is missing, nothing runs; a non-numeric value makes parseInt throw
			// NumberFormatException.
			String actionIDAfterSfaCheck = actionParams.get("ActionIDAfterSFACheck");
			if(actionIDAfterSfaCheck != null) {
				Action afterAction = activity.getMClientApplication().getActionInstance(Integer.parseInt(actionIDAfterSfaCheck));
				Util.addIntentAndLayoutParams(actionParams);
				afterAction.setActionParams(actionParams);
				afterAction.execute(activity);
			}
			
		} else {
			// The map is replaced, so the confirmation screen receives only Screen Id plus the
			// entries Util adds, not the caller's parameters.
			actionParams = new HashMap<String ,String>();
			
			actionParams.put("Screen Id", "sfaconfirmation screen");	
			// The show-screen constant is parsed from its string form to look up the action
			// instance.
			Action showNotificationAction = activity.getMClientApplication().getActionInstance(
					new Integer(Constants.ACTION_ID_SHOW_SCREEN));
			
			Util.addIntentAndLayoutParams(actionParams);
			showNotificationAction.setActionParams(actionParams);
			showNotificationAction.execute(activity);
			
			
		}
	}

}
