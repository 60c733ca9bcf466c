/*
 * Starts wallet activation by passing control to a configured follow-up action. It swaps in the
 * post-registration server action name and service id first, and does this only when a server
 * action name is already present.
 */
package com.velviria.projects.icici.action;

import android.util.Log;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;
import java.util.Map;

public class RegisterUserAction extends Action {

	private final String NEXT_ACTION_ID = "PostRegParamsNextActionID";
	private final String NEXT_SERVER_ACTION_NAME = "PostRegParamsServerActionName";
	private final String NEXT_SERVICE_ID = "PostRegParamsServiceID";
	
	public void doWalletActivationAction(){
		Log.i("ICICI", "WalletActivationAction method...");
		Map<String, String> actionParams = new HashMap<String, String>();
		// Without a current "Server Action Name" nothing happens; with one, the local map is an
		// alias of this.actionParams, so every put below changes the action's own parameters.
		if(this.actionParams.containsKey("Server Action Name")){
			actionParams = this.actionParams;
			actionParams.put("Server Action Name", this.actionParams.get(NEXT_SERVER_ACTION_NAME));
			actionParams.put("Service Id", this.actionParams.get(NEXT_SERVICE_ID));
			Log.i("ICICI", "WalletActivationAction about to start...");
		
			this.actionParams.put("Label","Activating User...");
		
			// A missing or non-numeric next-action id makes parseInt throw NumberFormatException.
			int nextActionID = Integer.parseInt(actionParams.get(NEXT_ACTION_ID));
			Action action = this.getMClientApplication().getActionInstance(nextActionID);
			Util.addIntentAndLayoutParams(actionParams);
			action.setActionParams(actionParams);
			action.execute(super.getExecutionContext());
		}
	}
	
	protected String[] getResponseObjectGraph() {

		// Class names the response is decoded into, in order.
		return new String[] {
				DAZeroReponse.class.getName(),
				NullObject.class.getName()
				};
		}
	
	@Override
	protected void doExecute() {
		doWalletActivationAction();
		}

}
