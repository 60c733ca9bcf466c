/*
 * Consumes the back key by returning true, so back never leaves the welcome screen; other keys
 * fall through to the superclass.
 */
package com.velviria.mclient.activity;

import android.view.KeyEvent;

/**
 *
 * Welcome activity class.
 *
 */
public class WelcomeScreen extends SingleLinearLayoutActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
