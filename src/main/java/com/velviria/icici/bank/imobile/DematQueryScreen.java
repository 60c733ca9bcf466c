/*
 * Linear-layout screen that calls setCachable(false) after base creation and replaces Back with a
 * navigation request. On Back it fetches action 5 from the application, fills a parameter map
 * naming the target screen and content, lets Util add its entries to that map, and executes the
 * action with this activity. Every other key goes to the base class.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class DematQueryScreen extends SingleLinearLayoutActivity {
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setCachable(false);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back returns to the demat services screen
				Action action = 
					getMClientApplication().getActionInstance(5);
				// With no action instance the map is never built, yet Back is still consumed
				// below, so pressing it does nothing.
				if(action != null) {
					HashMap<String, String> actionParamsMap = new HashMap<String, String>();
					actionParamsMap.put("Screen Id", "demat services screen");
					actionParamsMap.put("Content Type", "demat services");
					actionParamsMap.put("Content Id", "demat services");
					// Util writes into the same map, so it must run after the three puts and
					// before the map is handed to the action.
					Util.addIntentAndLayoutParams(actionParamsMap);
					action.setActionParams(actionParamsMap);
					action.execute(DematQueryScreen.this);
				}
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
