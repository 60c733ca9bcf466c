/*
 * Screen that clears its caching flag and, on back, runs action 3 with parameters naming
 * "preactivationscreen" as screen id, content id and intent, under content type "startup".
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class TerminateSuccessfulScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it leads to the pre-activation screen instead.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // The action is requested on every press; a null result skips navigation while the press
        // is still consumed.
        Action action = getMClientApplication().getActionInstance(3);
        if (action != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Screen Id", "preactivationscreen");
            params.put("Content Type", "startup");
            params.put("Content Id", "preactivationscreen");
            params.put("Intent", "preactivationscreen");
            // The view bundle value joins the screen name with the "preactivationscreenstartup"
            // suffix, following the same pattern as "mainscreen_mainmain" in the main-screen
            // handlers.
            params.put("ViewBundle", "preactivationscreen_preactivationscreenstartup");
            params.put("OnButtonBar", "");
            // The helper runs on the filled map before it is handed to the action, so its
            // additions go with these six keys.
            Util.addIntentAndLayoutParams(params);
            action.setActionParams(params);
            action.execute(this);
        }
        return true;
    }
}
