/*
 * Linear-layout screen that calls setCachable(false) after base creation and consumes the Back
 * key.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class CancelWarningScreen extends SingleLinearLayoutActivity {
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setCachable(false);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true keeps Back from reaching the base onKeyDown; other keys still go
				// there.
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
