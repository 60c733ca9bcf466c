/*
 * Adapter-view screen that consumes the Back key and forwards every other key to the base class.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class HelpListScreenMain extends SingleAdapterViewLayoutActivity {
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is reported handled, so the base onKeyDown never acts on it.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
