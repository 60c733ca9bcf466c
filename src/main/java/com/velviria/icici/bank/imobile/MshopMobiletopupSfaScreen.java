/*
 * Linear-layout screen that disables caching once created and swallows the Back key. onKeyDown
 * returns true for Back without calling the superclass and forwards every other key.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class MshopMobiletopupSfaScreen extends SingleLinearLayoutActivity {
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velviria.mclient.activity.SingleLinearLayoutActivity#onCreate(android
	 * .os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Runs after super.onCreate, so the screen is fully set up before it is marked not
		// cachable.
		setCachable(false);	
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velviria.mclient.activity.SingleLinearLayoutActivity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcesed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back never reaches the superclass handler, so the user cannot leave this screen with
			// that key.
			eventProcesed = true;
		} else {
			eventProcesed = super.onKeyDown(keyCode, event);
		}
		return eventProcesed;
	}
}
