/*
 * Builds a new parameter map that points at the transaction home screen. It copies the screen id,
 * content id and type from the UseTxScreenAttributeProcessor keys, plus the current ViewBundle and
 * Intent, and runs the map through DoTxAction.
 */
package com.velviria.mclient.ow.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.ow.serviceengine.transaction.UseTxScreenAttributeProcessor;

import java.util.HashMap;
import java.util.Map;

public class TxPendingDecoratorAction extends Action{

	@Override
	public void doExecute() {
		Map<String, String> txScreenParams = new HashMap<String, String>();
		txScreenParams.put("Screen Id",actionParams.get(UseTxScreenAttributeProcessor.HOME_SCREEN_ID));
		txScreenParams.put("Content Id",actionParams.get(UseTxScreenAttributeProcessor.HOME_SCREEN_CONTENT_ID));
		txScreenParams.put("Content Type",actionParams.get(UseTxScreenAttributeProcessor.HOME_SCREEN_CONTENT_TYPE));
		txScreenParams.put("ViewBundle", actionParams.get("ViewBundle"));
		txScreenParams.put("Intent", actionParams.get("Intent"));
		// The UseTxHomeScreen key is stored with an empty value.
		txScreenParams.put("UseTxHomeScreen","");
		
		DoTxAction doTxAction = new DoTxAction();
		doTxAction.setActionParams(txScreenParams);
		doTxAction.execute(getExecutionContext());
	}
}
