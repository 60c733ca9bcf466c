/*
 * Swallows the back key so it never leaves this receipt screen; all other keys go to the parent
 * activity.
 */
package com.velviria.mclient.activity;

import android.view.KeyEvent;

public class UpdateBalanceReceiptScreen extends SingleLinearLayoutActivity {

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
