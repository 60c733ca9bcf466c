/*
 * Screen that clears its caching flag and, on back, runs action 5 with parameters naming "main
 * screen" as both screen id and intent, rather than simply closing.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class ReferAFriendResponseScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it leads to the main screen instead.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // A fresh action instance is requested on every press; a null result skips the navigation,
        // yet the press is still reported as handled.
        Action action = getMClientApplication().getActionInstance(5);
        if (action != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Screen Id", "main screen");
            params.put("Intent", "main screen");
            params.put("OnButtonBar", "");
            // The helper is applied to the map before it is handed to the action, so its additions
            // sit beside the three keys set above.
            Util.addIntentAndLayoutParams(params);
            action.setActionParams(params);
            action.execute(this);
        }
        return true;
    }
}
