/*
 * Chooses the next action from "nextServiceActionId", defaulting to action 3 when the key is
 * absent. It adds intent and layout parameters and runs that action with the same parameter map in
 * the current activity.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.ow.action.Util;

public class GetActionForApplicationExecution extends Action {
	public static final String NEXT_SERVICE_ACTION_ID = "nextServiceActionId";
	
	@Override
	protected void doExecute() {
		int nextActionId;
		if(actionParams.containsKey(NEXT_SERVICE_ACTION_ID))
			nextActionId = Integer.parseInt(actionParams.get(NEXT_SERVICE_ACTION_ID));
		else
			nextActionId = 3;
		// The execution context must be an MClientActivity; otherwise the cast throws.
		MClientActivity activity = (MClientActivity) getExecutionContext();
		Action action = activity.getMClientApplication().getActionInstance(nextActionId);
		Util.addIntentAndLayoutParams(actionParams);
		action.setActionParams(actionParams);
		action.execute(activity);
	}

}
