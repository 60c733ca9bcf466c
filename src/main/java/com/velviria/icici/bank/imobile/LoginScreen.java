/*
 * Linear-layout screen that disables caching when it is created and ignores the Back key,
 * returning true for it while every other key goes to the superclass.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class LoginScreen extends SingleLinearLayoutActivity {
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velviria.mclient.activity.SingleLinearLayoutActivity#onCreate(android
	 * .os.Bundle)
	 */

	@Override
	public void onCreate(Bundle savedBundleInstance) {
		
		super.onCreate(savedBundleInstance);
		setCachable(false);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean eventProcesed = false;
		
		// Back never reaches super.onKeyDown, so the inherited Back handling is skipped and the
		// key is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
			eventProcesed = true;
		else
			eventProcesed = super.onKeyDown(keyCode, event);
		return eventProcesed;
	}
}
