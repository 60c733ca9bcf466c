/*
 * Screen on the linear-layout base that clears its caching flag at creation and consumes the back
 * key, so it cannot be dismissed that way.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleLinearLayoutActivity;

public class TempLoginScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it is swallowed here.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // True marks the key handled, so the base class never acts on the back press.
        return true;
    }
}
