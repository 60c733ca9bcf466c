/*
 * Screen whose back key runs action 3 with six parameters pointing at the main screen, in place of
 * the default back behaviour; it leaves caching as the base class sets it.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class ShowSyncSummary extends SingleLinearLayoutActivity {
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it leads to the main screen instead.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // If the application returns no action for 3, the press is swallowed without moving
        // anywhere.
        Action action = getMClientApplication().getActionInstance(3);
        if (action != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Screen Id", "main screen");
            params.put("Content Type", "main");
            params.put("Content Id", "main");
            params.put("Intent", "main screen");
            params.put("ViewBundle", "mainscreen_mainmain");
            params.put("OnButtonBar", "");
            // The helper runs on the filled map before setActionParams, so what it adds is passed
            // along with the six keys above.
            Util.addIntentAndLayoutParams(params);
            action.setActionParams(params);
            action.execute(this);
        }
        return true;
    }
}
