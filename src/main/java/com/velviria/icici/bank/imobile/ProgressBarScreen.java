/*
 * Screen on the adapter-view base that clears its caching flag at creation and swallows the back
 * key, so it stays up until something else moves on.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.activity.SingleAdapterViewLayoutActivity;

public class ProgressBarScreen extends SingleAdapterViewLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it is swallowed here.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the event, so the default back handling is skipped.
        return true;
    }
}
