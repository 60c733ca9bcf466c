/*
 * List-style screen that ignores the Back key: for Back it returns true without reaching the
 * superclass, and every other key is forwarded.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class MshopHelpListScreen extends SingleAdapterViewLayoutActivity {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velviria.mclient.activity.SingleAdapterViewLayoutActivity#onKeyDown(int,
	 * android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcesed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true here reports Back as consumed, so the inherited Back behavior does
			// not happen.
			eventProcesed = true;
		} else {
			eventProcesed = super.onKeyDown(keyCode, event);
		}
		return eventProcesed;
	}
}
