/*
 * List-style screen that consumes key code 4, which equals KeyEvent.KEYCODE_BACK, and hands every
 * other key to the superclass.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class MainScreen extends SingleAdapterViewLayoutActivity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == 4)
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
}
