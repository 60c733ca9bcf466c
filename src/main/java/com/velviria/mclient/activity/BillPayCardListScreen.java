/*
 * Card list screen that replaces back navigation. The back key runs application action 5 with a
 * "Screen Id" of "main screen" plus the parameters Util adds, and every other key goes to the
 * superclass.
 */
package com.velviria.mclient.activity;

import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class BillPayCardListScreen extends SingleAdapterViewLayoutActivity {

    // back navigation runs the action with id 5 for the main screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean eventProcessed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Action action = getMClientApplication().getActionInstance(5);
            if (action != null) {
                HashMap<String, String> actionParamsMap = new HashMap<String, String>();
                actionParamsMap.put("Screen Id", "main screen");
                Util.addIntentAndLayoutParams(actionParamsMap);
                action.setActionParams(actionParamsMap);
                action.execute(this);
            }
            // The back key counts as handled even when no action instance is found, so Android's
            // default back handling never runs.
            eventProcessed = true;
        } else {
            eventProcessed = super.onKeyDown(keyCode, event);
        }
        return eventProcessed;
    }
}
