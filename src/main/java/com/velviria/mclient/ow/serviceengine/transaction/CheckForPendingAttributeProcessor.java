/*
 * Checks storage for a single pending service log before a transaction proceeds. When one exists,
 * it turns the log into screen content, persists it, and opens the pending screen with that
 * content's type and id. It then reports a short circuit so later processors do not run; when no
 * log exists, processing continues.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.DoTxAction;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.PendingServiceLog;

import java.util.HashMap;
import java.util.Map;

/**
 * CheckForPendingAttributeProcessor class will check whether service is pending 
 * if service is pending, then show the pending screen.
 */
public class CheckForPendingAttributeProcessor extends AttributeProcessor {

	private boolean shortCircuit = false;
	
	@Override
	protected String getAttribute() {
		return "CheckForPending";
	}

	@Override
	protected void processAttributes(Map<String, String> actionParams, DoTxAction action) {
		PendingServiceLog pendingServiceLog = (PendingServiceLog) AndroidSQLiteHelper.getInstance().selectSingle(PendingServiceLog.class);
		// Reset on every call so that only the current lookup decides the result.
		shortCircuit = false;
		
		if(pendingServiceLog != null) {
			shortCircuit = true;
			String mclientScreen = "pendingscreen";
			
			Content pendingScreenContent = pendingServiceLog.asContent();
			// Persisted before the screen action runs, and the same type and id are passed in the
			// action's parameters.
			pendingScreenContent.persist();
			
			Map<String, String> showScreenParams = new HashMap<String, String>();
			showScreenParams.put("Content Type", pendingScreenContent.type);
			showScreenParams.put("Content Id", pendingScreenContent.id);
			// The intent and the view bundle both use the same screen name.
			showScreenParams.put("Intent", mclientScreen);
			showScreenParams.put("ViewBundle", mclientScreen);

            ShowScreenAction showScreenAction = new ShowScreenAction();
            showScreenAction.setActionParams(showScreenParams);
            showScreenAction.execute(action.getExecutionContext());
		}
	}
	
	@Override
    public boolean isShortCircuitRequired() {
        return shortCircuit;
    }
}
