/*
 * Linear-layout screen that turns caching off on creation and routes the Back key to a navigation
 * action. On Back, action instance 5 is fetched from the application, given a map naming the loan
 * services screen as screen id, content type and content id, and executed against this activity.
 * Every other key goes to the superclass handler.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class LoanMessageScreen extends SingleLinearLayoutActivity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velviria.mclient.activity.SingleLinearLayoutActivity#onCreate(android
	 * .os.Bundle)
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Set after super.onCreate, so the screen is already built when it is marked not cachable.
		setCachable(false);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcessed = false;
		Action action = null;
		HashMap<String, String> actionParamsMap = null;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back counts as handled even if no action instance is returned, and then the key
			// press has no effect.
			eventProcessed = true;
			action = getMClientApplication().getActionInstance(5);
			if (action != null) {
				actionParamsMap = new HashMap<String, String>();
				actionParamsMap.put("Screen Id", "loan services screen");
				actionParamsMap.put("Content Type", "loan services");
				actionParamsMap.put("Content Id", "loan services");
				// The map goes to Util before it is set on the action, so any entries Util adds
				// are part of the action's parameters.
				Util.addIntentAndLayoutParams(actionParamsMap);
				action.setActionParams(actionParamsMap);
				action.execute(LoanMessageScreen.this);
			}
		} else {
			eventProcessed = super.onKeyDown(keyCode, event);
		}
		return eventProcessed;
	}
}
