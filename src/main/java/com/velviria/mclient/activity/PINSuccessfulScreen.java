package com.velviria.mclient.activity;

import android.view.KeyEvent;

/**
 * A success screen that ignores the Back key and passes every other key to the inherited handling.
 */
public class PINSuccessfulScreen extends SingleLinearLayoutActivity {

	/* (non-Javadoc)
	 * @see com.velviria.mclient.activity.MClientActivity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes Back, so the delegate's onKeyDown is never called for it.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
