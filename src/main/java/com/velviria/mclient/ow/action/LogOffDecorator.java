/*
 * Sets NextActionId to 3 in the current parameters and passes them to a new DoTxAction. Its
 * processors run first, and action 3 runs only if none of them claims the action.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;

public class LogOffDecorator extends Action {
	
	
	@Override
	protected void doExecute() {
		actionParams.put("NextActionId", "3");

		DoTxAction doTxAction = new DoTxAction();
		doTxAction.setActionParams(actionParams);
		doTxAction.execute(getExecutionContext());
	}
}
