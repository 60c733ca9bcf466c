/*
 * Runs the processors handed out by the static AttributeProcessor.next() and stops at the first
 * one that claims the action. If none claims it, the action named by NextActionId runs after the
 * intent and layout parameters are filled in. The two transaction-screen fields are static, so
 * every instance shares them.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.transaction.AttributeProcessor;

public class DoTxAction extends Action {

	private static String txScreenIntent;

	private static String txScreenViewBundle;

	@Override
	public void doExecute() {
		// Any failure, including a missing or non-numeric NextActionId, is rethrown wrapped in
		// TechnicalException.
		try {
			AttributeProcessor currentProcessor = AttributeProcessor.next();

			while (currentProcessor != null) {
				if (!currentProcessor.process(actionParams, this)) {
					currentProcessor = AttributeProcessor.next();
				}
				else {
					// drain the remaining processors once one has handled the action
					while (currentProcessor != null) {
						currentProcessor = AttributeProcessor.next();
					}
					// Returning here skips the NextActionId dispatch, because a processor already
					// handled the action.
					return;
				}
			}

			// Reached only when next() runs out without any processor returning true. NextActionId
			// must then be present.
			Action actionCarer = getMClientApplication().getActionInstance(
					Integer.parseInt(actionParams.get("NextActionId")));
			Util.addIntentAndLayoutParams(actionParams);
			actionCarer.setActionParams(actionParams);
			actionCarer.execute(getExecutionContext());

		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}

	}

	public void setTxScreenIntent(String txScreenIntent) {
		DoTxAction.txScreenIntent = txScreenIntent;
	}

	public String getTxScreenViewBundle() 
	{
		return txScreenViewBundle;
	}

	public void setTxScreenViewBundle(String txScreenViewBundle)
	{
		DoTxAction.txScreenViewBundle = txScreenViewBundle;
	}

	public String getTxScreenIntent() {
		return txScreenIntent;
	}
}
