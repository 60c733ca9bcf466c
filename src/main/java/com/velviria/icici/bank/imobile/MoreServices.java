/*
 * List-style screen that replaces the Back key's handling with a navigation action. On Back,
 * action instance 3 is fetched from the application, given a map naming the mshop icon screen as
 * screen id and mshopservices as content type and id, and executed against this activity. All
 * other keys go to the superclass.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class MoreServices extends SingleAdapterViewLayoutActivity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velviria.mclient.activity.SingleAdapterViewLayoutActivity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcesed = false;
		Action action = null;
		HashMap<String, String> actionParamsMap = null;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back is marked handled before the lookup, so if no action instance is returned the
			// key press is simply swallowed.
			eventProcesed = true;

			action = getMClientApplication().getActionInstance(3);

			if (action != null) {
				actionParamsMap = new HashMap<String, String>();
				actionParamsMap.put("Screen Id", "mshop icon screen");
				actionParamsMap.put("Content Type", "mshopservices");
				actionParamsMap.put("Content Id", "mshopservices");
				// Util gets the map before setActionParams, so anything it adds travels with the
				// other parameters.
				Util.addIntentAndLayoutParams(actionParamsMap);
				action.setActionParams(actionParamsMap);
				action.execute(MoreServices.this);
			}

		} else {
			eventProcesed = super.onKeyDown(keyCode, event);
		}
		return eventProcesed;
	}

}
