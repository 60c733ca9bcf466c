/*
 * Screen whose back key runs action 5 with just a screen id of "main screen" instead of closing;
 * unlike many sibling screens it does not call setCachable.
 */
package com.velviria.icici.bank.imobile;

import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class SfaconfirmationScreen extends SingleLinearLayoutActivity {
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it leads to the main screen instead.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // The action is looked up at each press; when it is null nothing happens, but the press is
        // still consumed.
        Action action = getMClientApplication().getActionInstance(5);
        if (action != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Screen Id", "main screen");
            // Only the screen id is set before the helper runs, so any other parameters come from
            // the helper alone.
            Util.addIntentAndLayoutParams(params);
            action.setActionParams(params);
            action.execute(this);
        }
        return true;
    }
}
