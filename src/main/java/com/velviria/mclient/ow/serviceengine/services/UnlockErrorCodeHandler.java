/*
 * Decides whether a failed call should send the user to the unlock screen. Only a
 * TechnicalException with error code 110071 triggers it. It sets the unlock screen as the startup
 * screen and attaches an error dialog whose item event launches the unlockscreen view. It then
 * clears all NonTxState rows and returns true. Any other code returns false and changes nothing.
 */
package com.velviria.mclient.ow.serviceengine.services;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.content.ItemEvent;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.ErrorMessageDialog;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.NonTxState;

import java.util.HashMap;

public class UnlockErrorCodeHandler {

	public final boolean showUnlockScreen(ActionChainer aChainer,
			Exception anException) {
		// Any exception that is not a TechnicalException throws ClassCastException here.
		TechnicalException ex = (TechnicalException) anException;
		boolean unlocked = false;
		if (ex.getErrorCode() == 110071) {
			((MClientActivity) aChainer.getExecutionContext())
					.getMClientApplication().setAsStartupScreen("unlockscreen",
							"unlockscreen");
			
			ItemEvent e = new ItemEvent();
			e.addActionId(3);
			
			//-for lauching the view
			HashMap<String, String> params = new HashMap<String, String>();
			
	       	 params.put("ViewBundle", "unlockscreen");
	       	 params.put("Intent", "unlockscreen");
			e.putAll(params);
			
			ErrorMessageDialog dialog = new ErrorMessageDialog(ex, e, null);
			aChainer.setErrorDialog(dialog);
			// All NonTxState rows are removed, not only those of the failed call.
			AndroidSQLiteHelper.getInstance().deleteAll(NonTxState.class);
			unlocked = true;
		}

		return unlocked;
	}
}
