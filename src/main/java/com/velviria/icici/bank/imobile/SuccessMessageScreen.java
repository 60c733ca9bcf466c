/*
 * Screen that clears its caching flag and, on back, runs action 5 with "apply now screen" as both
 * screen id and intent, rather than closing.
 */
package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.view.KeyEvent;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.activity.SingleLinearLayoutActivity;
import com.velviria.mclient.ow.action.Util;

import java.util.HashMap;

public class SuccessMessageScreen extends SingleLinearLayoutActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCachable(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it leads to the apply now screen instead.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        // A null action means no navigation, but the return below still consumes the press.
        Action action = getMClientApplication().getActionInstance(5);
        if (action != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("Screen Id", "apply now screen");
            params.put("Intent", "apply now screen");
            params.put("OnButtonBar", "");
            // The helper is given the map after the three keys are set and before the action
            // receives it, so its additions travel with them.
            Util.addIntentAndLayoutParams(params);
            action.setActionParams(params);
            action.execute(this);
        }
        return true;
    }
}
