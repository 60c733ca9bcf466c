/*
 * Linear-layout screen that swallows the Back key by returning true without calling the superclass
 * handler; every other key is passed up unchanged.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class LockScreen extends SingleLinearLayoutActivity {
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcesed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			eventProcesed = true;
		} else {
			eventProcesed = super.onKeyDown(keyCode, event);
		}
		return eventProcesed;
	}
}
