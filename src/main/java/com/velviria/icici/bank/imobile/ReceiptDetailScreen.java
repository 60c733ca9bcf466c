package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class ReceiptDetailScreen extends SingleLinearLayoutActivity {
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it is swallowed here.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true without calling super keeps back from the base class.
        return true;
    }
}
