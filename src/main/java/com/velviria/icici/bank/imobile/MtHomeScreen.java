/*
 * List-style screen that consumes the Back key by returning true without calling the superclass,
 * and forwards every other key unchanged.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class MtHomeScreen extends SingleAdapterViewLayoutActivity {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velviria.mclient.activity.SingleAdapterViewLayoutActivity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcesed = false;

		// Skipping super.onKeyDown for Back means the inherited handling for that key never runs
		// on this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			eventProcesed = true;
		else
			eventProcesed = super.onKeyDown(keyCode, event);
		return eventProcesed;
	}
}
