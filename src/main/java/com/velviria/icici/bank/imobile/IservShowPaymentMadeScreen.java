/*
 * Replaces the Back key's handling with a navigation action. On Back, action instance 5 is fetched
 * from the application, given a parameter map that names the payment detail screen as both screen
 * id and intent, and executed against this activity. Every other key goes to the superclass
 * handler.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class IservShowPaymentMadeScreen extends SingleLinearLayoutActivity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velviria.mclient.activity.SingleLinearLayoutActivity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcessed = false;
		Action action = null;
		HashMap<String, String> actionParamsMap = null;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is reported as handled even when no action instance comes back, so in that case
			// the key press does nothing at all.
			eventProcessed = true;
			action = getMClientApplication().getActionInstance(5);
			if (action != null) {
				actionParamsMap = new HashMap<String, String>();
				actionParamsMap.put("Screen Id", "iserv show payment detail screen");
				actionParamsMap.put("Intent", "iserv show payment detail screen");
				actionParamsMap.put("OnButtonBar", "");
				// Util receives the filled map before the action does, so any entries that call
				// adds reach the action too.
				Util.addIntentAndLayoutParams(actionParamsMap);
				action.setActionParams(actionParamsMap);
				action.execute(IservShowPaymentMadeScreen.this);
			}
		} else {
			eventProcessed = super.onKeyDown(keyCode, event);
		}
		return eventProcessed;
	}
}
