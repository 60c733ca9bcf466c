/*
 * Adapter-view screen that consumes the Back key and passes every other key to the base class.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class BankHelpListScreen extends SingleAdapterViewLayoutActivity {
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Handled here, so the base onKeyDown's Back handling never runs.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
