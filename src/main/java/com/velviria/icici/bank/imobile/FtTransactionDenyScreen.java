/*
 * Linear-layout screen that calls setCachable(false) after base creation and turns Back into a
 * navigation request. On Back it fetches action 101 from the application, fills a map with two
 * flag keys and the home screen's content type, content id and screen id, lets Util add its
 * entries, then executes the action with this activity. Other keys go to the base class.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class FtTransactionDenyScreen extends SingleLinearLayoutActivity{
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setCachable(false);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Back returns to the main home screen
				Action action = getMClientApplication().getActionInstance(101);
				// If the action is missing nothing is executed, but Back is still consumed by the
				// return below, so the screen stays open.
				if(action != null) {
					HashMap<String, String> actionParamsMap = new HashMap<String, String>();
					actionParamsMap.put("UseTxHomeScreen","");
					actionParamsMap.put("OnButtonBar","");
					actionParamsMap.put("HomeScreen Content Type", "main");
					actionParamsMap.put("HomeScreen Content Id", "main");
					actionParamsMap.put("HomeScreen Id", "main screen");
					// The map must be complete before setActionParams, since the action receives
					// it only through that call ahead of execute.
					Util.addIntentAndLayoutParams(actionParamsMap);
					action.setActionParams(actionParamsMap);
					action.execute(FtTransactionDenyScreen.this);
				}
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
