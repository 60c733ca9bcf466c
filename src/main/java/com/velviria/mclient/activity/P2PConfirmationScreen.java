/*
 * A confirmation screen that is marked non-cachable once created. It ignores the Back key and
 * passes every other key to the inherited handling.
 */
package com.velviria.mclient.activity;

import android.os.Bundle;
import android.view.KeyEvent;

public class P2PConfirmationScreen extends SingleLinearLayoutActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared only after super.onCreate has run the delegate's creation.
		setCachable(false);
	}

	/* (non-Javadoc)
	 * @see com.velviria.mclient.activity.MClientActivity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes Back without reaching the delegate.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
